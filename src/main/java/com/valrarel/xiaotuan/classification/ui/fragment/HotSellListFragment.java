/*
 * Shows a paged list of goods for one category, with pull-to-refresh and load-more. cateId and
 * cateMids travel through the fragment's arguments, and initView reads them back before the first
 * request. mPage holds the next page to ask for: queryGoodsList sets it to the requested page and
 * increments it after a success, so load-more keeps asking for the following page. Page 1 replaces
 * the adapter's list and later pages append to it.
 */
package com.valrarel.xiaotuan.classification.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valrarel.baselib.base.BaseFragment;
import com.valrarel.baselib.common.utils.RxUtil;
import com.valrarel.baselib.common.widget.loading.LoadingUtil;
import com.valrarel.baselib.net.BaseDataSubscriber;
import com.valrarel.baselib.net.HttpManager;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.classification.ui.adapter.HotSellListAdapter;
import com.valrarel.xiaotuan.constant.AppConstant;
import com.valrarel.xiaotuan.databinding.FragmentOrderListBinding;
import com.valrarel.xiaotuan.login.HttpClientApi;
import com.valrarel.xiaotuan.main.view.GuessYouLikeDataUi;
import com.valrarel.xiaotuan.search.bean.SearchGoodsBean;
import com.valrarel.xiaotuan.webview.utils.PhoneModelUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HotSellListFragment extends BaseFragment {
    /**
     * Next page to request; starts at 1.
     */
    int mPage = 1;
    private HotSellListAdapter dataAdapter;
    private FragmentOrderListBinding binding;
    private List<SearchGoodsBean> searchDatalist;

    private FragmentActivity mContext;
    private int cateMids;
    private int cateId;

    public HotSellListFragment() {
    }

    /**
     * Stores the ids both in fields and in arguments. initView reads them from the arguments.
     */
    public HotSellListFragment(int cateId,int cateMids) {
        this.cateMids = cateMids;
        this.cateId=cateId;
        Bundle args = new Bundle();
        args.putInt("cateId", cateId);
        args.putInt("cateMids", cateMids);
        setArguments(args);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        // Reads the ids from arguments, so a fragment re-created through the empty constructor
        // still gets them, provided arguments were set.
        cateId = getArguments().getInt("cateId");
        cateMids = getArguments().getInt("cateMids");
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_list, container, false);
        mContext = getActivity();
        initRecyclerview();
        return binding.getRoot();
    }

    public void initRecyclerview() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        binding.rvOrder.setLayoutManager(linearLayoutManager);
        dataAdapter = new HotSellListAdapter(R.layout.item_hot_sell_list,new ArrayList<>(),mContext);
        binding.rvOrder.setAdapter(dataAdapter);
        // Shown in place of rows when the adapter's list is empty.
        dataAdapter.setEmptyView(GuessYouLikeDataUi.setEmptyView(getActivity(),"暂无相关商品，加急上架中~","",R.mipmap.no_result,0));
        //刷新
        binding.smartLayout.setOnRefreshListener(refresh -> {
            // Refresh resets to page 1 and ends the refresh animation at once, before the request
            // returns.
            mPage = 1;
            binding.smartLayout.finishRefresh();
            queryGoodsList(mPage);
        });
        // Load-more asks for mPage, which the last success already advanced.
        binding.smartLayout.setOnLoadMoreListener(refresh -> queryGoodsList(mPage));
        queryGoodsList(1);
    }
    public void queryGoodsList(int page) {
        mPage = page;
        Map<String, Object> map = PhoneModelUtils.getMap(mContext);
        map.put("page", page);
        map.put("pageSize", AppConstant.PAGE_SIZE);
        map.put("containsBrand",true);
        map.put("cateIds",cateId);
        // A cateMids of -1 means no sub-category filter, so the key is left out.
        if(cateMids!=-1){
            map.put("cateMids",cateMids);
        }

        // Loading is shown on every request and hidden only in onDataNext.
        LoadingUtil.showLoading(HotSellListFragment.this.activity);
        HttpClientApi apiService = HttpManager.getInstance().getApi(HttpClientApi.class);
        apiService.queryGoods(map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(HotSellListFragment.this))
                .subscribe(new BaseDataSubscriber(httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String s) {
                        Log.i("goods","searchgoodsbrand=="+s);
                        LoadingUtil.hideLoading(HotSellListFragment.this.activity);
                        JSONObject obj =(JSONObject) JSON.parse(s);
                        if(obj.getString("errorCode").equals("0")){
                            // Incremented on any errorCode "0", even when records are missing;
                            // after page 1 loads, mPage is 2.
                            mPage++;
                            JSONObject jsonData = obj.getJSONObject("data");
                            // Only a missing records array or an empty data object sets
                            // no-more-data. A present but empty records array takes this branch,
                            // so on page 1 it clears the list.
                            if (jsonData.size()>0&&jsonData.getJSONArray("records")!=null){
                                searchDatalist = JSONObject.parseArray(jsonData.getJSONArray("records").toString(), SearchGoodsBean.class);
                                // Page 1 replaces the rows with setList; later pages append with
                                // addData.
                                if (page == 1) {
                                    dataAdapter.setList(searchDatalist);
                                } else {
                                    dataAdapter.addData(searchDatalist);
                                }
                                binding.smartLayout.finishLoadMore();
                            }else{
                                binding.smartLayout.setNoMoreData(true);
                            }

                        }
                    }
                });
    }
}
