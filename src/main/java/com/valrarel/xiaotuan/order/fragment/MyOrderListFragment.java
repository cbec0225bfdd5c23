/*
 * Shows one status tab of the order list and keeps it in step with its host activity. Each
 * instance stores a tab index (type) and a groupType in its arguments and maps the index to a
 * comma-separated status filter for the order-list request. Nothing loads until the page is first
 * shown. After that, page 1 is requested again when the page becomes visible, when it resumes
 * while visible for a logged-in user, on an ORDER_SEARCH event, on pull-to-refresh, and after a
 * successful cancel or confirm. mPage tracks load-more paging, and each request also sends the
 * team and staff flags read from the hosting MyOrderListActivity.
 */
package com.valrarel.xiaotuan.order.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gyf.immersionbar.ImmersionBar;
import com.valrarel.baselib.base.BaseActivity;
import com.valrarel.baselib.base.BaseFragment;
import com.valrarel.baselib.common.utils.RxUtil;
import com.valrarel.baselib.common.utils.TagEvent;
import com.valrarel.baselib.common.utils.ToastUtils;
import com.valrarel.baselib.common.widget.loading.LoadingUtil;
import com.valrarel.baselib.net.BaseDataSubscriber;
import com.valrarel.baselib.net.HttpManager;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.constant.AppConstant;
import com.valrarel.xiaotuan.databinding.FragmentOrderListBinding;
import com.valrarel.xiaotuan.goods.utils.IntentUtils;
import com.valrarel.xiaotuan.login.HttpClientApi;
import com.valrarel.xiaotuan.login.helper.UserDataHelper;
import com.valrarel.xiaotuan.main.view.GuessYouLikeDataUi;
import com.valrarel.xiaotuan.order.adapter.MyOrderListAdapter;
import com.valrarel.xiaotuan.order.bean.OrderBean;
import com.valrarel.xiaotuan.order.bean.OrderListBean;
import com.valrarel.xiaotuan.order.ui.MyOrderListActivity;
import com.valrarel.xiaotuan.order.view.ConfirmDialogManager;
import com.valrarel.xiaotuan.webview.utils.PhoneModelUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyOrderListFragment extends BaseFragment {
    /**
     * Passed to the adapter and the detail screen; when it is 1, the stored search filters are
     * added to each request.
     */
    private int groupType;

    private FragmentOrderListBinding binding;
    private Context mContext;
    private MyOrderListActivity activity;
    /**
     * Page that load-more asks for next. It is reset to 1 by refresh, cancel and confirm, and
     * moves forward only after a successful response.
     */
    private int mPage = 1;
    private MyOrderListAdapter orderAdapter;
    private OrderListBean orderListBean;
    private List<OrderBean> orderListBeanList = new ArrayList<>();
    private String typeStr;
    /**
     * Becomes true on the first display and gates later reloads and the list rebuild in initView;
     * both the constructor and the default field value leave it false.
     */
    private boolean isFirst;
    /**
     * type =0 全部
     * type =1 待付款
     * type =2 待成团
     * type =3 待发货
     * type =4 待收货
     * type =5 已签收
     * type =6 已完成
     */
    private int type;
    private String searchContent;

    /**
     * Empty constructor for recreation by the system; type and groupType then come only from the
     * saved arguments.
     */
    public MyOrderListFragment() {
    }

    public MyOrderListFragment(int type, int groupType) {
        this.type = type;
        this.groupType = groupType;
        this.isFirst = false;
        // Storing both values in arguments lets them survive recreation through the empty
        // constructor, because initView reads them back from there.
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("groupType", groupType);
        setArguments(args);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        // Overwrites the fields with the argument values, so the arguments are the only source of
        // truth after recreation.
        type = getArguments().getInt("type");
        groupType = getArguments().getInt("groupType");
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_list, container, false);
        // Registered on each view inflation and unregistered when the view is destroyed.
        EventBus.getDefault().register(this);
        ImmersionBar.with(this).keyboardEnable(true).fitsSystemWindows(true).init();
        mContext = getActivity();
        // The cast needs the host to be a MyOrderListActivity; getOrderList reads its team and
        // staff fields.
        activity = (MyOrderListActivity) getActivity();
        // A page shown before gets its view again after the pager dropped it: set its list up anew.
        if (isFirst) {
            initView();
        }
        return binding.getRoot();
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        // Set before the load so that later visibility changes and search events are allowed to
        // reload this page.
        isFirst = true;
        initView();
        getOrderList(1);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the first display isFirst is false, so switching tabs alone never loads an unseen
        // page; onFirstUserVisible does that.
        if (isVisibleToUser && isFirst) {
            getOrderList(1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the page the user is looking at reloads on resume, and only for a logged-in user.
        if (getUserVisibleHint() && UserDataHelper.isLogin()) {
            getOrderList(1);
        }
    }

    private void initView() {
        initRecyclerview();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TagEvent event) {
        int tag = event.getData();
        // searchContent is overwritten on every TagEvent, even on pages not yet shown. The
        // activity's tab switch posts null content, which drops the search filters from the next
        // request.
        searchContent = event.getContent();
        // Pages never shown skip the reload but still keep the new searchContent for their first
        // load.
        if (tag == AppConstant.ORDER_SEARCH && isFirst) {
            getOrderList(1);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    public void initRecyclerview() {
        // Maps the tab index to server status codes. Type 0 sends an empty string for all orders,
        // and type 3 (待发货) sends "12,13,15,30". Any index outside 0–6 leaves typeStr as it was,
        // which is null on first use.
        switch (type) {
            case 0:
                typeStr = "";
                break;
            case 1:
                typeStr = "1,3,4";
                break;
            case 2:
                typeStr = "10";
                break;
            case 3:
                typeStr = "12,13,15,30";
                break;
            case 4:
                typeStr = "20,25";
                break;
            case 5:
                typeStr = "80";
                break;
            case 6:
                typeStr = "100";
                break;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.rvOrder.setLayoutManager(layoutManager);
        // A fresh adapter is created each time the list is rebuilt, so a re-created view starts
        // empty until the next getOrderList response fills it.
        orderAdapter = new MyOrderListAdapter(R.layout.item_order_list, type, groupType);
        binding.rvOrder.setAdapter(orderAdapter);
        orderAdapter.setEmptyView(GuessYouLikeDataUi.setEmptyView(getActivity(), "您还没有订单哦", "", R.mipmap.order_null_result, 0));

        binding.smartLayout.setOnRefreshListener((refreshLayout) -> {
            mPage = 1;
            // The refresh spinner closes at once; the list changes only when the response arrives.
            binding.smartLayout.finishRefresh();
            getOrderList(mPage);
        });

        // Uses mPage, which is 2 after a successful page-1 load, so the first load-more asks for
        // page 2.
        binding.smartLayout.setOnLoadMoreListener((refreshLayout) -> getOrderList(mPage));

        orderAdapter.setOnItemClickListener((adapter, view1, position) -> IntentUtils.startOrderDeatil(activity, orderAdapter.getData().get(position).orderNo, groupType));

        orderAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            switch (view1.getId()) {
                case R.id.tv_confirm_receipt:
                    // Confirm receipt has no confirmation dialog and sends its request straight
                    // away.
                    orderConfirm(orderAdapter.getData().get(position).id);
                    break;
                case R.id.tv_cancel_order:
                    // Cancel waits for the dialog. The order id is read from the adapter when the
                    // dialog opens.
                    int cancelOrderId = orderAdapter.getData().get(position).id;
                    ConfirmDialogManager.showConfirmDialog((BaseActivity) getActivity(), () -> orderCancel(cancelOrderId), null, "亲，您确认取消订单吗", "取消", "确认");

                    break;
            }
        });
    }

    /**
     * Builds the request from the device parameter map, the optional search filters, the tab's
     * status filter, paging and the host's team and staff flags. The success path replaces or
     * extends the list.
     */
    private void getOrderList(final int page) {
        LoadingUtil.showLoading(activity);
        Map<String, Object> params = PhoneModelUtils.getMap(activity);
        // Filters are added only in group mode after a search event with non-null content. The
        // content must parse as a JSON object, and any missing key is sent as an empty string.
        if (groupType == 1 && searchContent != null) {
            JSONObject jsonObject = (JSONObject) JSON.parse(searchContent);
            params.put("consignee", jsonObject.containsKey("consignee") ? jsonObject.getString("consignee") : "");
            params.put("consigneePhone", jsonObject.containsKey("consigneePhone") ? jsonObject.getString("consigneePhone") : "");
            params.put("addOrderUserName", jsonObject.containsKey("addOrderUserName") ? jsonObject.getString("addOrderUserName") : "");
            params.put("startTime", jsonObject.containsKey("startTime") ? jsonObject.getString("startTime") : "");
            params.put("endTime", jsonObject.containsKey("endTime") ? jsonObject.getString("endTime") : "");
            params.put("goodsName", jsonObject.containsKey("goodsName") ? jsonObject.getString("goodsName") : "");
        }
        params.put("orderInfoStatusList", typeStr);
        params.put("page", page);
        params.put("pageSize", AppConstant.PAGE_SIZE);
        params.put("team", activity.team);
        params.put("staff", activity.staff);
        // The subscription is bound to this fragment's lifecycle; failures go to
        // httpErrorHandlerImp.
        HttpManager.getInstance().getApi(HttpClientApi.class).orderList(params).compose(RxUtil.bindLifecycleAndApplySchedulers(this)).subscribe(new BaseDataSubscriber(httpErrorHandlerImp) {
            @Override
            public void onDataNext(String response) {
                Log.i("order", "orderlist==" + response);
                LoadingUtil.hideLoading(activity);
                JSONObject jsonObject = (JSONObject) JSON.parse(response);
                // Only errorCode "0" counts as success. Any other code shows errorMsg as a toast
                // and leaves both mPage and the list unchanged.
                if (jsonObject.getString("errorCode").equals("0")) {
                    // next page to request follows the page just loaded
                    mPage = page + 1;
                    orderListBean = JSON.parseObject(jsonObject.getJSONObject("data").toString(), OrderListBean.class);
                    // Null records means no data. On page 1 the list is cleared and shows the
                    // empty view, and load-more is marked as having no more data. Non-null
                    // records, even an empty list, just finish the load-more.
                    if (orderListBean.records != null) {
                        if (page == 1) {
                            orderAdapter.setList(orderListBean.records);
                        } else {
                            orderAdapter.addData(orderListBean.records);
                        }
                        binding.smartLayout.finishLoadMore();
                    } else {
                        if (page == 1) {
                            orderAdapter.setNewInstance(new ArrayList<>());
                        }
                        binding.smartLayout.setNoMoreData(true);
                    }
                } else {
                    ToastUtils.showShortToast(activity, jsonObject.getString("errorMsg"));
                }
            }
        });
    }

    /**
     * Sends the order id for cancellation; on success it reloads page 1 so the changed status
     * shows.
     */
    private void orderCancel(int orderId) {
        LoadingUtil.showLoading(activity);
        Map<String, Object> params = PhoneModelUtils.getMap(activity);
        params.put("orderId", orderId);
        HttpManager.getInstance().getApi(HttpClientApi.class).orderCancel(params).compose(RxUtil.bindLifecycleAndApplySchedulers(this)).subscribe(new BaseDataSubscriber(httpErrorHandlerImp) {
            @Override
            public void onDataNext(String response) {
                Log.i("order", "orderdetail==" + response);
                LoadingUtil.hideLoading(activity);
                JSONObject jsonObject = (JSONObject) JSON.parse(response);
                if (jsonObject.getString("errorCode").equals("0")) {
                    mPage = 1;
                    getOrderList(1);
                } else {
                    ToastUtils.showShortToast(activity, jsonObject.getString("errorMsg"));
                }
            }
        });
    }

    /**
     * Sends the order id to confirm receipt; on success it reloads page 1 in the same way as a
     * cancel.
     */
    private void orderConfirm(int orderId) {
        LoadingUtil.showLoading(activity);
        Map<String, Object> params = PhoneModelUtils.getMap(activity);
        params.put("orderId", orderId);
        HttpManager.getInstance().getApi(HttpClientApi.class).orderConfirm(params).compose(RxUtil.bindLifecycleAndApplySchedulers(this)).subscribe(new BaseDataSubscriber(httpErrorHandlerImp) {
            @Override
            public void onDataNext(String response) {
                Log.i("order", "orderdetail==" + response);
                LoadingUtil.hideLoading(activity);
                JSONObject jsonObject = (JSONObject) JSON.parse(response);
                if (jsonObject.getString("errorCode").equals("0")) {
                    mPage = 1;
                    getOrderList(1);
                } else {
                    ToastUtils.showShortToast(activity, jsonObject.getString("errorMsg"));
                }
            }
        });
    }
}
