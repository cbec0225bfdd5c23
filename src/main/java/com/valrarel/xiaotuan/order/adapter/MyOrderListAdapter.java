/*
 * Binds each order to a list row: date, status name, line count, payable amount, a nested list of
 * order lines, and action buttons chosen from groupType and orderInfoStatus. Every bind refreshes
 * the shared context field, builds a fresh nested adapter, then hides all buttons before showing
 * the ones the status allows. Taps open logistics, the pay center or the re-buy flow, show a toast
 * through onClick, or call orderDelete, which posts the order id and removes the row when the
 * response reports errorCode "0".
 */
package com.valrarel.xiaotuan.order.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valrarel.baselib.base.AppManager;
import com.valrarel.baselib.base.BaseActivity;
import com.valrarel.baselib.common.utils.RxUtil;
import com.valrarel.baselib.common.utils.ToastUtils;
import com.valrarel.baselib.common.widget.loading.LoadingUtil;
import com.valrarel.baselib.net.BaseDataSubscriber;
import com.valrarel.baselib.net.HttpManager;
import com.valrarel.uikit.widgit.MyPriceTextView;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.goods.utils.IntentUtils;
import com.valrarel.xiaotuan.login.HttpClientApi;
import com.valrarel.xiaotuan.order.bean.OrderBean;
import com.valrarel.xiaotuan.order.bean.OrderStates;
import com.valrarel.xiaotuan.order.view.AddCartDataUi;
import com.valrarel.xiaotuan.pay.bean.PayCenterBean;
import com.valrarel.xiaotuan.webview.utils.PhoneModelUtils;

import java.util.List;
import java.util.Map;

/**
 * Serves as the click listener for the apply-service, remind-delivery and share buttons, but
 * onClick only responds to remind delivery. LoadMoreModule adds the base library's load-more
 * support.
 */
public class MyOrderListAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> implements View.OnClickListener , LoadMoreModule {
    int type;
    /**
     * Set from getContext on each bind and read later by click handlers and the nested list, so it
     * is null until the first row binds.
     */
    Context context;
    /**
     * A value of 1 limits the buttons to checking logistics; any other value applies the full
     * payment, delivery and re-buy rules.
     */
    int groupType;
    /**
     * Replaced on every bind, so it only points at the adapter of the last row bound.
     */
    private OrderGoodsListAdapter subOrderAdapter;


    public MyOrderListAdapter(int layout, int type, int groupType) {
        super(layout);
        this.type = type;
        this.groupType = groupType;

        // Registering these ids lets the base adapter forward taps on cancel and confirm-receipt
        // to an item child click listener set by the owner; this class sets no listener on them.
        addChildClickViewIds(R.id.tv_cancel_order, R.id.tv_confirm_receipt);


    }

    @Override

