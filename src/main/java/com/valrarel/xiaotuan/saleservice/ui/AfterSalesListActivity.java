/*
 * Shows the user's after-sales orders in a paged list with pull-to-refresh and load-more. Tapping
 * a row opens its detail screen, and an item's cancel button withdraws that application. initView
 * reads the groupType extra, wires the list in initRecyclerview and requests page 1. salesList
 * posts each page request and either replaces or appends the adapter data, while mPage holds the
 * next page number that load-more asks for. cancelApply posts the cancel and, on success, resets
 * mPage and reloads from page 1.
 */
package com.valrarel.xiaotuan.saleservice.ui;

import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hjq.toast.ToastUtils;
import com.valrarel.baselib.base.BaseActivity;
import com.valrarel.baselib.common.utils.RxUtil;
import com.valrarel.baselib.net.BaseDataSubscriber;
import com.valrarel.baselib.net.HttpManager;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.constant.AppConstant;
import com.valrarel.xiaotuan.databinding.ActivityTradeAddressBinding;
import com.valrarel.xiaotuan.goods.utils.IntentUtils;
import com.valrarel.xiaotuan.main.view.GuessYouLikeDataUi;
import com.valrarel.xiaotuan.saleservice.SalesHttpClientApi;
import com.valrarel.xiaotuan.saleservice.adapter.AfterSaleListAdapter;
import com.valrarel.xiaotuan.saleservice.bean.AfterSalesListBean;
import com.valrarel.xiaotuan.webview.utils.PhoneModelUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AfterSalesListActivity extends BaseActivity {
    private ActivityTradeAddressBinding binding;
    private AfterSaleListAdapter dataAdapter;
    /**
     * Starts empty so the adapter has a list to show, and can show its empty view, before the
     * first response. salesList later reassigns this field to each page's parsed records.
     */
    private List<AfterSalesListBean> salesList = new ArrayList<>();
    /**
     * Read from the launching intent. A value of 1 makes requests send queryTeamUser as true; any
     * other value, including the default 0, sends false.
     */
    private int groupType;
    /**
     * Next page number to request. Each successful response increments it, so after the first load
     * of page 1 it is 2, and the next load-more asks for page 2.
     */
    private int mPage = 1;

    @Override
    public void initView() {
        super.initView();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_trade_address);
        binding.include.normalTitle.setText("售后");
        // The screen reuses the trade-address layout, so that layout's add button is hidden here.
        binding.btAddAddress.setVisibility(View.GONE);
        groupType = getIntent().getIntExtra("groupType", 0);
        initRecyclerview();
        salesList(1);
    }

    public void initRecyclerview() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.rvAddress.setLayoutManager(linearLayoutManager);

        dataAdapter = new AfterSaleListAdapter(R.layout.item_sales_list, salesList, activity);
        // The empty view is shown while the adapter holds no rows.
        dataAdapter.setEmptyView(GuessYouLikeDataUi.setEmptyView(activity, "您还没有售后订单哦", "", R.mipmap.group_sales_null, 0));
        dataAdapter.setOnItemClickListener((adapter, view, position) -> {
            IntentUtils.startSalesDetails(activity,dataAdapter.getData().get(position).aftersaleNo,0);
        });
        binding.rvAddress.setAdapter(dataAdapter);
        binding.smartLayout.setEnableRefresh(true);
        binding.smartLayout.setEnableLoadMore(true);
        // Refresh stops the spinner at once and restarts from page 1. The response then replaces
        // the list and leaves mPage at 2.
        binding.smartLayout.setOnRefreshListener(refreshLayout -> {
            binding.smartLayout.finishRefresh();
            mPage = 1;
            salesList(1);
        });

        // Load-more passes the stored next page. finishLoadMore or setNoMoreData in the response
        // handler then ends the footer.
        binding.smartLayout.setOnLoadMoreListener(refreshLayout -> {
            salesList(mPage);
        });

        dataAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Among an item's child views, only the cancel view triggers an action. The
                // after-sale number is read from the adapter's current data at that position.
                if (view.getId()==R.id.tv_cancel){
                    cancelApply(dataAdapter.getData().get(position).aftersaleNo);
                }
            }
        });

    }

    private void salesList(int page) {
        Map<String, Object> paramsInJsonFormat = PhoneModelUtils.getMap(activity);
        SalesHttpClientApi loginApi = HttpManager.getInstance().getApi(SalesHttpClientApi.class);
        paramsInJsonFormat.put("page", page);
        paramsInJsonFormat.put("pageSize", AppConstant.PAGE_SIZE);
        paramsInJsonFormat.put("queryTeamUser", groupType == 1);
        loginApi.salesList(paramsInJsonFormat)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribe(new BaseDataSubscriber<String>(httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String data) {
                        Log.i("sales", "salesrefundlist==" + data);
                        JSONObject dataJson = (JSONObject) JSON.parse(data);
                        if (dataJson.getString("errorCode").equals("0")) {
                            // Incremented on every success, whichever page was asked for, so mPage
                            // stays one past the last page loaded.
                            mPage = mPage + 1;
                            JSONObject resultData = dataJson.getJSONObject("data");
                            // A missing records array is treated as the end of the list. The
                            // method returns without touching the adapter, so existing rows stay.
                            if (resultData.getJSONArray("records") == null) {
                                binding.smartLayout.setNoMoreData(true);
                                return;
                            }
                            binding.smartLayout.finishLoadMore();
                            salesList = JSON.parseArray(resultData.getJSONArray("records").toString(), AfterSalesListBean.class);
                            // Page 1 replaces all rows, which covers the first load, refresh and
                            // the reload after a cancel. Later pages append.
                            if (page == 1) {
                                dataAdapter.setList(salesList);
                            } else {
                                dataAdapter.addData(salesList);
                            }
                        } else {
                            // Error responses still end the load-more footer and show the server's
                            // errorMsg.
                            binding.smartLayout.finishLoadMore();
                            ToastUtils.show(dataJson.getString("errorMsg"));
                        }
                    }
                });
    }

    private void cancelApply(String aftersaleNo) {
        // The loading dialog stays up until a response reaches onDataNext.
        activity.dialogHandlerImp.showDialog();
        Map<String, Object> paramsInJsonFormat = PhoneModelUtils.getMap(activity);
        SalesHttpClientApi loginApi = HttpManager.getInstance().getApi(SalesHttpClientApi.class);
        paramsInJsonFormat.put("aftersaleNo", aftersaleNo);
        loginApi.cancelApply(paramsInJsonFormat)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber<String>(httpErrorHandlerImp) {

                    @Override
                    public void onDataNext(String data) {
                        Log.i("sales", "salesrefunddetail==" + data);
                        activity.dialogHandlerImp.dismissDialog();
                        JSONObject dataJson = (JSONObject) JSON.parse(data);
                        if (dataJson.getString("errorCode").equals("0")) {
                            // After a successful cancel the list is rebuilt from page 1, so the
                            // cancelled item's new state is shown.
                            mPage = 1;
                            salesList(1);
                        } else {
                            ToastUtils.show(dataJson.getString("errorMsg"));
                        }
                    }
                });
    }
}
