/*
 * Drives the order detail screen. It reads the order number from the launching intent, fetches the
 * order from the server and parses it into an OrderBean. From that it fills the goods list, the
 * price breakdown, the logistics row and the buttons that depend on the order state. The fetched
 * bean is kept in orderListBean and shared by the click handler and by the cancel, delete and
 * confirm requests, so those rely on the first fetch having succeeded. Cancel and confirm hide
 * some buttons and then fetch the detail again, which re-runs the whole refresh; delete closes the
 * screen instead.
 */
package com.valrarel.xiaotuan.order.viewmodel;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valrarel.baselib.common.utils.RxUtil;
import com.valrarel.baselib.common.utils.SpUtil;
import com.valrarel.baselib.common.utils.ToastUtils;
import com.valrarel.baselib.common.widget.loading.LoadingUtil;
import com.valrarel.baselib.net.BaseDataSubscriber;
import com.valrarel.baselib.net.HttpManager;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.databinding.ActivityOrderDetailBinding;
import com.valrarel.xiaotuan.goods.bean.GoodsBean;
import com.valrarel.xiaotuan.goods.utils.IntentUtils;
import com.valrarel.xiaotuan.goods.utils.WaterMarkBg;
import com.valrarel.xiaotuan.im.manager.ChatInitManager;
import com.valrarel.xiaotuan.login.HttpClientApi;
import com.valrarel.xiaotuan.order.adapter.OrderGoodsListAdapter;
import com.valrarel.xiaotuan.order.bean.OrderBean;
import com.valrarel.xiaotuan.order.bean.OrderStates;
import com.valrarel.xiaotuan.order.ui.OrderDetailActivity;
import com.valrarel.xiaotuan.order.view.AddCartDataUi;
import com.valrarel.xiaotuan.order.view.ConfirmDialogManager;
import com.valrarel.xiaotuan.pay.bean.PayCenterBean;
import com.valrarel.xiaotuan.person.ui.AddTradeAddressActivity;
import com.valrarel.xiaotuan.saleservice.adapter.GoodsMoneyListAdapter;
import com.valrarel.xiaotuan.webview.utils.PhoneModelUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Holds no observable properties of its own; all output is written straight into the activity's
 * binding views.
 */
public class OrderDetailViewModel extends BaseObservable {

    private OrderDetailActivity activity;
    /**
     * Row labels for the price breakdown, indexed 0 to 5 in the order refeshUI builds its rows:
     * payable total, goods total, freight, tax, direct-cut discount and other discount.
     */
    private String[] price = new String[]{"应付总额", "商品总额", "运费", "税费", "直降促销优惠", "其他优惠",};
    /**
     * Null until the first successful detail response and replaced on each reload; read by click,
     * the goods item listener and the order requests.
     */
    private OrderBean orderListBean;
    private BaseQuickAdapter<OrderBean.GoodsList, BaseViewHolder> goodsAdapter;   //商品列表
    private BaseQuickAdapter<GoodsBean, BaseViewHolder> dataAdapter;
    /**
     * Backing list of dataAdapter; refeshUI clears and refills this same instance, so the adapter
     * sees the new rows after notifyDataSetChanged.
     */
    private List<GoodsBean> priceList = new ArrayList<>();
    /**
     * Taken from the intent once and reused as the key for every detail fetch, including the
     * reloads after cancel and confirm.
     */
    private String orderNo;
    private int orderId;
    /**
     * Read from the intent with 0 as the default; a value of 1 hides the bottom button bar.
     */
    private int groupType;

    /**
     * Constructing the model starts the whole load at once: title, intent extras, both lists and
     * the detail request.
     */
    public OrderDetailViewModel(OrderDetailActivity activity) {
        this.activity = activity;
        initData();
    }

    /**
     * Both lists are wired up before the request is sent, so their adapters exist when the
     * response arrives and refeshUI writes into them.
     */
    private void initData() {
        activity.binding.include.normalTitle.setText("订单详情");
        orderId = activity.getIntent().getIntExtra("orderId", 0);
        orderNo = activity.getIntent().getStringExtra("orderNo");
        groupType = activity.getIntent().getIntExtra("groupType", 0);
        initRecyclerview();
        initOrderRecyclerview();
        getOrderDetail();

    }

