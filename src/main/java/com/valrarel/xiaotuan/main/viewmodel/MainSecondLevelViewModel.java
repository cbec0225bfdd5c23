/*
 * Drives a two-column goods list for one of two sources. With no "url" extra it loads the header
 * image and title for goodsMapId and queries goods by goodsMapId. With "url" it hides the header
 * and pages goods from that address. The constructor sets up the list and requests page 1.
 * queryGoods serves both load-more and the four tabs. It reads the shared map and the mPage
 * counter. click either replaces the map or edits its sort keys and then reloads from page 1.
 */
package com.valrarel.xiaotuan.main.viewmodel;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.valrarel.baselib.common.utils.GlideRoundTransform;
import com.valrarel.baselib.common.utils.RxUtil;
import com.valrarel.baselib.common.widget.loading.LoadingUtil;
import com.valrarel.baselib.net.BaseDataSubscriber;
import com.valrarel.baselib.net.HttpManager;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.constant.AppConstant;
import com.valrarel.xiaotuan.login.HttpClientApi;
import com.valrarel.xiaotuan.main.ui.activity.MainSecondLevelActivity;
import com.valrarel.xiaotuan.main.view.GuessYouLikeDataUi;
import com.valrarel.xiaotuan.search.adapter.SearchGoodsResultListAdapter;
import com.valrarel.xiaotuan.search.bean.SearchGoodsBean;
import com.valrarel.xiaotuan.webview.utils.PhoneModelUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;

/**
 * 二级页面。extra "goodsMapId"（首页专题）时顶部图片和标题来自 index/secondPagePicture，商品按 goodsMapId 走 goods/search；
 * extra "url"（拼团二级页）时商品从该相对地址分页获取，不显示顶部图片。四个排序标签与品牌商品列表相同。
 */
public class MainSecondLevelViewModel extends BaseObservable {

    /**
     * Page the next load-more requests: queryGoods sets it to the page it asks for and increments
     * it on a successful response.
     */
    private int mPage = 1;
    private MainSecondLevelActivity activity;
    private SearchGoodsResultListAdapter dataAdapter;
    private int goodsMapId;
    private String url;
    /**
     * Query parameters reused by every goods request; page and pageSize, plus goodsMapId in
     * goodsMapId mode, are rewritten on each call. Sort keys persist until a tab builds a fresh
     * map.
     */
    private Map<String, Object> map;
    /**
     * Click counters for the price and sales tabs; odd means descending, even ascending. Other
     * tabs do not reset them, so a tab resumes from its last direction.
     */
    private int price_state;
    private int state_sale;

    public MainSecondLevelViewModel(MainSecondLevelActivity activity) {
        this.activity = activity;
        goodsMapId = activity.getIntent().getIntExtra("goodsMapId", 0);
        url = activity.getIntent().getStringExtra("url");
        map = PhoneModelUtils.getSearchGoodsMap(activity);
        initRecyclerview();
        // An empty or missing url selects goodsMapId mode, the only mode with a header image.
        if (TextUtils.isEmpty(url)) {
            querySecondBg();
        } else {
            activity.binding.ivBg.setVisibility(View.GONE);
        }
        queryGoods(1);
    }