    protected void convert(BaseViewHolder helper, OrderBean bean) {
        context = getContext();

        //date
        helper.setText(R.id.tv_date, "下单时间：" + bean.createTime);
        //状态
        helper.setText(R.id.tv_state, bean.statusGroupName);

        //金额
        helper.setText(R.id.tv_money_left, "共" + bean.orderChildList.size() + "件" + "  应付金额：");
        MyPriceTextView myPriceTextView = helper.getView(R.id.tv_money);
        myPriceTextView.setText(bean.platformPayPriceYUAN);

        //ListView
        RecyclerView rvDetails = helper.getView(R.id.rv_sub_order);
        initSubOrderRecyclerview(rvDetails, bean.orderChildList);


        TextView tvGoPay = helper.getView(R.id.tv_go_pay);
        TextView tvRemindDelivery = helper.getView(R.id.tv_remind_delivery);
        TextView tvCheckDelivery = helper.getView(R.id.tv_check_delivery);
        TextView tvApplySevice = helper.getView(R.id.tv_apply_sevice);
        TextView tvConfirmReceipt = helper.getView(R.id.tv_confirm_receipt);
        TextView tvDeleteOrder = helper.getView(R.id.tv_delete_order);
        TextView tvBuyAgain = helper.getView(R.id.tv_buy_again);
        TextView tvShare = helper.getView(R.id.tv_share);
        TextView tvCancelOrder = helper.getView(R.id.tv_cancel_order);

        // Row views are recycled, so every button is hidden first; otherwise a button shown for an
        // earlier order would stay visible on this one.
        tvGoPay.setVisibility(View.GONE);
        tvRemindDelivery.setVisibility(View.GONE);
        tvDeleteOrder.setVisibility(View.GONE);
        tvBuyAgain.setVisibility(View.GONE);
        tvCheckDelivery.setVisibility(View.GONE);
        tvApplySevice.setVisibility(View.GONE);
        tvShare.setVisibility(View.GONE);
        tvCancelOrder.setVisibility(View.GONE);
        tvConfirmReceipt.setVisibility(View.GONE);

        tvCheckDelivery.setOnClickListener(v -> {
            IntentUtils.startLogistics(context, bean.orderNo);
        });

        // Group orders only show the logistics button, for goods in transit or received; every
        // other button stays hidden.
        if (groupType == 1) {
            if (bean.orderInfoStatus == OrderStates.TO_GET ||
                    bean.orderInfoStatus == OrderStates.Part_DELIVER ||
                    bean.orderInfoStatus == OrderStates.SIGNED ||
                    bean.orderInfoStatus == OrderStates.DONE) {

                tvCheckDelivery.setVisibility(View.VISIBLE);

            }

        } else {
            // Only the first matching status applies. Status 13 (PROVIDER_TO_CONFIRM) shows
            // remind-delivery and cancel, while status 10 (TO_TEAM), or any value not listed,
            // leaves every button hidden.
            if (bean.orderInfoStatus == OrderStates.TO_PAY ||
                    bean.orderInfoStatus == OrderStates.TO_CONFIRM) {
                tvGoPay.setVisibility(View.VISIBLE);

                tvGoPay.setText("付款");
            } else if (bean.orderInfoStatus == OrderStates.OFFLINE_TO_PAY) {
                tvRemindDelivery.setVisibility(View.VISIBLE);
            } else if (bean.orderInfoStatus == OrderStates.Not_pass ||
                    bean.orderInfoStatus == OrderStates.CANCEL ||
                    bean.orderInfoStatus == OrderStates.Refund_Complete) {
                tvBuyAgain.setVisibility(View.VISIBLE);
            } else if (bean.orderInfoStatus == OrderStates.TO_DELIVER) {
                tvRemindDelivery.setVisibility(View.VISIBLE);
            } else if (bean.orderInfoStatus == OrderStates.CUSTOM_TO_DEAL) {
                tvRemindDelivery.setVisibility(View.VISIBLE);
            } else if (bean.orderInfoStatus == OrderStates.PROVIDER_TO_CONFIRM) {
                tvRemindDelivery.setVisibility(View.VISIBLE);
                tvCancelOrder.setVisibility(View.VISIBLE);
            } else if (bean.orderInfoStatus == OrderStates.TO_GET ||
                    bean.orderInfoStatus == OrderStates.Part_DELIVER) {
                tvCheckDelivery.setVisibility(View.VISIBLE);
                tvConfirmReceipt.setVisibility(View.VISIBLE);
            } else if (bean.orderInfoStatus == OrderStates.SIGNED ||
                    bean.orderInfoStatus == OrderStates.DONE) {
                tvCheckDelivery.setVisibility(View.VISIBLE);
                tvBuyAgain.setVisibility(View.VISIBLE);
            }


            // Copies the order id and number, both price forms and lastTime into the request for
            // the pay center screen.
            tvGoPay.setOnClickListener(view -> {
                PayCenterBean payCenterBean = new PayCenterBean();
                payCenterBean.orderId = bean.id;
                payCenterBean.orderNo = bean.orderNo;
                payCenterBean.totalPriceYUAN = bean.platformPayPriceYUAN;
                payCenterBean.totalPrice = bean.platformPayPrice;
                payCenterBean.lastTime = bean.lastTime;
                IntentUtils.startPayCenter(context, payCenterBean);
            });


            // Routes to onClick, which takes no action for this id.
            tvApplySevice.setOnClickListener(this);

            tvRemindDelivery.setOnClickListener(this);

            // Runs against the foreground activity from AppManager, which must be a BaseActivity
            // for the cast to succeed.
            tvDeleteOrder.setOnClickListener(v -> orderDelete((BaseActivity) AppManager.getInstance().currentActivity(), bean));

            //再次购买

            tvBuyAgain.setOnClickListener(v -> {
                // Only constructing the object is needed here; the instance is not kept.
                new AddCartDataUi((BaseActivity) AppManager.getInstance().currentActivity(), bean.orderNo);
            });

            tvShare.setOnClickListener(this);

        }


    }

    /**
     * Gives the nested list a new layout manager and adapter on every bind and then hands it this
     * order's lines, so nothing from a recycled row's previous order remains.
     */
    private void initSubOrderRecyclerview(RecyclerView rvDetails, List<OrderBean.GoodsList> datas) {

        rvDetails.setLayoutManager(new LinearLayoutManager(context));
        subOrderAdapter = new OrderGoodsListAdapter(R.layout.item_order_sub_list);
        rvDetails.setAdapter(subOrderAdapter);
        subOrderAdapter.setNewInstance(datas);
    }



    /**
     * Updates the label once a second with whole hours and leftover minutes. For 3,725,000 ms,
     * hour is 3725000 / 3600000 = 1 and min is 3725000 / 60000 = 62, then 62 % 60 = 2, giving
     * "付款1:2". Minutes are not zero-padded.
     */
    public void countDown(TextView tvGainCode, long allTime) {
        new CountDownTimer(allTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int min = (int) (millisUntilFinished / 60000L % 60);
                int hour = (int) (millisUntilFinished / (1000 * 60 * 60));
                tvGainCode.setText("付款" + hour + ":" + min);
            }

            @Override
            public void onFinish() {

                tvGainCode.setText("付款");

            }
        }.start();

    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The reminder is only a local toast; no request is sent.
        if (id == R.id.tv_remind_delivery) {
            ToastUtils.showShortToast(context, "提醒成功");
        }
    }


    /**
     * Shows a loading indicator, builds the request map from PhoneModelUtils plus the order id,
     * and ties the call to the activity through RxUtil. Errors go to the activity's
     * httpErrorHandlerImp.
     */
    private void orderDelete(BaseActivity activity, OrderBean bean) {
        LoadingUtil.showLoading(activity);
        Map<String, Object> map = PhoneModelUtils.getMap(activity);
        map.put("orderId", bean.id);

        HttpManager.getInstance().getApi(HttpClientApi.class).orderDelete(map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber<String>(activity.httpErrorHandlerImp) {

                    @Override
                    public void onDataNext(String data) {
                        Log.i("order", "orderdetail==" + data);
                        LoadingUtil.hideLoading(activity);
                        JSONObject jsonObject = (JSONObject) JSON.parse(data);


                        // The body is parsed as JSON; errorCode "0" means success, and any other
                        // code shows errorMsg to the user.
                        if (jsonObject.getString("errorCode").equals("0")) {
                            ToastUtils.showShortToast(activity, "删除成功");
                            // Removes this order from the adapter's data, which drops its row from
                            // the list.
                            remove(bean);
                        } else {
                            ToastUtils.showShortToast(activity, jsonObject.getString("errorMsg"));
                        }

                    }
                });
    }

}
