/*
 * Shows the team-shop after-sales list as seven status tabs over a ViewPager, each page a
 * GroupSalesFragment built with its tab index, and a MagicIndicator title strip bound to the same
 * pager. The Intent extra type picks the first visible tab, defaulting to index 0. When the
 * inherited isTeam is 1, an extra two-option switch sets the public queryStaff flag and posts an
 * ORDER_SEARCH TagEvent over EventBus, so subscribers can read the flag and reload. Other isTeam
 * values leave the switch hidden and queryStaff false.
 */
package com.valrarel.xiaotuan.group.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.valrarel.baselib.base.BaseActivity;
import com.valrarel.baselib.base.BaseFragment;
import com.valrarel.baselib.common.utils.ScaleTransitionPagerTitleView;
import com.valrarel.baselib.common.utils.TagEvent;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.constant.AppConstant;
import com.valrarel.xiaotuan.databinding.ActivityMyOrderBinding;
import com.valrarel.xiaotuan.group.ui.fragment.GroupSalesFragment;
import com.valrarel.xiaotuan.group.view.OnEitClick;
import com.valrarel.xiaotuan.person.adapter.ViewPagerFragmentAdapter;

import java.util.ArrayList;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.EventBus;

/**
 * 团店售后
 */
public class GroupSalesManagementActivity extends BaseActivity {

    private ActivityMyOrderBinding binding;
    /**
     * Tab labels, from all orders through refund completed; the array length drives both the
     * number of fragments and the indicator's getCount, so pages and titles stay in step.
     */
    private String[] titles = {"全部", "待平台审核", "待供应商审核", "待退货寄回", "待供应商验收", "退款中", "退款完成"};
    private ArrayList<BaseFragment> fragList;

    /**
     * Stays false unless the isTeam 1 switch has its second option chosen; it is public, and
     * nothing in this class reads it.
     */
    public boolean queryStaff;

    @Override
    public void initView() {
        super.initView();

        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_order);

        binding.include.normalTitle.setText("售后管理");

        if (isTeam == 1) {
            binding.tabView.setVisibility(View.VISIBLE);
            binding.tabView.setTabContent("我的会员售后单", "团队会员售后单");

            binding.tabView.setCheckChangeListener(new OnEitClick() {
                @Override
                public void onEitClick(View view, int position, String content, Map<String, Object> datadetail) {
                    // Position 0 clears the flag and any other position sets it. The event carries
                    // a null payload, so receivers must read queryStaff themselves.
                    if (position == 0) {
                        queryStaff = false;
                    } else {
                        queryStaff = true;
                    }

                    EventBus.getDefault().post(new TagEvent(AppConstant.ORDER_SEARCH, null));
                }
            });
        }


        // Runs after the optional switch setup, for every isTeam value.
        initViewpager();
    }

    //选项卡
    private void initViewpager() {

        Intent getIntent = getIntent();
        // An absent extra gives 0, the first tab.
        int type = getIntent.getIntExtra("type", 0);
        fragList = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            // Each fragment receives its tab index, so page i matches titles[i].
            GroupSalesFragment groupSalesFragment = new GroupSalesFragment(i);

            // Every index from 0 through 6 falls into the same case, so all seven fragments are
            // added in order; an index outside these cases would be skipped and shift the pages
            // away from their titles.
            switch (i) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                    fragList.add(groupSalesFragment);
                    break;
            }
        }

        ViewPagerFragmentAdapter mViewPagerFragmentAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), fragList);
        binding.viewpager.setAdapter(mViewPagerFragmentAdapter);
        // The indicator is bound before setCurrentItem, so the title strip follows the jump to the
        // requested tab.
        initMagicIndicator();
        binding.viewpager.setCurrentItem(type);
    }

    /**
     * 初始化tab
     */
    private void initMagicIndicator() {
        MagicIndicator magicIndicator = (MagicIndicator) findViewById(R.id.indicator);
        CommonNavigator commonNavigator = new CommonNavigator(this);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.BLACK);
                // Style 1 is Typeface.BOLD.
                simplePagerTitleView.setTypeface(Typeface.SANS_SERIF, 1);
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setMinScale(0.85f);
                // Each title gets 20 dp of padding on the left and right.
                simplePagerTitleView.setPadding(UIUtil.dip2px(context, 20), 0, UIUtil.dip2px(context, 20), 0);
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(activity, R.color.black));
                simplePagerTitleView.setText(titles[index]);
                // Tapping a title switches the pager to that page; index is final, so each
                // listener keeps its own tab.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        binding.viewpager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The underline spans the title's text width rather than the whole tab, sits 4 dp
                // above the bottom edge and uses the app's main color.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setYOffset(UIUtil.dip2px(context, 4));
                indicator.setColors(ContextCompat.getColor(activity, R.color.main_color));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, binding.viewpager);

    }
}
