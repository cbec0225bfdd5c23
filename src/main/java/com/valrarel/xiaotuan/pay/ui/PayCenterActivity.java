/*
 * Runs payment for one order; the PayCenterBean that arrives as "orderBean" drives the countdown,
 * the price label and every server call. initView builds a single-select list, then payTypeList
 * fills it with the server's methods, and tapping one stores its code in payId and enables the pay
 * button. onClick sends code 5 to the offline page and 20 to WXManager, and passes any other code
 * to pay, which asks payDo for channel data and starts the matching SDK. Results come back through
 * mHandler, onActivityResult, the EventBus or onResume, and queryPay decides success from the
 * server's boolean data flag.
 */
package com.valrarel.xiaotuan.pay.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;
import com.valrarel.baselib.base.AppManager;
import com.valrarel.baselib.base.BaseActivity;
import com.valrarel.baselib.common.utils.RxUtil;
import com.valrarel.baselib.common.utils.TagEvent;
import com.valrarel.baselib.common.utils.ToastUtils;
import com.valrarel.baselib.common.widget.dialogfragment.BaseDialogFragment;
import com.valrarel.baselib.common.widget.dialogfragment.CommonDialog;
import com.valrarel.baselib.common.widget.dialogfragment.ViewHolder;
import com.valrarel.baselib.common.widget.loading.LoadingUtil;
import com.valrarel.baselib.net.BaseDataSubscriber;
import com.valrarel.baselib.net.HttpManager;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.databinding.ActivityPayCenterBinding;
import com.valrarel.xiaotuan.goods.bean.GoodsBean;
import com.valrarel.xiaotuan.goods.utils.IntentUtils;
import com.valrarel.xiaotuan.login.HttpClientApi;
import com.valrarel.xiaotuan.order.ui.OrderDetailActivity;
import com.valrarel.xiaotuan.pay.alipay.PayResult;
import com.valrarel.xiaotuan.pay.bean.PayCenterBean;
import com.valrarel.xiaotuan.pay.wx.Constants;
import com.valrarel.xiaotuan.pay.wx.WXManager;
import com.valrarel.xiaotuan.webview.utils.PhoneModelUtils;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayCenterActivity extends BaseActivity {
    /**
     * Payment methods stored as GoodsBean: goodsName is payName, goodsType the icon URL,
     * goodsSubName the offline minimum in yuan as text, id the method code and is_check the
     * selection flag.
     */
    private ArrayList<GoodsBean> payDatalist = new ArrayList<>();
    private BaseQuickAdapter<GoodsBean, BaseViewHolder> payAdapter;
    private int current_position;
    private int[] images = new int[]{R.mipmap.pay_wx, R.mipmap.pay_zfb, R.mipmap.pay_off_line,R.mipmap.yinlian};
    private String[] titles = new String[]{"微信支付", "支付宝支付", "银联支付","线下支付"};
    private ActivityPayCenterBinding binding;
    private PayCenterBean bean;
    /**
     * Code of the selected method; it stays 0 until a row is tapped, and onResume queries with
     * whatever value it holds.
     */
    private int payId;

    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Created on the main thread, so the no-argument Handler binds to the main looper and receives
     * the Alipay result posted from aliPay's worker thread.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // Only status "9000" leads to the server check with pay type 4; every other
                    // status shows the failure toast.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        queryPay(4);
                    } else {
                        ToastUtils.showShortToast(activity, "支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @SuppressLint("CheckResult")
    @Override
    public void initView() {
        super.initView();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pay_center);
        binding.include.normalTitle.setText("支付中心");
        EventBus.getDefault().register(this);
        // Required: the countdown, the price label and every request read fields of this bean.
        bean = (PayCenterBean) getIntent().getSerializableExtra("orderBean");

        binding.btPay.setOnClickListener(this);
        binding.include.normalTitleBack.setOnClickListener(this);
        binding.tvCountDown.start(bean.lastTime);
        binding.tvPayPrice.setText(bean.totalPriceYUAN);
        // The adapter must exist before payTypeList runs, because its response handler passes the
        // list to payAdapter.
        initPayRecyClerview();
        payTypeList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TagEvent event) {
        // Only event 100804 is handled here; a non-zero second value shows the failure toast,
        // while zero shows nothing.
        if (event.getData() == 100804) {
            if (event.getData2()!=0) {
                ToastUtils.showShortToast(activity,"支付失败");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first display with payId 0 and each return from a
        // payment app, so a confirmed payment closes this screen without further input.
        queryPay(payId);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initPayRecyClerview() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.rvPayWay.setLayoutManager(linearLayoutManager);
        payAdapter = new BaseQuickAdapter<GoodsBean, BaseViewHolder>(R.layout.item_pay_way_list) {
            @Override
            protected void convert(BaseViewHolder helper, GoodsBean people) {
                ImageView mImageView = helper.getView(R.id.tv_title);
                ImageView checkView = helper.getView(R.id.iv_check);

                View layout = helper.getView(R.id.cons_layout);

                // goodsType carries the icon URL taken from picUrl, not a type.
                Glide.with(activity).load(people.goodsType).into(mImageView);

                if (people.id == 5) {//等于线下支付
                    String goodsSubName = people.goodsSubName;//线下支付最低金额（元）
                    // Integer division truncates, so totalPrice 9950 gives 99; with a minimum of
                    // "100" the check mark hides and the row is disabled, while 10000 gives 100
                    // and passes.
                    if (bean.totalPrice / 100 < Integer.parseInt(goodsSubName)) {//订单金额小于基数，不显示，不可点击
                        checkView.setVisibility(View.GONE);
                        layout.setEnabled(false);

                    } else {//订单金额大于基数，可正常显示
                        checkView.setVisibility(View.VISIBLE);
                        layout.setEnabled(true);

                    }
                }else{
                    // Every method other than offline is always selectable.
                    checkView.setVisibility(View.VISIBLE);
                    layout.setEnabled(true);

                }
                // The icon only mirrors is_check; the click listener is what keeps a single row
                // checked.
                if (people.is_check) {
                    checkView.setImageResource(R.mipmap.address_check);
                }else{
                    checkView.setImageResource(R.mipmap.address_un_check);
                }

            }
        };

        binding.rvPayWay.setAdapter(payAdapter);
        payAdapter.setOnItemClickListener((adapter, view, position) -> {
            current_position = position;
            // Repeats the minimum check from convert; below the minimum the click returns early,
            // so payId and the check marks keep their previous values.
            if (payDatalist.get(position).id == 5) {
                String goodsSubName = payDatalist.get(position).goodsSubName;//线下支付最低金额（元）
                if (bean.totalPrice / 100 < Integer.parseInt(goodsSubName)) {//订单金额小于基数，不显示，不可点击
                    return;
                }
            }
            payId = payDatalist.get(position).id;
            // Clears every other row so exactly one method stays checked; for example, tapping row
            // 2 sets only payDatalist[2].is_check.
            for (int i = 0; i < payDatalist.size(); i++) {
                if (i == position) {
                    payDatalist.get(position).is_check = true;
                } else {
                    payDatalist.get(i).is_check = false;
                }
            }
            // Enables the pay button once a valid method is chosen.
            binding.btPay.setEnabled(true);
            payAdapter.notifyDataSetChanged();
        });
    }

    @SuppressLint("CheckResult")
    private void payTypeList() {
        // Requests the methods for this order, adding orderPrice and orderId to the device map
        // from PhoneModelUtils.
        LoadingUtil.showLoading(activity);
        Map<String, Object> map = PhoneModelUtils.getMap(activity);
        HttpClientApi api = HttpManager.getInstance().getApi(HttpClientApi.class);
        map.put("orderPrice", bean.totalPrice);
        map.put("orderId", bean.orderId);

        api.payTypeList(map).compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber<String>(activity.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String s) {
                        Log.i("order", "orderpaylist==" + s);
                        LoadingUtil.hideLoading(activity);
                        JSONObject jsonObject = (JSONObject) JSON.parse(s);
                        // Expects errorCode "0", with data.payTypeVOList holding payName, picUrl
                        // and code for each entry, and a single data.minTotalPrice for the whole
                        // order.
                        if (jsonObject.getString("errorCode").equals("0")) {
                            JSONObject jsonData = jsonObject.getJSONObject("data");
                            JSONArray jsonArray = jsonData.getJSONArray("payTypeVOList");
                            for (int i = 0; i < jsonArray.size(); i++) {
                                JSONObject data = (JSONObject) jsonArray.get(i);
                                // Inside the loop this local bean shadows the PayCenterBean field.
                                GoodsBean bean = new GoodsBean();
                                bean.goodsName = data.getString("payName");
                                bean.goodsType = data.getString("picUrl");
                                // The order-wide minTotalPrice is copied into every row after
                                // division by 100, so 10000 becomes "100"; convert and the click
                                // listener parse it back with Integer.parseInt.
                                bean.goodsSubName = "" + jsonData.getInteger("minTotalPrice") / 100;
                                bean.id = data.getInteger("code");
                                payDatalist.add(bean);
                            }
                            // Rows are appended to the existing payDatalist, so each call adds the
                            // full set again.
                            payAdapter.setNewInstance(payDatalist);

                        } else {
                            ToastUtils.showShortToast(activity, jsonObject.getString("errorMsg"));
                        }

                    }

                });

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.normal_title_back:
                showConfirmDialog();
                break;
            // Codes 5 and 20 are handled inside the app; every other selected code goes through
            // payDo in pay.
            case R.id.bt_pay:
                //线下支付跳转线下支付页面
                if (payId == 5) {
                    Intent intent = new Intent(this, PayOfflineActivity.class);
                    intent.putExtra("orderBean", bean);
                    startActivity(intent);
                } else if (payId == 20) {
                    // The outcome is picked up by onResume, which queries with payId, here 20.
                    WXManager.payWXMiniProgram(activity,bean.orderId);
                } else {
                    pay(payId);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Consumes the back key release, so the screen closes only through the dialog's left
        // button.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            showConfirmDialog();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Shared by the title back button and the back key. The right button only dismisses the
     * dialog; the left one opens the order list with arguments 1 and 0 and finishes this screen.
     */
    private void showConfirmDialog() {
        CommonDialog.newInstance()
                .setLayoutId(R.layout.dialog_confirm)
                .setConvertListener((ViewHolder holder, BaseDialogFragment dialogFragment) -> {
                    TextView tv_left = holder.getView(R.id.tv_left);
                    holder.getView(R.id.tv_right).setOnClickListener(view -> {
                        dialogFragment.dismiss();
                    });
                    tv_left.setOnClickListener(view -> {
                        IntentUtils.startOrderList(activity, 1, 0);
                        finish();
                    });
                })
                .setDimAmout(0.3f)
                .setAnimStyle(R.style.PopupWindow)
                .setMargin(35)
                .setShowBottom(false)
                .setOutCancel(true)
                .show(getSupportFragmentManager());
    }


    @SuppressLint("CheckResult")
    private void pay(int type) {
        // Posts orderId and payType to payDo, then starts the SDK that matches the method code,
        // using the channel data the server returns.
        dialogHandlerImp.showDialog();
        Map<String, Object> map = PhoneModelUtils.getMap(activity);
        HttpClientApi api = HttpManager.getInstance().getApi(HttpClientApi.class);
        map.put("orderId", bean.orderId);
        map.put("payType", type);

        api.payDo(map).compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber<String>(activity.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String s) {
                        Log.i("order", "orderpaylist==" + s);
                        dialogHandlerImp.dismissDialog();
                        JSONObject jsonObject = (JSONObject) JSON.parse(s);
                        if (jsonObject.getString("errorCode").equals("0")) {
                            JSONObject jsonData = jsonObject.getJSONObject("data");
                            // Read for every type, but only the 12 to 15 branches use
                            // appPayRequest; types 4, 7 and 3 read from data itself.
                            JSONObject jsonData2 = jsonData.getJSONObject("appPayRequest");
                            // Mapping from type to SDK: 4 is Alipay with aliPayRet; 15 and 7 are
                            // UnionPay, with tn taken from appPayRequest and from data
                            // respectively; 12, 13 and 14 use the unified plugin on channels "01",
                            // "04" and "02"; 3 is WeChat.
                            switch (type) {
                                case 4:
                                    //支付宝支付
                                    aliPay(jsonData.getString("aliPayRet"));
                                    break;
                                case 15:
                                    //银联支付
                                    unionPay(jsonData2.getString("tn"), "00");
                                    break;
                                case 12:
                                    //银联商务统一支付
                                    payWXAliPay(jsonData2.toString(),"01");
                                    break;
                                case 13:
                                    //银联商务统一支付
                                    payWXAliPay(jsonData2.toString(),"04");
                                    break;
                                case 14:
                                    //银联商务统一支付
                                    payWXAliPay(jsonData2.toString(),"02");
                                    break;
                                case 7:
                                    //银联支付
                                    unionPay(jsonData.getString("tn"), "00");
                                    break;
                                case 3:
                                    //微信App支付
                                    WXPay(jsonData);
                                // Case 3 reaches here without a break, and default only breaks, so
                                // nothing more runs.
                                default:
                                    break;
                            }

                        } else {
                            ToastUtils.showShortToast(activity, jsonObject.getString("errorMsg"));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.i("order", "orderpaylist==" + e.toString());
                    }
                });

    }

    @SuppressLint("CheckResult")
    private void queryPay(int type) {
        // Asks the server whether the order has been paid through the given type; success depends
        // only on the boolean data field.
        dialogHandlerImp.showDialog();
        Map<String, Object> map = PhoneModelUtils.getMap(activity);
        HttpClientApi api = HttpManager.getInstance().getApi(HttpClientApi.class);
        map.put("orderId", bean.orderId);
        map.put("payType", type);

        api.queryPay(map).compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber<String>(activity.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String s) {
                        Log.i("order", "orderpaylist==" + s);
                        dialogHandlerImp.dismissDialog();
                        JSONObject jsonObject = (JSONObject) JSON.parse(s);
                        String errorCode = jsonObject.getString("errorCode");
                        // When true, it opens the success page with orderNo, closes any
                        // OrderDetailActivity through AppManager and finishes itself, so no later
                        // resume queries again.
                        if (jsonObject.getBoolean("data")) {
                            ToastUtils.showShortToast(activity, "支付成功");
                            IntentUtils.startPaySuccess(activity, "success", bean.orderNo);
                            AppManager.getInstance().finishActivity(OrderDetailActivity.class);
                            finish();
                        } else {
                            ToastUtils.showShortToast(activity, jsonObject.getString("errorMsg"));
                        }
                    }
                });

    }

    /**
     * 支付宝支付业务
     *
     * @param payInfo 后台返回的支付订单签名字符串
     */
    private void aliPay(final String payInfo) {
        // PayTask.payV2 blocks until Alipay finishes, so it runs on a new thread and hands its
        // result map to mHandler under SDK_PAY_FLAG for handling on the main thread.
        Runnable payRunnable = () -> {
            // 构造PayTask 对象
            PayTask alipay = new PayTask(activity);
            // 调用支付接口，获取支付结果
            Map<String, String> result = alipay.payV2(payInfo, true);
            Log.i("msp", result.toString());

            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 银联商务统一支付业务
     *
     * @param payInfo 后台返回的支付数据
     * @param type 支付渠道
     */
    private void payWXAliPay(final String payInfo,String type) {
        // Passes the server's appPayRequest JSON unchanged as payData, with the caller's channel
        // code.
        UnifyPayRequest request = new UnifyPayRequest();
        request.payChannel = type;
        request.payData = payInfo;
        UnifyPayPlugin.getInstance(this).sendPayRequest(request);
    }

    /**
     * 微信支付业务
     *
     * @param dataJson
     */
    private void WXPay(JSONObject dataJson) {
        //创建支付应用对象
        final IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        //注册到微信
        api.registerApp(Constants.APP_ID);

        // Fields are copied one to one from the payDo data keys appid, partnerid, prepayid,
        // noncestr, timestamp, package and sign.
        PayReq request = new PayReq();
        request.appId = dataJson.getString("appid");
        request.partnerId = dataJson.getString("partnerid");
        request.prepayId = dataJson.getString("prepayid");
        request.nonceStr = dataJson.getString("noncestr");
        request.timeStamp = dataJson.getString("timestamp");
        request.packageValue = dataJson.getString("package");
        request.sign = dataJson.getString("sign");
        api.sendReq(request);
    }

    /**
     * 银联支付业务
     *
     * @param tn 交易码
     */
    private void unionPay(String tn, String type) {
        // Starts UnionPay with the server's tn and mode; the outcome comes back through
        // onActivityResult.
        UPPayAssistEx.startPay(activity, null, null, tn, type);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without an Intent are ignored; every other result is read as a UnionPay reply
        // under "pay_result".
        if (data == null) {
            return;
        }
        //银联返回接收

        String payResult = data.getExtras().getString("pay_result");
        Log.i("order", "orderpaylist==" + payResult);
        String str = "";
        // Matching ignores case. Only "success" triggers queryPay(7), for UnionPay types 7 and 15
        // alike, and a value matching none of the three shows an empty toast.
        if (payResult.equalsIgnoreCase("success")) {
            queryPay(7);
            str = "支付成功！";
        } else if (payResult.equalsIgnoreCase("fail")) {
            str = "支付失败！";
        } else if (payResult.equalsIgnoreCase("cancel")) {
            str = "用户取消了支付";
        }
        ToastUtils.showShortToast(activity, str);

    }
}