    private void initOrderRecyclerview() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        activity.binding.rvBuy.setLayoutManager(linearLayoutManager);
        goodsAdapter = new OrderGoodsListAdapter(R.layout.item_order_sub_list);
        activity.binding.rvBuy.setAdapter(goodsAdapter);
        // The position indexes orderChildList of the current bean, which is the same list handed
        // to the adapter, so row and goods match; the goods id and secKill flag go to the goods
        // detail screen.
        goodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            IntentUtils.startGoodsDetailActivity(activity,
                    orderListBean.orderChildList.get(position).goodsId,
                    orderListBean.orderChildList.get(position).secKill);
        });
        // Done once at setup; setOrderState changes buttons inside the bar but never rlBottom
        // itself.
        if (groupType == 1) {
            activity.binding.rlBottom.setVisibility(View.GONE);
        }

    }

    /**
     * Sets up the price breakdown list, which stays empty until refeshUI fills priceList.
     */
    public void initRecyclerview() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        activity.binding.rvPayMessages.setLayoutManager(linearLayoutManager);
        dataAdapter = new GoodsMoneyListAdapter(R.layout.item_pay_detail, priceList, activity);
        activity.binding.rvPayMessages.setAdapter(dataAdapter);
    }

    /**
     * Except for the pay-number copy, the address row, the team phone and the remind toast, each
     * case reads orderListBean, so those buttons rely on the detail having loaded.
     */
    public void click(View v) {
        switch (v.getId()) {
            case R.id.tv_pay_order_copy:
                PhoneModelUtils.copyContentToClipboard(activity, activity.binding.tvPayOrder.getText().toString());
                break;
            case R.id.tv_order_copy:
                // A null payment type name becomes an empty string, while the other fields are
                // concatenated as they are, so a null there shows as the text null.
                String text = "订单编号:" + orderListBean.orderNo + "\n" +
                        "支付方式:" + (orderListBean.orderPayTypeName == null ? "" : orderListBean.orderPayTypeName) + "\n" +
                        "交易单号:" + orderListBean.orderPayNo + "\n" +
                        "下单时间:" + orderListBean.createTime;
                PhoneModelUtils.copyContentToClipboard(activity, text);
                break;
            case R.id.tv_kefu:
                // The message goes into a static field of ChatInitManager rather than an argument,
                // and it is set just before the chat view is started.
                ChatInitManager.message = "订单编号:" + orderListBean.orderNo + "\n" +
                                "下单时间:" + orderListBean.createTime + "\n" +
                                "订单状态:" + orderListBean.statusGroupName;
                ChatInitManager.getInstance().startServerView(activity, true);
                break;
            case R.id.rl_user_address:
                Intent intent = new Intent(activity, AddTradeAddressActivity.class);
                intent.putExtra("title", "修改地址");
                activity.startActivity(intent);
                break;
            // Copies the payable amount in both yuan and raw form, plus lastTime, which
            // setOrderState also uses to start the countdown.
            case R.id.tv_go_pay:
                PayCenterBean payCenterBean = new PayCenterBean();
                payCenterBean.orderId = orderListBean.id;
                payCenterBean.orderNo = orderListBean.orderNo;
                payCenterBean.totalPriceYUAN = orderListBean.platformPayPriceYUAN;
                payCenterBean.totalPrice = orderListBean.platformPayPrice;
                payCenterBean.lastTime = orderListBean.lastTime;
                IntentUtils.startPayCenter(activity, payCenterBean);
                break;
            case R.id.tv_team_kefu:
                // The number comes from shared preferences under team_phone, not from the order.
                PhoneModelUtils.callPhone(activity, SpUtil.find("team_phone"));
                break;
            case R.id.tv_remind_delivery:
                ToastUtils.showShortToast(activity, "提醒成功");
                break;
            case R.id.tv_cancel_order:
                // The request runs only from the confirm callback; the dialog's other callback is
                // null.
                ConfirmDialogManager.showConfirmDialog(activity, () -> {
                    orderCancel();
                }, null, "亲，您确认取消订单吗", "取消", "确认");
                break;
            case R.id.tv_apply_sevice:
                // The screen closes right after starting the after-sales flow, so going back does
                // not return to this detail.
                IntentUtils.startChooseSalesType(activity, orderListBean.orderInfoStatus, orderListBean.orderNo);
                activity.finish();
                break;
            case R.id.tv_check_delivery:
            // Both the button and the logistics row open the same tracking screen by order number.
            case R.id.rl_logistics:
                IntentUtils.startLogistics(activity, orderListBean.orderNo);
                break;
            case R.id.tv_buy_again:
                // The object is built with the activity and the order number and is not kept after
                // the case ends.
                AddCartDataUi addCartDataUi = new AddCartDataUi(activity, orderListBean.orderNo);
                break;
            case R.id.tv_delete_order:
                orderDelete();
                break;
            case R.id.tv_confirm_receipt:
                orderConfirm();
                break;
        }
    }

    /**
     * 订单详情
     */
    private void getOrderDetail() {
        // The loading dialog is hidden in onDataNext whether or not errorCode is 0.
        LoadingUtil.showLoading(activity);
        // Base parameters come from PhoneModelUtils.getMap; only orderNo is added.
        Map<String, Object> map = PhoneModelUtils.getMap(activity);
        map.put("orderNo", orderNo);
        HttpManager.getInstance().getApi(HttpClientApi.class).orderDetail(map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber(activity.httpErrorHandlerImp) {

                    @Override
                    public void onDataNext(String string) {

                        Log.i("order", "orderdetail==" + string);
                        LoadingUtil.hideLoading(activity);
                        // The body is parsed as a JSON object and must carry errorCode; it is
                        // compared as text, so only the string 0 counts as success.
                        JSONObject responseJson = (JSONObject) JSONObject.parse(string);
                        if (responseJson.getString("errorCode").equals("0")) {
                            JSONObject data = responseJson.getJSONObject("data");
                            // data is serialized back to text and bound to OrderBean, while the
                            // raw JSONObject is also passed on for fields read by key, such as the
                            // logistics block.
                            orderListBean = JSON.parseObject(data.toString(), OrderBean.class);
                            //订单列表  商品列表
                            goodsAdapter.setNewInstance(orderListBean.orderChildList);
                            refeshUI(activity.binding, data);
                        } else {
                            ToastUtils.showShortToast(activity, responseJson.getString("errorMsg"));
                        }
                    }
                });
    }


    /**
     * 取消订单
     */
    private void orderCancel() {
        LoadingUtil.showLoading(activity);
        Map<String, Object> map = PhoneModelUtils.getMap(activity);
        // Cancel, delete and confirm all identify the order by the numeric id from the loaded
        // bean, not by orderNo.
        map.put("orderId", orderListBean.id);
        HttpManager.getInstance().getApi(HttpClientApi.class).orderCancel(map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber(activity.httpErrorHandlerImp) {

                    @Override
                    public void onDataNext(String string) {
                        Log.i("order", "orderdetail==" + string);
                        LoadingUtil.hideLoading(activity);
                        JSONObject responseJson = (JSONObject) JSONObject.parse(string);
                        if (responseJson.getString("errorCode").equals("0")) {
                            // setOrderState mostly only turns buttons visible, so the cancel, pay
                            // and remind buttons are hidden here before the reload. Otherwise they
                            // would stay shown from the previous state.
                            activity.binding.tvCancelOrder.setVisibility(View.GONE);
                            activity.binding.tvGoPay.setVisibility(View.GONE);
                            activity.binding.tvRemindDelivery.setVisibility(View.GONE);
                            getOrderDetail();
                        } else {
                            ToastUtils.showShortToast(activity, responseJson.getString("errorMsg"));
                        }
                    }
                });
    }

    /**
     * 删除订单
     */
    private void orderDelete() {
        LoadingUtil.showLoading(activity);
        Map<String, Object> map = PhoneModelUtils.getMap(activity);
        map.put("orderId", orderListBean.id);
        HttpManager.getInstance().getApi(HttpClientApi.class).orderDelete(map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber(activity.httpErrorHandlerImp) {

                    @Override
                    public void onDataNext(String string) {
                        Log.i("order", "orderdetail==" + string);
                        LoadingUtil.hideLoading(activity);
                        JSONObject responseJson = (JSONObject) JSONObject.parse(string);
                        if (responseJson.getString("errorCode").equals("0")) {
                            ToastUtils.showShortToast(activity, "删除成功");
                            // On success the screen closes and no reload follows.
                            activity.finish();

                        } else {
                            ToastUtils.showShortToast(activity, responseJson.getString("errorMsg"));
                        }
                    }
                });
    }


    /**
     * 订单确认
     */
    private void orderConfirm() {
        LoadingUtil.showLoading(activity);
        Map<String, Object> map = PhoneModelUtils.getMap(activity);
        map.put("orderId", orderListBean.id);
        HttpManager.getInstance().getApi(HttpClientApi.class).orderConfirm(map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber(activity.httpErrorHandlerImp) {

                    @Override
                    public void onDataNext(String string) {
                        Log.i("order", "orderdetail==" + string);
                        LoadingUtil.hideLoading(activity);
                        JSONObject responseJson = (JSONObject) JSONObject.parse(string);
                        if (responseJson.getString("errorCode").equals("0")) {
                            // Only the receipt button is hidden before the reload; the next
                            // setOrderState shows whatever the new state calls for.
                            activity.binding.tvConfirmReceipt.setVisibility(View.GONE);
                            getOrderDetail();
                        } else {
                            ToastUtils.showShortToast(activity, responseJson.getString("errorMsg"));
                        }
                    }
                });
    }

    private void refeshUI(ActivityOrderDetailBinding binding, JSONObject data) {
        // The watermark is drawn only when brandPerson is exactly 1.
        if (orderListBean.brandPerson == 1) {
            WaterMarkBg.setWaterMark(activity.binding.tvMark, activity, 1);
        }
        binding.tvOrderNum.setText(orderListBean.orderNo);
        binding.tvPayOrder.setText(orderListBean.orderPayNo);    //交易单号
        binding.tvPayWay.setText(orderListBean.orderPayTypeName); //支付方式
        binding.tvOrderDate.setText(orderListBean.createTime);
        binding.tvUserName.setText(orderListBean.consignee);
        binding.tvUserPhone.setText(orderListBean.consigneePhone);
        binding.tvMarkMsg.setText(orderListBean.remark);
        // Address parts are joined without separators, and a null part appears as the text null.
        binding.tvUserAddress.setText("地址：" + orderListBean.province + orderListBean.city +
                orderListBean.area + orderListBean.address);

        // Any exception while reading logistics is printed and hides the logistics row, so the
        // price rows and order state below are still filled.
        try {
            JSONObject wuliu = data.getJSONObject("valrarelCenterLogisticsTrackVO");
            if (wuliu != null) {
                activity.binding.rlLogistics.setVisibility(View.VISIBLE);
                // Only the first tracking entry is shown; an empty data array throws here and the
                // catch hides the row.
                JSONObject json = (JSONObject) wuliu.getJSONArray("data").get(0);
                activity.binding.tvLogistics.setText("物流信息：" + json.getString("status"));
                activity.binding.tvLogisticsTime.setText(json.getString("time"));
            } else {
                activity.binding.rlLogistics.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
            activity.binding.rlLogistics.setVisibility(View.GONE);
        }
        //应付总金额
        GoodsBean goodsBean = new GoodsBean();
        goodsBean.goodsName = price[0];
        // Each row keeps its label in goodsName and its formatted amount in goodsType; freight
        // gets a plus sign and the two discounts a minus sign.
        goodsBean.goodsType = "¥" + orderListBean.platformPayPriceYUAN;

        //商品总价
        GoodsBean zprice = new GoodsBean();
        zprice.goodsName = price[1];
        zprice.goodsType = "¥" + orderListBean.teamGoodsTotalPriceYUAN;
        //运费
        GoodsBean freight = new GoodsBean();
        freight.goodsName = price[2];
        freight.goodsType = "+ ¥" + orderListBean.platformFrightPriceYUAN;
        //税费
        GoodsBean tax = new GoodsBean();
        tax.goodsName = price[3];
        tax.goodsType = "¥" + orderListBean.platformTaxPriceYUAN;
        //直降
        GoodsBean jiangprice = new GoodsBean();
        jiangprice.goodsName = price[4];
        jiangprice.goodsType = "-¥" + orderListBean.platformTbPriceYUAN;
        //其他
        GoodsBean other = new GoodsBean();
        other.goodsName = price[5];
        other.goodsType = "-¥" + orderListBean.platformOperateTbPriceYUAN;

        // The first three rows are always listed; tax and the two discounts are skipped only when
        // their text is exactly ¥0 or -¥0. For example, a tax value printing as 0 gives ¥0 and is
        // dropped, while one printing as 0.00 gives ¥0.00 and stays.
        priceList.clear();
        priceList.add(goodsBean);
        priceList.add(zprice);
        priceList.add(freight);
        if (!tax.goodsType.equals("¥0")) {
            priceList.add(tax);
        }

        if (!jiangprice.goodsType.equals("-¥0")) {
            priceList.add(jiangprice);
        }
        if (!other.goodsType.equals("-¥0")) {
            priceList.add(other);
        }
        dataAdapter.notifyDataSetChanged();


        // State is applied last, after all fields and price rows, using the numeric
        // orderInfoStatus.
        setOrderState(orderListBean.orderInfoStatus);


    }

    /**
     * The first chain places the status title. TO_GET shows it centered with a truck icon, and any
     * state of 50 or more hides the top icon, state text and countdown views and shows it centered
     * with a finished icon. All other states put it in tvState. TO_GET is tested before the
     * 50-or-more branch, so it takes that branch even if its value is 50 or more.
     */
    private void setOrderState(int orderState) {
        if (orderState == OrderStates.TO_GET) {
            activity.binding.ivState.setVisibility(View.GONE);
            activity.binding.tvStateCenter.setText(orderListBean.statusGroupName);
            activity.binding.tvStateCenter.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.car_fahuo, 0, 0, 0);

        } else if (orderState >= 50) {
            activity.binding.ivState.setVisibility(View.GONE);
            activity.binding.tvState.setVisibility(View.GONE);
            activity.binding.tvPayTime.setVisibility(View.GONE);
            activity.binding.tvPayTimeLeft.setVisibility(View.GONE);
            activity.binding.tvStateCenter.setText(orderListBean.statusGroupName);
            activity.binding.tvStateCenter.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.trade_over, 0, 0, 0);
        } else {
            activity.binding.tvState.setText(orderListBean.statusGroupName);

        }

        // The second chain picks buttons, subtitle and top image, and only the first matching
        // branch runs; a state matching none leaves them as they were.
        if (orderState == OrderStates.TO_PAY || orderState == OrderStates.TO_CONFIRM) {
            activity.binding.tvGoPay.setVisibility(View.VISIBLE);
            activity.binding.tvCancelOrder.setVisibility(View.VISIBLE);
            activity.binding.tvSureTime.setText("应付金额：¥" + orderListBean.platformPayPriceYUAN);
            activity.binding.tvPayTime.setVisibility(View.VISIBLE);
            activity.binding.tvPayTimeLeft.setText("支付剩余");
            // The countdown starts from the bean's lastTime, the same value handed to the pay
            // center.
            activity.binding.tvPayTime.start(orderListBean.lastTime);

            // The top image goes into ivState, which the first chain hides for TO_GET and for
            // states of 50 or more.
            Glide.with(activity).load(R.mipmap.order_pay_time).into(activity.binding.ivState);

        } else if (orderState == OrderStates.OFFLINE_TO_PAY) {
            activity.binding.tvRemindDelivery.setVisibility(View.VISIBLE);
            activity.binding.tvBuyAgain.setVisibility(View.VISIBLE);
            activity.binding.tvCancelOrder.setVisibility(View.VISIBLE);
            activity.binding.tvSureTime.setText("应付金额：¥" + orderListBean.platformPayPriceYUAN);

            Glide.with(activity).load(R.mipmap.order_pay_time).into(activity.binding.ivState);
        } else if (orderState == OrderStates.Not_pass) {
            activity.binding.tvBuyAgain.setVisibility(View.VISIBLE);
            activity.binding.tvSureTime.setText("预计48小时内完成发货");

            Glide.with(activity).load(R.mipmap.tosend).into(activity.binding.ivState);
        } else if (orderState == OrderStates.TO_DELIVER) {
            activity.binding.tvRemindDelivery.setVisibility(View.VISIBLE);
            activity.binding.tvApplySevice.setVisibility(View.VISIBLE);
            activity.binding.tvBuyAgain.setVisibility(View.VISIBLE);
            activity.binding.tvSureTime.setText("预计48小时内完成发货");

            Glide.with(activity).load(R.mipmap.tosend).into(activity.binding.ivState);
        } else if (orderState == OrderStates.CUSTOM_TO_DEAL || orderState == OrderStates.PROVIDER_TO_CONFIRM) {
            activity.binding.tvRemindDelivery.setVisibility(View.VISIBLE);
            activity.binding.tvCancelOrder.setVisibility(View.VISIBLE);
            activity.binding.tvBuyAgain.setVisibility(View.VISIBLE);
            activity.binding.tvSureTime.setText("预计48小时内完成发货");

            Glide.with(activity).load(R.mipmap.car_fahuo).into(activity.binding.ivState);


        } else if (orderState == OrderStates.TO_GET || orderState == OrderStates.Part_DELIVER) {

            // Part_DELIVER shares TO_GET's buttons, including confirm receipt, which orderConfirm
            // hides again before reloading.
            activity.binding.tvCheckDelivery.setVisibility(View.VISIBLE);
            activity.binding.tvApplySevice.setVisibility(View.VISIBLE);
            activity.binding.tvBuyAgain.setVisibility(View.VISIBLE);
            activity.binding.tvConfirmReceipt.setVisibility(View.VISIBLE);

            Glide.with(activity).load(R.mipmap.car_fahuo).into(activity.binding.ivState);


        } else if (orderState == OrderStates.Refund_Complete || orderState == OrderStates.CANCEL) {
            // These states offer only buy again and clear the subtitle text.
            activity.binding.tvBuyAgain.setVisibility(View.VISIBLE);
            activity.binding.tvSureTime.setText("");


        } else if (orderState == OrderStates.SIGNED) {
            activity.binding.tvCheckDelivery.setVisibility(View.VISIBLE);
            activity.binding.tvApplySevice.setVisibility(View.VISIBLE);
            activity.binding.tvBuyAgain.setVisibility(View.VISIBLE);

        } else if (orderState == OrderStates.DONE) {
            activity.binding.tvCheckDelivery.setVisibility(View.VISIBLE);
            activity.binding.tvBuyAgain.setVisibility(View.VISIBLE);

        }

        // Both branches disable the address row and hide its arrow, so the result is the same for
        // every state.
        if (orderState == OrderStates.TO_DELIVER || orderState == OrderStates.TO_PAY ||
                orderState == OrderStates.CUSTOM_TO_DEAL || orderState == OrderStates.PROVIDER_TO_CONFIRM) {
            activity.binding.rlUserAddress.setEnabled(false);
            activity.binding.ivUserArrow.setVisibility(View.GONE);
        } else {
            activity.binding.rlUserAddress.setEnabled(false);
            activity.binding.ivUserArrow.setVisibility(View.GONE);
        }
    }
}