    private void initRecyclerview() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
        activity.binding.rvBrand.setLayoutManager(gridLayoutManager);
        // 条目点击由适配器自己跳转商品详情
        dataAdapter = new SearchGoodsResultListAdapter(R.layout.item_search_goods_list);
        activity.binding.rvBrand.setAdapter(dataAdapter);
        dataAdapter.setEmptyView(GuessYouLikeDataUi.setEmptyView(activity, "暂无相关商品，加急上架中~", "", R.mipmap.no_result, 0));
        // Only load-more is enabled; the list is reset by the tabs, not by pull-to-refresh.
        activity.binding.smartLayout.setEnableRefresh(false);
        // mPage 在每次成功后指向下一页
        activity.binding.smartLayout.setOnLoadMoreListener(layout -> queryGoods(mPage));
    }

    /**
     * 顶部背景图和标题
     */
    private void querySecondBg() {
        // A separate local map, so the header request carries none of the page or sort keys from
        // the field.
        Map<String, Object> map = PhoneModelUtils.getMap(activity);
        map.put("goodsMapId", goodsMapId);
        HttpClientApi api = HttpManager.getInstance().getApi(HttpClientApi.class);
        api.secondBg(map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber<String>(activity.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String s) {
                        Log.i("home", "secondBg==" + s);
                        JSONObject jsonObject = (JSONObject) JSON.parse(s);
                        // A non-"0" errorCode or a data value that is not an object hides the
                        // header and leaves the title unchanged.
                        if (!jsonObject.getString("errorCode").equals("0") || !(jsonObject.get("data") instanceof JSONObject)) {
                            activity.binding.ivBg.setVisibility(View.GONE);
                            return;
                        }
                        JSONObject data = jsonObject.getJSONObject("data");
                        String title = data.getString("title");
                        if (!TextUtils.isEmpty(title)) {
                            activity.binding.include.normalTitle.setText(title);
                        }
                        String picurl = data.getString("picurl");
                        if (TextUtils.isEmpty(picurl)) {
                            activity.binding.ivBg.setVisibility(View.GONE);
                        } else {
                            activity.binding.ivBg.setVisibility(View.VISIBLE);
                            Glide.with(activity).load(picurl).apply(GlideRoundTransform.getOptions(0)).into(activity.binding.ivBg);
                        }
                    }
                });
    }

    /**
     * 分页查询商品，排序条件在 map 里
     */
    public void queryGoods(int page) {
        // Trace: queryGoods(1) sets mPage 1 and success makes it 2; load-more calls queryGoods(2),
        // and so on. A failed response leaves mPage at the requested page, so the next load-more
        // asks for it again.
        mPage = page;
        map.put("page", page);
        map.put("pageSize", AppConstant.PAGE_SIZE);
        HttpClientApi api = HttpManager.getInstance().getApi(HttpClientApi.class);
        Observable<String> observable;
        // Both branches send the same map; url mode passes url alongside it instead of adding
        // goodsMapId.
        if (TextUtils.isEmpty(url)) {
            map.put("goodsMapId", goodsMapId);
            observable = api.queryGoods(map);
        } else {
            observable = api.querySecondGoods(map, url);
        }
        LoadingUtil.showLoading(activity);
        observable.compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber<String>(activity.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String s) {
                        Log.i("home", "secondGoods==" + s);
                        LoadingUtil.hideLoading(activity);
                        // Stops the load-more footer before errorCode is checked, so it also stops
                        // when the server reports an error.
                        activity.binding.smartLayout.finishLoadMore();
                        JSONObject object = (JSONObject) JSON.parse(s);
                        if (!object.getString("errorCode").equals("0")) {
                            return;
                        }
                        // Advances before records are read, so a response without records still
                        // moves to the next page.
                        mPage++;
                        JSONObject jsonObject = object.getJSONObject("data");
                        JSONArray jsonArray = jsonObject == null ? null : jsonObject.getJSONArray("records");
                        // 没有 records 表示没有更多；第一页时清空列表
                        if (jsonArray == null) {
                            activity.binding.smartLayout.setNoMoreData(true);
                            if (page == 1) {
                                dataAdapter.setNewInstance(new ArrayList<>());
                            }
                            return;
                        }
                        List<SearchGoodsBean> list = JSONObject.parseArray(jsonArray.toString(), SearchGoodsBean.class);
                        // Page 1 replaces the list and re-enables load-more after an earlier end;
                        // later pages append.
                        if (page == 1) {
                            activity.binding.smartLayout.setNoMoreData(false);
                            dataAdapter.setList(list);
                        } else {
                            dataAdapter.addData(list);
                        }
                        // A page shorter than PAGE_SIZE marks the end, so no request is made for
                        // an empty page.
                        if (list.size() < AppConstant.PAGE_SIZE) {
                            activity.binding.smartLayout.setNoMoreData(true);
                        }
                    }
                });
    }

    public void click(View view) {
        if (view == activity.binding.tvSearchSynthesis) {
            activity.binding.tvSearchSynthesis.setTextColor(ContextCompat.getColor(activity, R.color.main_color));
            activity.binding.tvSearchFiltrate.setTextColor(ContextCompat.getColor(activity, R.color.color_333333));
            // With a null view, changeState only returns price and sales to grey with neutral
            // arrows; the count passed in is ignored.
            changeState(null, state_sale);
            // 综合：去掉所有排序和筛选条件
            map = PhoneModelUtils.getSearchGoodsMap(activity);
            queryGoods(1);
        } else if (view == activity.binding.tvSearchFiltrate) {
            activity.binding.tvSearchFiltrate.setTextColor(ContextCompat.getColor(activity, R.color.main_color));
            activity.binding.tvSearchSynthesis.setTextColor(ContextCompat.getColor(activity, R.color.color_1f1f1f));
            changeState(null, price_state);
            // 新品
            map = PhoneModelUtils.getSearchGoodsMap(activity);
            map.put("goodsNew", 1);
            queryGoods(1);
        } else if (view == activity.binding.tvSearchPrice) {
            // 每点一次切换升降序：奇数降序，偶数升序
            changeState((TextView) view, ++price_state);
            // Replaces the goodsNew = 1 set by the new-goods tab; switching between price and
            // sales just overwrites orderBy and orderAsc in the same map.
            map.put("goodsNew", -1);
            map.put("orderBy", "price");
            map.put("orderAsc", price_state % 2 == 0 ? "asc" : "desc");
            queryGoods(1);
        } else if (view == activity.binding.tvSearchSales) {
            changeState((TextView) view, ++state_sale);
            map.put("goodsNew", -1);
            map.put("orderBy", "soldOut");
            map.put("orderAsc", state_sale % 2 == 0 ? "asc" : "desc");
            queryGoods(1);
        }
    }

    /**
     * 价格、销量标签恢复默认，再高亮传入的标签并显示升降箭头
     */
    private void changeState(TextView view, int state) {
        activity.binding.tvSearchPrice.setTextColor(ContextCompat.getColor(activity, R.color.color_333333));
        activity.binding.tvSearchSales.setTextColor(ContextCompat.getColor(activity, R.color.color_333333));
        activity.binding.tvSearchPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.search_arrow_normal, 0);
        activity.binding.tvSearchSales.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.search_arrow_normal, 0);
        if (view != null) {
            // A highlighted sort tab greys the two text tabs, so only one tab shows main_color.
            activity.binding.tvSearchSynthesis.setTextColor(ContextCompat.getColor(activity, R.color.color_333333));
            activity.binding.tvSearchFiltrate.setTextColor(ContextCompat.getColor(activity, R.color.color_333333));
            view.setTextColor(ContextCompat.getColor(activity, R.color.main_color));
            // Even shows the up arrow and odd the down arrow, matching the "asc"/"desc" chosen in
            // click.
            if (state % 2 == 0) {
                view.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.search_up_select, 0);
            } else {
                view.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.search_down_select, 0);
            }
        }
    }
}
