/*
 * Hosts the order list as seven ViewPager pages, one MyOrderListFragment per status title, with a
 * scaling tab indicator. The intent extras "type" and "groupType" choose the starting page and the
 * mode. Group mode (1) sets the management title and shows the search button; when
 * BaseActivity.isTeam is 1 it also shows a two-option tab that changes which orders are requested.
 * The public team and staff flags are read by every fragment when it builds a request, and
 * switching that tab posts ORDER_SEARCH so the pages already shown reload with the new flags.
 */
package com.valrarel.xiaotuan.order.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.valrarel.baselib.base.BaseActivity;
import com.valrarel.baselib.base.BaseFragment;
import com.valrarel.baselib.common.utils.ScaleTransitionPagerTitleView;
import com.valrarel.baselib.common.utils.TagEvent;
import com.valrarel.baselib.common.widget.dialog.GeneralDialog;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.constant.AppConstant;
import com.valrarel.xiaotuan.databinding.ActivityMyOrderBinding;
import com.valrarel.xiaotuan.group.view.OrderSearchDialogView;
import com.valrarel.xiaotuan.order.fragment.MyOrderListFragment;
import com.valrarel.xiaotuan.person.adapter.ViewPagerFragmentAdapter;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.EventBus;

public class MyOrderListActivity extends BaseActivity {
    private ActivityMyOrderBinding binding;
    /**
     * Order matters: index i is passed as the fragment's type, and the fragment maps 0–6 to status
     * filters in this same order.
     */
    private String[] titles = {"全部", "待付款", "待成团", "待发货", "待收货", "已签收", "已完成"};
    private ArrayList<BaseFragment> fragList;
    public int group_type;

    /**
     * Read by each fragment on every request. Normal mode sends false/false and group mode for
     * non-team users sends false/true. Team members start with true/false and switch to true/true
     * on the second tab.
     */
    public boolean team, staff;
    private GeneralDialog dialog;

    @Override
    public void initView() {
        super.initView();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_order);
        binding.include.normalTitle.setText("我的订单");
        binding.include.normalRight.setOnClickListener(v -> showSearchDialog());
        initViewpager();
        // Index 0 (我的会员订单) requests only team orders, and any other index adds staff orders as
        // well.
        binding.tabView.setCheckChangeListener((view, index, content, data) -> {
            if (index == 0) {
                team = true;
                staff = false;
            } else {
                team = true;
                staff = true;
            }
            // Null content also clears the search filters each fragment had stored.
            EventBus.getDefault().post(new TagEvent(AppConstant.ORDER_SEARCH, null));
        });
    }

    private void initViewpager() {
        // The starting page defaults to 0, the 全部 tab.
        int PageIndex = getIntent().getIntExtra("type", 0);
        group_type = getIntent().getIntExtra("groupType", 0);
        if (group_type == 1) {
            binding.include.normalTitle.setText("订单管理");
            binding.include.normalRight.setVisibility(View.VISIBLE);
            binding.include.normalRight.setImageResource(R.mipmap.search_gray);
            if (BaseActivity.isTeam == 1) {//分组成员订单订单管理
                binding.tabView.setVisibility(View.VISIBLE);
                binding.tabView.setTabContent("我的会员订单", "团队会员订单");
                team = true;
                staff = false;
            } else {
                team = false;
                staff = true;
            }
        } else {
            binding.include.normalRight.setVisibility(View.GONE);
            team = false;
            staff = false;
        }
        fragList = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            // Every page gets the same group_type and its own title index as type.
            MyOrderListFragment fragment = new MyOrderListFragment(i, group_type);
            fragList.add(fragment);
        }
        ViewPagerFragmentAdapter adapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), fragList);
        binding.viewpager.setAdapter(adapter);
        initMagicIndicator();
        // Runs after ViewPagerHelper.bind, so the indicator also moves to the starting page.
        binding.viewpager.setCurrentItem(PageIndex);
    }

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
                simplePagerTitleView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setMinScale(0.85f);
                simplePagerTitleView.setPadding(UIUtil.dip2px(context, 20), 0, UIUtil.dip2px(context, 20), 0);
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(activity, R.color.black));
                simplePagerTitleView.setText(titles[index]);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A title tap only moves the pager; the bound indicator follows the page
                        // change.
                        binding.viewpager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The underline matches the title's text width and sits 6dp off its default
                // position.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setYOffset(UIUtil.dip2px(context, 6));
                indicator.setColors(ContextCompat.getColor(activity, R.color.main_color));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, binding.viewpager);
    }

    private void showSearchDialog() {

        dialog = new GeneralDialog(activity, R.style.CustomDialog, R.layout.diaolog_search_filter);
        OrderSearchDialogView orderSearchDialogView = dialog.getView().findViewById(R.id.searchView);
        // An edit click in the search view only closes the dialog here.
        orderSearchDialogView.setOnEditClick((view, position, text, data) -> dialog.dismiss());
        dialog.show();
        dialog.setLocation(10, Gravity.CENTER);
    }
}
