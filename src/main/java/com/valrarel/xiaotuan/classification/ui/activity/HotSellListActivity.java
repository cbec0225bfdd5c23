/*
 * Shows hot-selling goods for one category as swipeable pages with a title strip. initView reads
 * cateId from the intent and requests that category's sub-category titles. On success, the reply's
 * data supplies a banner image and a list turned into GoodsBean entries in strList, led by an
 * extra entry with id -1. Only after that list is filled does initViewpager build one
 * HotSellListFragment per entry and bind the title strip, so page i and title i both come from
 * strList index i.
 */
package com.valrarel.xiaotuan.classification.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.valrarel.baselib.base.BaseActivity;
import com.valrarel.baselib.base.BaseFragment;
import com.valrarel.baselib.common.utils.GlideRoundTransform;
import com.valrarel.baselib.common.utils.RxUtil;
import com.valrarel.baselib.common.utils.ScaleTransitionPagerTitleView;
import com.valrarel.baselib.net.BaseDataSubscriber;
import com.valrarel.baselib.net.HttpManager;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.classification.ui.fragment.HotSellListFragment;
import com.valrarel.xiaotuan.databinding.ActivityHotSellListBinding;
import com.valrarel.xiaotuan.goods.bean.GoodsBean;
import com.valrarel.xiaotuan.login.HttpClientApi;
import com.valrarel.xiaotuan.person.adapter.ViewPagerFragmentAdapter;
import com.valrarel.xiaotuan.webview.utils.PhoneModelUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 热卖列表
 */

public class HotSellListActivity extends BaseActivity {

    private ActivityHotSellListBinding binding;
    /**
     * Defaults to 0 when the intent carries no cateId extra; the value goes into the title request
     * and into every page fragment.
     */
    private int cateId;

    /**
     * Rebuilt each time initViewpager runs, with one fragment per strList entry in the same order.
     */
    private ArrayList<BaseFragment> fragList;
    /**
     * Shared by the pager setup and the navigator adapter, whose getCount and getTitleView read it
     * live, so it must not change without rebuilding both.
     */
    private List<GoodsBean> strList = new ArrayList<>();

    @Override
    public void initView() {
        super.initView();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hot_sell_list);
        cateId = getIntent().getIntExtra("cateId", 0);
        // Pages and titles are not created here; they wait for the request's reply.
        queryCateTitle();
    }

    private void initViewpager() {
        fragList = new ArrayList<>();
        // Each fragment gets the category id and the sub-category id at the same index, so the
        // leading entry passes -1.
        for (int i = 0; i < strList.size(); i ++) {
            HotSellListFragment hotSellListFragment = new HotSellListFragment(cateId, strList.get(i).id);
            fragList.add(hotSellListFragment);
        }

        ViewPagerFragmentAdapter contentAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), fragList);
        binding.viewPager.setAdapter(contentAdapter);

        //动态二级标题
        initMagicIndicator();
    }

    /**
     * Builds a title strip whose entries mirror strList and ties it to the view pager. It runs
     * only after the pager's adapter is set.
     */
    private void initMagicIndicator() {
        MagicIndicator magicIndicator = binding.magicIndicator;
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Taken from strList, which matches the number of fragments created from the same
                // list.
                return strList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ScaleTransitionPagerTitleView colorTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#5F5F5F"));
                colorTransitionPagerTitleView.setTextSize(18);
                colorTransitionPagerTitleView.setMinScale(0.8f);
                // 15dp of left padding and none on the right separate the titles.
                colorTransitionPagerTitleView.setPadding(UIUtil.dip2px(context, 15), 0, UIUtil.dip2px(context, 0), 0);
                // Selected text uses main_color, while unselected text uses the fixed grey set
                // above.
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(activity, R.color.main_color));
                colorTransitionPagerTitleView.setTypeface(null, Typeface.BOLD);
                colorTransitionPagerTitleView.setText(strList.get(index).goodsName);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title moves the pager to the same index; ViewPagerHelper.bind
                        // below keeps the strip in step when the user swipes instead.
                        binding.viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null draws no indicator under the selected title.
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, binding.viewPager);
    }

    private void queryCateTitle() {
        // Request parameters start from PhoneModelUtils.getMap and gain cateId, and the call is
        // bound to this activity's lifecycle through RxUtil.
        Map<String, Object> map = PhoneModelUtils.getMap(activity);
        HttpClientApi http = HttpManager.getInstance().getApi(HttpClientApi.class);
        map.put("cateId", cateId);
        http.hotCateTitle(map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribe(new BaseDataSubscriber<String>(super.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String s) {
                        Log.i("brand", "catesub" + s);
                        // The reply is parsed by hand: errorCode as a string, and data as an
                        // object holding catePicture and the valrarelCenterGoodsCateTwoVOS array
                        // of sub-categories.
                        JSONObject json = (JSONObject) JSON.parse(s);
                        String code = json.getString("errorCode");
                        JSONObject result = json.getJSONObject("data");
                        // The banner is loaded before the errorCode check, so it is requested
                        // whatever the code whenever data is present.
                        if (result != null) {
                            RequestBuilder<Drawable> builder = Glide.with(activity).load(result.getString("catePicture"));
                            builder.apply(GlideRoundTransform.getOptions(0)).into(binding.viewHot);
                        }
                        // Only the code "0" builds pages; any other code leaves the pager empty
                        // apart from the banner.
                        if (code.equals("0")) {
                            JSONArray goodsList = result.getJSONArray("valrarelCenterGoodsCateTwoVOS");
                            // Clearing first means a repeated reply replaces the list instead of
                            // appending to it; for example, three sub-categories yield four
                            // entries, the -1 entry plus three.
                            strList.clear();
                            GoodsBean bean = new GoodsBean();
                            bean.goodsName = "全部";
                            bean.id = -1;
                            strList.add(bean);
                            for (int i = 0; i < goodsList.size(); i++) {
                                JSONObject data = (JSONObject) goodsList.get(i);
                                GoodsBean goodsBean = new GoodsBean();
                                goodsBean.goodsName = data.getString("cateTwoName");
                                goodsBean.id = data.getInteger("id");
                                strList.add(goodsBean);
                            }
                            // Called inside the callback so pages and titles are built from the
                            // filled list.
                            initViewpager();
                        }
                    }
                });
    }
}
