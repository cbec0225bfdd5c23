/*
 * Shows one status tab of a team's after-sales order list in a RecyclerView that supports
 * pull-to-refresh and load-more. The tab type is kept in the fragment arguments and turned into a
 * status filter for each request. The first load, a refresh, a load-more and an EventBus search
 * event all call salesList, which sends the page number, the status and the host activity's
 * queryStaff value. A successful response either replaces the adapter data (page 1) or appends to
 * it, and moves mPage to the next page.
 */
package com.valrarel.xiaotuan.group.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.valrarel.baselib.base.BaseFragment;
import com.valrarel.baselib.common.utils.RxUtil;
import com.valrarel.baselib.common.utils.TagEvent;
import com.valrarel.baselib.net.BaseDataSubscriber;
import com.valrarel.baselib.net.HttpManager;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.constant.AppConstant;
import com.valrarel.xiaotuan.databinding.FragmentOrderListBinding;
import com.valrarel.xiaotuan.goods.utils.IntentUtils;
import com.valrarel.xiaotuan.group.ui.activity.GroupSalesManagementActivity;
import com.valrarel.xiaotuan.main.view.GuessYouLikeDataUi;
import com.valrarel.xiaotuan.saleservice.SalesHttpClientApi;
import com.valrarel.xiaotuan.saleservice.adapter.AfterSaleListAdapter;
import com.valrarel.xiaotuan.saleservice.bean.AfterSalesListBean;
import com.valrarel.xiaotuan.webview.utils.PhoneModelUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupSalesFragment extends BaseFragment {
    /**
     * Holds the most recently parsed page. It is handed to the adapter at construction, and each
     * successful response assigns a new list to it.
     */
    private List<AfterSalesListBean> salesList = new ArrayList<>();
    /**
     * type is the tab index that salesList maps to a status string. mPage is the next page to
     * request: salesList sets it to the requested page and adds one only when errorCode is "0".
     */
    private int type, mPage = 1;
    private Context mContext;
    private FragmentOrderListBinding binding;
    private AfterSaleListAdapter dataAdapter;

    /**
     * Public no-argument constructor the framework uses when it recreates the fragment; type then
     * comes only from the arguments.
     */
    public GroupSalesFragment() {
    }

    /**
     * Stores type in the arguments as well as the field, because a recreated fragment gets its
     * arguments back but not its fields.
     */
    public GroupSalesFragment(int type) {
        this.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        // Reads type from the arguments so a recreated fragment shows the same tab.
        type = getArguments().getInt("type");
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_list, container, false);
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .fitsSystemWindows(true)
                .init();
        // This is paired with the unregister in onDestroyView, as the pager destroys and inflates a
        // page's view again. Refresh events are delivered on the main thread, so they can touch the
        // views directly.
        EventBus.getDefault().register(this);
        // Must be set before initRecyclerview and salesList, which use it for the layout manager
        // and for the cast that reads queryStaff.
        mContext = getActivity();
        initRecyclerview();
        salesList(1);
        return binding.getRoot();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TagEvent tagEvent) {
        // 售后列表刷新事件
        if (tagEvent.getData() == AppConstant.ORDER_SEARCH) {
            // Restarts at page 1, so the response replaces the list through setList and turns
            // load-more back on.
            salesList(1);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    public void initRecyclerview() {
        //创建默认的线性LayoutManager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        binding.rvOrder.setLayoutManager(mLayoutManager);
        // The adapter starts with the field's list. Later pages reach it through setList and
        // addData, not through this reference.
        dataAdapter = new AfterSaleListAdapter(R.layout.item_sales_list, salesList,activity);
        // The empty view is shown while the adapter has no items.
        dataAdapter.setEmptyView(GuessYouLikeDataUi.setEmptyView(getActivity(),"您还没有售后订单哦", "", R.mipmap.group_sales_null,0));
        dataAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Reads the row from the adapter's current data, so appended pages line up with
            // positions; the row's aftersaleNo is passed on.
            IntentUtils.startSalesDetails(activity,dataAdapter.getData().get(position).aftersaleNo, 1);
        });
        binding.rvOrder.setAdapter(dataAdapter);
        binding.smartLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        binding.smartLayout.setEnableLoadMore(true);
        binding.smartLayout.setOnRefreshListener(refreshLayout -> {
            // Closes the refresh spinner at once instead of waiting for the response, then reloads
            // from page 1.
            binding.smartLayout.finishRefresh();
            mPage = 1;
            salesList(mPage);
        });
        binding.smartLayout.setOnLoadMoreListener(refreshLayout -> {
            // Requests mPage, which already points at the next page: after page 1 succeeds, mPage
            // is 2, so the next load-more asks for page 2.
            salesList(mPage);
        });
    }

    //售后列表接口
    private void salesList(int page) {
        // The requested page is stored first so that the increment on success gives page + 1
        // whatever page was asked for.
        mPage = page;
        Map<String, Object> map = PhoneModelUtils.getMap(activity);
        // The status is type × 10 as text, e.g. type 2 gives "20". The switch overrides three
        // cases: type 0 sends an empty string, 5 sends "60" and 6 sends "100".
        String status = this.type*10+"";
        switch (this.type){
           case 0: status=""; break;
            case 5: status="60"; break;
            case 6: status="100"; break;
        }
        SalesHttpClientApi api = HttpManager.getInstance().getApi(SalesHttpClientApi.class);
        map.put("page", page);
        map.put("pageSize", AppConstant.PAGE_SIZE);
        map.put("queryTeamUser", true);
        map.put("status", status);
        // The host must be a GroupSalesManagementActivity for this cast to succeed. queryStaff is
        // read on every request, so a change there applies to the next page loaded.
        map.put("queryStaff", ((GroupSalesManagementActivity)mContext).queryStaff);
        api.salesList(map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(GroupSalesFragment.this))
                .subscribe(new BaseDataSubscriber(httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String s) {
                        Log.i("sales", "salesrefundlist==" + s);
                        JSONObject jsonObject = (JSONObject) JSON.parse(s);
                        String resultCode = jsonObject.getString("errorCode");
                        // Only errorCode "0" counts as success. Any other code closes load-more
                        // and shows the server's errorMsg.
                        if (resultCode.equals("0")) {
                            mPage += 1;
                            JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                            JSONArray jsonArray = jsonObject1.getJSONArray("records");
                            // A missing records array ends paging: load-more is switched off and
                            // the data already shown stays.
                            if (jsonArray == null) {
                                binding.smartLayout.setNoMoreData(true);
                            } else {
                                binding.smartLayout.finishLoadMore();
                                // The records are turned back into JSON text and parsed into
                                // AfterSalesListBean objects.
                                salesList = JSON.parseArray(jsonObject1.getJSONArray("records").toString(), AfterSalesListBean.class);
                                // Page 1 replaces the adapter data and lets load-more run again,
                                // and later pages are appended to it.
                                if (page == 1) {
                                    binding.smartLayout.setNoMoreData(false);
                                    dataAdapter.setList(salesList);
                                } else {
                                    dataAdapter.addData(salesList);
                                }
                            }
                        } else {
                            binding.smartLayout.finishLoadMore();
                            ToastUtils.show(jsonObject.getString("errorMsg"));
                        }
                    }
                });
    }

}
