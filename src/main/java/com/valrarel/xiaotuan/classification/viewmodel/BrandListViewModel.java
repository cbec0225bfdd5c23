/*
 * Drives a brand page: it loads the brand's header details, then pages through that brand's goods
 * into a two-column grid. It also turns search input and the sort and filter tabs into query
 * parameters. Every goods request reads one parameter map held in a field, so a search key or sort
 * order set by one action stays in effect for later page loads until another action replaces or
 * removes it. The constructor order matters, because the adapter must exist before queryBrand,
 * whose success callback starts the first goods page. mPage tracks the next page for load-more.
 */
package com.valrarel.xiaotuan.classification.viewmodel;

import android.util.Log;
import android.view.KeyEvent;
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
import com.valrarel.baselib.common.utils.KeyboardUtils;
import com.valrarel.baselib.common.utils.RxUtil;
import com.valrarel.baselib.common.widget.loading.LoadingUtil;
import com.valrarel.baselib.net.BaseDataSubscriber;
import com.valrarel.baselib.net.HttpManager;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.classification.ui.activity.BrandDetailListActivity;
import com.valrarel.xiaotuan.constant.AppConstant;
import com.valrarel.xiaotuan.goods.utils.IntentUtils;
import com.valrarel.xiaotuan.login.HttpClientApi;
import com.valrarel.xiaotuan.main.view.GuessYouLikeDataUi;
import com.valrarel.xiaotuan.search.adapter.SearchGoodsResultListAdapter;
import com.valrarel.xiaotuan.search.bean.SearchGoodsBean;
import com.valrarel.xiaotuan.webview.utils.PhoneModelUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BrandListViewModel extends BaseObservable {
    /**
     * Next page to request: it is set to the requested page and incremented after each successful
     * response, so load-more asks for the page that follows.
     */
    private int mPage = 1;
    private BrandDetailListActivity activity;
    private SearchGoodsResultListAdapter dataAdapter;
    private int brandId;
    private List<SearchGoodsBean> searchDatalist;
    /**
     * Shared query parameters for every goods request; the click handlers add, change or remove
     * searchKey, orderBy, orderAsc and goodsNew here, and the synthesis tab swaps in a new map.
     */
    private Map<String, Object> map;
    /**
     * Tap counters for the price tab and, below, the sales tab. Odd values mean descending with a
     * down arrow and even values ascending with an up arrow. Neither is ever reset, so the parity
     * carries over when the user switches tabs.
     */
    private int price_state;
    private String content;
    private int state_sale;

    public BrandListViewModel(BrandDetailListActivity activity) {
        this.activity = activity;
        // Defaults to 0 when the intent carries no brandId, and that 0 is still sent with both the
        // brand and the goods requests.
        brandId = activity.getIntent().getIntExtra("brandId", 0);
        map = PhoneModelUtils.getSearchGoodsMap(activity);
        initBrandRecyclerview();
        initListener();
        queryBrand();
    }

    private void initListener() {
        activity.binding.etSearch.setOnKeyListener((v, keyCode, event) -> {
            // A key press arrives as a down and an up event; acting only on ACTION_DOWN sends one
            // query per Enter press. Returning false leaves the event unconsumed, so the view's
            // default handling still runs.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                KeyboardUtils.hideSoftInput(activity);
                // The text is held in a local here, while the tv_search path stores it in the
                // content field.
                String content = activity.binding.etSearch.getText().toString();
                map.put("searchKey", content);
                queryGoodsBrandDetail(1);
            }
            return false;
        });
    }

    private void initBrandRecyclerview() {

        //gridLayoutManager布局管理器
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2); //创建网格布局对象，并设置列数
        activity.binding.rvBrand.setLayoutManager(gridLayoutManager); //绑定布局管理器
        dataAdapter = new SearchGoodsResultListAdapter(R.layout.item_search_goods_list); //创建适配器
        dataAdapter.setOnItemClickListener((adapter, view, position) -> {
            IntentUtils.startGoodsDetailActivity(activity, dataAdapter.getData().get(position).goodsId, 0);
        });
        activity.binding.rvBrand.setAdapter(dataAdapter);
        dataAdapter.setEmptyView(GuessYouLikeDataUi.setEmptyView(activity, "暂无相关商品，加急上架中~", "", R.mipmap.no_result, 0));
        // Pull-to-refresh is off, so the list restarts at page 1 only on a search or a tab tap.
        // Load-more passes mPage, which already points past the last page loaded.
        activity.binding.smartLayout.setEnableRefresh(false);
        activity.binding.smartLayout.setOnLoadMoreListener(layout -> queryGoodsBrandDetail(mPage));
    }

    private void queryBrand() {
        // This local map from getMap shadows the field, so search and sort keys are not sent with
        // the brand header request.
        Map<String, Object> map = PhoneModelUtils.getMap(activity);
        HttpClientApi api = HttpManager.getInstance().getApi(HttpClientApi.class);
        api.queryGoodsDetailBrand(map, brandId)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber<String>(activity.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String s) {
                        Log.i("brand", "brand===brand" + s);
                        JSONObject jsonObject = (JSONObject) JSON.parse(s);
                        String code = jsonObject.getString("errorCode");
                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                        // Only on errorCode "0" are the header views filled and the first goods
                        // page requested; any other code leaves the header empty and the grid
                        // unloaded.
                        if (code.equals("0")) {
                            activity.binding.tvBrandName.setText(jsonObject1.getString("brandName"));
                            activity.binding.tvBrandDec.setText(jsonObject1.getString("brandName"));
                            activity.binding.expandTextView.setText(jsonObject1.getString("brandIntroduce"));
                            Glide.with(activity).load(jsonObject1.getString("brandLogo")).into(activity.binding.ivBrandLogo);
                            Glide.with(activity).load(jsonObject1.getString("brandPicture")).apply(GlideRoundTransform.getOptions(0)).into(activity.binding.ivBrandBg);
                            queryGoodsBrandDetail(1);
                        }
                    }
                });
    }

    /**
     * Sets mPage to page and writes brandIds, page and pageSize (AppConstant.PAGE_SIZE, 12) into
     * the shared map beside any search or sort keys. It then shows the loading indicator until the
     * response arrives.
     */
    public void queryGoodsBrandDetail(int page) {
        mPage = page;
        map.put("brandIds", brandId);
        map.put("page", page);
        map.put("pageSize", AppConstant.PAGE_SIZE);
        LoadingUtil.showLoading(activity);
        HttpClientApi api = HttpManager.getInstance().getApi(HttpClientApi.class);
        api.queryGoods(map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber<String>(activity.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String s) {
                        Log.i("goods", "searchgoodsbrand==" + s);
                        // The indicator is hidden before the code check, so it also closes on a
                        // non-zero errorCode.
                        LoadingUtil.hideLoading(activity);
                        JSONObject object = (JSONObject) JSON.parse(s);
                        String code = object.getString("errorCode");
                        if (code.equals("0")) {
                            // Example: queryGoodsBrandDetail(1) sets mPage to 1 and this line
                            // makes it 2, so the next load-more requests page 2. A non-zero code
                            // leaves mPage at the page that was requested.
                            mPage++;

                            JSONObject jsonObject = object.getJSONObject("data");
                            JSONArray jsonArray = jsonObject.getJSONArray("records");
                            // A missing records array marks the end of the list: load-more is
                            // switched off, and on page 1 the grid is emptied so the empty view
                            // shows instead of old results.
                            if (jsonArray == null) {
                                activity.binding.smartLayout.setNoMoreData(true);
                                if (page == 1) {
                                    dataAdapter.setNewInstance(new ArrayList<>());
                                }
                                return;
                            }
                            // This counts the keys of the data object, not the entries in records,
                            // so an empty records array still reaches setList or addData.
                            if (jsonObject.size() > 0) {
                                String jsonObject1 = jsonObject.getJSONArray("records").toString();
                                searchDatalist = JSONObject.parseArray(jsonObject1, SearchGoodsBean.class);
                                activity.binding.smartLayout.finishLoadMore();
                                // Page 1 turns load-more back on, which an earlier end-of-list may
                                // have disabled, and replaces the list; later pages append to it.
                                if (page == 1) {
                                    activity.binding.smartLayout.setNoMoreData(false);
                                    dataAdapter.setList(searchDatalist);
                                } else {
                                    dataAdapter.addData(searchDatalist);
                                }
                            }
                        }


                    }
                });
    }


    /**
     * Dispatches taps by view id; every branch ends by requesting page 1, so the grid restarts
     * under the new parameters.
     */
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_search_synthesis:
                activity.binding.tvSearchSynthesis.setTextColor(ContextCompat.getColor(activity, R.color.main_color));
                activity.binding.tvSearchFiltrate.setTextColor(ContextCompat.getColor(activity, R.color.color_333333));
                // With a null view, changeState only resets the price and sales tabs, and the
                // state argument has no effect.
                changeState(null, state_sale);
                // Discards the map that held earlier searchKey, sort and goodsNew entries and
                // starts from a new one from getMap.
                map = PhoneModelUtils.getMap(activity);
                queryGoodsBrandDetail(1);
                break;
            case R.id.tv_search:
                KeyboardUtils.hideSoftInput(activity);
                content = activity.binding.etSearch.getText().toString();
                map.put("searchKey", content);
                queryGoodsBrandDetail(1);
                break;
            case R.id.tv_search_filtrate:
                activity.binding.tvSearchFiltrate.setTextColor(ContextCompat.getColor(activity, R.color.main_color));
                activity.binding.tvSearchSynthesis.setTextColor(ContextCompat.getColor(activity, R.color.color_1f1f1f));
                changeState(null, price_state);
                // goodsNew is added, and an orderBy and orderAsc left by an earlier price or
                // sales tap are dropped, as the tabs were just reset.
                map.remove("orderBy");
                map.remove("orderAsc");
                map.put("goodsNew", 1);
                queryGoodsBrandDetail(1);
                break;
            case R.id.tv_search_price:
                // Pre-increment: the first tap makes price_state 1 (odd, so desc with a down
                // arrow), the second makes it 2 (even, so asc with an up arrow). changeState tests
                // the same parity, so the arrow matches the order sent.
                changeState((TextView) view, ++price_state);
                // goodsNew set by the filtrate tab is removed so it is not sent along with the
                // price sort.
                map.remove("goodsNew");
                map.put("orderBy", "price");
                if (price_state % 2 == 0) {
                    map.put("orderAsc", "asc");//这里面的意思是，如果orderAsc为asc代表升序，为desc则代表降序
                } else {
                    map.put("orderAsc", "desc");
                }
                queryGoodsBrandDetail(1);
                break;
            case R.id.tv_search_sales:
                // Same toggle as price, but on state_sale with orderBy soldOut; the two counters
                // move independently.
                changeState((TextView) view, ++state_sale);
                map.remove("goodsNew");
                map.put("orderBy", "soldOut");
                if (state_sale % 2 == 0) {
                    map.put("orderAsc", "asc");//这里面的意思是，如果orderAsc为asc代表升序，为desc则代表降序
                } else {
                    map.put("orderAsc", "desc");
                }
                queryGoodsBrandDetail(1);
                break;
        }
    }

    /**
     * Resets price and sales to the normal color and arrow. When a view is given, it also restores
     * the synthesis text, greys the synthesis and filtrate tabs, and highlights view with an up
     * arrow for an even state or a down arrow for an odd one.
     */
    private void changeState(TextView view, int state) {
        activity.binding.tvSearchPrice.setTextColor(ContextCompat.getColor(activity, R.color.color_333333));
        activity.binding.tvSearchSales.setTextColor(ContextCompat.getColor(activity, R.color.color_333333));
        activity.binding.tvSearchPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.search_arrow_normal, 0);
        activity.binding.tvSearchSales.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.search_arrow_normal, 0);
        if (view != null) {
            activity.binding.tvSearchSynthesis.setTextColor(ContextCompat.getColor(activity, R.color.color_333333));
            activity.binding.tvSearchSynthesis.setText("综合");
            activity.binding.tvSearchFiltrate.setTextColor(ContextCompat.getColor(activity, R.color.color_333333));
            view.setTextColor(ContextCompat.getColor(activity, R.color.main_color));
            if (state % 2 == 0) {
                view.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.search_up_select, 0);
            } else {
                view.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.search_down_select, 0);
            }

        }
    }
}
