/*
 * Drives an order-confirmation screen for the hosting activity. It reads the goods JSON and cart
 * ids from the launching intent, registers for EventBus, fills the address views and sets up the
 * list adapters. It then requests the available promotions and, when an address exists, a
 * pre-order price check. The successful pre-order response is kept in dataObject and feeds the
 * goods list, the price-breakdown rows, the payable totals (which the earning text watcher
 * recomputes) and the identity section. The promotion choice lives in promotionList plus
 * promotionPosition, which the coupon dialog, preOrder and submitOrder all share. Submitting
 * checks the identity fields when type is 1, posts the order and, on success, opens the pay center
 * and finishes the activity.
 */
package com.valrarel.xiaotuan.pay.viewmodel;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.BaseObservable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valrarel.baselib.common.utils.GlideRoundTransform;
import com.valrarel.baselib.common.utils.RegexUtils;
import com.valrarel.baselib.common.utils.RxUtil;
import com.valrarel.baselib.common.utils.StringUtils;
import com.valrarel.baselib.common.utils.TagEvent;
import com.valrarel.baselib.common.utils.ToastUtils;
import com.valrarel.baselib.common.widget.dialogfragment.BaseDialogFragment;
import com.valrarel.baselib.common.widget.dialogfragment.CommonDialog;
import com.valrarel.baselib.common.widget.dialogfragment.ViewHolder;
import com.valrarel.baselib.common.widget.loading.LoadingUtil;
import com.valrarel.baselib.net.BaseDataSubscriber;
import com.valrarel.baselib.net.HttpManager;
import com.valrarel.uikit.widgit.MyPriceTextView;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.constant.AppConstant;
import com.valrarel.xiaotuan.goods.bean.GoodsBean;
import com.valrarel.xiaotuan.goods.utils.FileUtils;
import com.valrarel.xiaotuan.goods.utils.IntentUtils;
import com.valrarel.xiaotuan.goods.utils.WaterMarkBg;
import com.valrarel.xiaotuan.login.HttpClientApi;
import com.valrarel.xiaotuan.login.helper.UserDataHelper;
import com.valrarel.xiaotuan.main.view.TagTextView;
import com.valrarel.xiaotuan.pay.bean.PayCenterBean;
import com.valrarel.xiaotuan.pay.bean.PreOrderGoodsBean;
import com.valrarel.xiaotuan.pay.ui.BaseConfirmOderActivity;
import com.valrarel.xiaotuan.person.bean.AddressBean;
import com.valrarel.xiaotuan.person.ui.CertificationActivity;
import com.valrarel.xiaotuan.saleservice.adapter.GoodsMoneyListAdapter;
import com.valrarel.xiaotuan.webview.utils.PhoneModelUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Holds no state of its own beyond these fields; every view it changes belongs to the activity's
 * binding, so it must be created after the binding and addressBean are set on the activity.
 */
public class ConfirmOrderViewModel extends BaseObservable {

    private BaseConfirmOderActivity activity;
    /**
     * Value 1 selects the flow with identity fields and the certification check, and it is sent as
     * orderType 10 * type when submitting.
     */
    private int type;
    private List<PreOrderGoodsBean> goodsList = new ArrayList<>();
    private BaseQuickAdapter<PreOrderGoodsBean, BaseViewHolder> goodsAdapter;
    private GoodsMoneyListAdapter dataAdapter;
    /**
     * Labels for the breakdown rows; preOrder uses each index for one row, in this order: total
     * payable, goods total, freight, tax and direct-cut discount.
     */
    private String[] price = {"应付总额", "商品总额", "运费", "税费", "直降促销优惠"};
    /**
     * This exact list is handed to dataAdapter, so preOrder clears and refills it in place;
     * assigning a new list would leave the adapter showing the old one.
     */
    private List<GoodsBean> priceList = new ArrayList<>();
    /**
     * The raw "goods" intent extra, passed unchanged to the promotion query ("goodsList") and to
     * both order requests ("goods").
     */
    private String valrarelGoodsBuyTypeBOListStr;
    /**
     * Null when the screen was not opened with a "cartIds" extra; submitOrder only sends cartsIds
     * when this is non-null.
     */
    private String cartIds;
    /**
     * The "data" object of the last successful pre-order; it stays null until then, which is why
     * the earning watcher checks it.
     */
    private JSONObject dataObject;
    private String id_name_str, id_num_str;
    private ArrayList<GoodsBean> promotionList = new ArrayList<>();
    private BaseQuickAdapter<GoodsBean, BaseViewHolder> couponAdapter;
    /**
     * Index of the last tapped coupon row, starting at 0; a promotion is sent only when the item
     * at this index also has is_check set.
     */
    private int promotionPosition;

    /**
     * Order matters: the EventBus registration and initData run before the network calls, and
     * preOrder runs only with an address because it reads addressBean.province.
     */
    public ConfirmOrderViewModel(BaseConfirmOderActivity activity, int type) {
        this.type = type;
        this.activity = activity;
        this.valrarelGoodsBuyTypeBOListStr = activity.getIntent().getStringExtra("goods");
        this.cartIds = activity.getIntent().getStringExtra("cartIds");
        EventBus.getDefault().register(this);
        initData();
        // Runs asynchronously, so preOrder may be sent before the promotion list arrives; the list
        // is then still empty and no actvType or actvId is added.
        queryPromotion();
        if (activity.addressBean != null) {
            preOrder();
        } else {
            // Without an address, a logged-out user gets a login event with tag 63010000, and a
            // logged-in user gets a toast asking for an address.
            if (!UserDataHelper.isLogin()) {
                //未登录先去登录
                EventBus.getDefault().post(new TagEvent(63010000, "请登录"));
            } else {
                ToastUtils.showShortToast(activity, "请填写地址");
            }
        }
    }

    /**
     * Runs on the main thread because it updates views directly; only CART_ADDRESS_EDIT events are
     * acted on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TagEvent obj) {
        if (obj.getData() == AppConstant.CART_ADDRESS_EDIT) {
            // The content is the edited address as JSON; when it is null, the existing addressBean
            // is kept and still repriced.
            if (obj.getContent() != null) {
                activity.addressBean = JSON.parseObject(obj.getContent(), AddressBean.class);
                activity.binding.tvUserName.setText(activity.addressBean.consignee);
                activity.binding.tvUserPhone.setText(activity.addressBean.consigneePhone);
                activity.binding.tvUserAddress.setText("地址：" + activity.addressBean.province + activity.addressBean.city + activity.addressBean.area + activity.addressBean.address);
                activity.binding.tvUserDefault.setVisibility(activity.addressBean.defaultFlag == 1 ? View.VISIBLE : View.GONE);
            }
            // Reprices for the new address, since the request is keyed by province.
            preOrder();
        }
    }

    //初始化页面信息
    private void initData() {

        activity.binding.etMyEarning.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (dataObject != null) {
                    // Adds the typed earning to the server's real price, e.g. realPriceYUAN
                    // "99.50" and input "10" shows "109.50" and "¥109.50"; empty input counts as
                    // 0. Before the first successful preOrder, typing changes nothing.
                    float realPayWithOutEarning = Float.parseFloat(dataObject.getString("realPriceYUAN"));//实付金额加上输入的收益
                    activity.binding.tvRealPay.setText(String.format("%.2f", realPayWithOutEarning + parseEarning(TextUtils.isEmpty(charSequence) ? "0" : charSequence.toString())));
                    activity.binding.tvUserRealPay.setText("¥" + String.format("%.2f", realPayWithOutEarning + parseEarning(!TextUtils.isEmpty(charSequence) ? charSequence.toString() : "0")));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // When the message box has more lines than it can show, the parent is told not to
        // intercept touches so the text scrolls inside the box; ACTION_UP releases this. Returning
        // false lets the EditText still handle the event.
        activity.binding.etLeaveMsg.setOnTouchListener((view, motionEvent) -> {
            if (view.getId() == R.id.et_leave_msg) {
                if (canVerticalScroll(activity.binding.etLeaveMsg)) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
            }
            return false;
        });

        // Type 1 shows the name group; other types hide both the earning and the name groups.
        if (type == 1) {
            activity.binding.groupName.setVisibility(View.VISIBLE);
        } else {
            activity.binding.groupEarning.setVisibility(View.GONE);
            activity.binding.groupName.setVisibility(View.GONE);
        }
        if (activity.addressBean != null) {
            activity.binding.tvUserName.setText(activity.addressBean.consignee);
            activity.binding.tvUserPhone.setText(activity.addressBean.consigneePhone);
            activity.binding.tvUserAddress.setText("地址：" + activity.addressBean.province + activity.addressBean.city + activity.addressBean.area + activity.addressBean.address);
            if (activity.addressBean.defaultFlag == 1) {
                activity.binding.tvUserDefault.setVisibility(View.VISIBLE);
            } else {
                activity.binding.tvUserDefault.setVisibility(View.GONE);
            }
        } else {
            // Only the add-address button appears without an address; preOrder hides it again once
            // it runs.
            activity.binding.btAddAddress.setVisibility(View.VISIBLE);
        }
        initOrderRecyclerview();
        initRecyclerview();
    }

    /**
     * Turns unparseable input into 0 instead of throwing, e.g. "." or "1.2.3" gives 0f, so partial
     * typing doesn't crash the watcher.
     */
    private float parseEarning(String s) {
        try {
            return Float.parseFloat(s);
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    /**
     * True when the text needs more lines than allowed, e.g. 6 lines with maxLines 4.
     */
    private boolean canVerticalScroll(EditText editText) {
        return editText.getLineCount() > editText.getMaxLines();
    }

    private void initOrderRecyclerview() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
        activity.binding.rvBuy.setLayoutManager(mLayoutManager);
        goodsAdapter = new BaseQuickAdapter<PreOrderGoodsBean, BaseViewHolder>(R.layout.item_order_sub_list) {
            @Override
            protected void convert(BaseViewHolder helper, PreOrderGoodsBean item) {
                TagTextView tvTitle = helper.getView(R.id.tv_title);
                MyPriceTextView tvTitleMoney = helper.getView(R.id.tv_title_money);
                // Gift items get a coloured "[赠品] " prefix and a price of 0; other items get a
                // title icon built from texe and show wxtPriceYUAN.
                if (item.fullGive) {
                    helper.setText(R.id.tv_title, "[赠品] " + item.goodsName);
                    StringUtils.changeTextColr("[赠品] " + item.goodsName, "[赠品] ", tvTitle);
                    tvTitleMoney.setText("0");
                } else {
                    FileUtils.getGoodsNameTitleIcon(0, 0, item.texe, item.goodsName, tvTitle);
                    tvTitleMoney.setText(item.wxtPriceYUAN);
                }
                helper.setText(R.id.tv_ml, "规格：" + item.specifications);
                helper.setText(R.id.tv_title_num, "x" + item.buyNum);
                ImageView ivGoods = helper.getView(R.id.iv_goods);
                Glide.with(activity).load(item.skuLogo).apply(GlideRoundTransform.getOptions(2)).into(ivGoods);
            }
        };
        // goodsList is the same list given to the adapter in preOrder, so the clicked position
        // maps to the right goodsId.
        goodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            IntentUtils.startGoodsDetailActivity(activity, goodsList.get(position).goodsBuyTypeBO.goodsId, 0);
        });
        activity.binding.rvBuy.setAdapter(goodsAdapter);
    }

    //初始化金额数据展示
    public void initRecyclerview() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
        activity.binding.rvPayMessages.setLayoutManager(mLayoutManager);
        dataAdapter = new GoodsMoneyListAdapter(R.layout.item_pay_detail, priceList, activity);
        activity.binding.rvPayMessages.setAdapter(dataAdapter);
    }

    /**
     * Routes clicks by view id; ids not listed here are ignored.
     */
    public void click(View view) {
        switch (view.getId()) {
            //新增地址
            case R.id.bt_add_address:
                IntentUtils.startAddAddress(activity, type);
                break;
            case R.id.rl_user_address:
                IntentUtils.startTradeAddress(activity, "修改地址", type);
                break;
            case R.id.tv_button_right://点击提交订单
                id_name_str = activity.binding.etName.getText().toString();
                id_num_str = activity.binding.etIdNum.getText().toString();
                // For type 1, checks run in this order: the certification prompt must be hidden,
                // the name must be non-empty and the ID must pass the 18-digit check; other types
                // submit directly.
                if (type == 1 && activity.binding.tvAddCert.getVisibility() == View.VISIBLE) {
                    com.hjq.toast.ToastUtils.show("购买跨境商品需先实名认证哦~");
                } else if (type == 1 && TextUtils.isEmpty(id_name_str)) {
                    com.hjq.toast.ToastUtils.show("请输入真实姓名");
                } else if (type == 1 && !RegexUtils.isIDCard18(id_num_str)) {
                    com.hjq.toast.ToastUtils.show("请输入正确身份证号");
                } else {
                    submitOrder();
                }
                break;
            case R.id.tv_add_cert:
                // The certification result returns to the activity's onActivityResult under
                // request code 102.
                activity.startActivityForResult(new Intent(activity, CertificationActivity.class), 102);
                break;
            case R.id.tv_consumer_notice:
                //查看消费须知大图
                IntentUtils.startBigImage(activity, "https://static.example/app/consumernotification.png", view, "");
                break;
            case R.id.tv_agree_rigjt:
                IntentUtils.startWebView(activity, "https://app.example/h5/index.html#/useragreement", "用户协议");
                break;
            case R.id.view_us_discount://点击优惠券
                showCouponDialog();
                break;
        }
    }

    //展示可用优惠弹框
    private void showCouponDialog() {
        CommonDialog commonDialog = CommonDialog.newInstance();
        commonDialog.setLayoutId(R.layout.dialog_pay_get_coupon)
                .setConvertListener(new BaseDialogFragment.ViewHandlerListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseDialogFragment dialog) {
                        RecyclerView recyclerView = holder.getView(R.id.rv_coupon);
                        ImageView ivClose = holder.getView(R.id.iv_close);
                        Button btConfirmAddress = holder.getView(R.id.bt_add_address);
                        btConfirmAddress.setVisibility(View.VISIBLE);
                        initCouponRecyclerview(recyclerView);
                        ivClose.setOnClickListener(view -> dialog.dismiss());
                        btConfirmAddress.setOnClickListener(view -> {
                            // The discount text shows the chosen activity name only if that item
                            // is checked and has a cut amount; otherwise the text is cleared.
                            // preOrder then reprices with or without the promotion.
                            if (promotionList.size() > 0 && promotionList.get(promotionPosition).is_check && promotionList.get(promotionPosition).accountNo != null) {
                                activity.binding.tvDiscountPrice.setText(promotionList.get(promotionPosition).goodsSubName);
                            } else {
                                activity.binding.tvDiscountPrice.setText("");
                            }
                            preOrder();
                            dialog.dismiss();
                        });
                    }
                })
                .setDimAmout(0.3f)
                .setAnimStyle(R.style.PopupWindow)
                .setShowBottom(true)
                .setOutCancel(true)
                .show(activity.getSupportFragmentManager());
    }

    //初始化可用优惠列表
    public void initCouponRecyclerview(RecyclerView recyclerView) {

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(mLayoutManager);
        couponAdapter = new BaseQuickAdapter<GoodsBean, BaseViewHolder>(R.layout.item_pay_coupon_list) {
            @Override
            protected void convert(BaseViewHolder helper, GoodsBean item) {
                helper.setText(R.id.tv_title, item.goodsName + ":" + item.goodsSubName);
                ImageView ivCheck = helper.getView(R.id.iv_check);
                if (item.is_check) {
                    ivCheck.setImageResource(R.mipmap.address_check);
                } else {
                    ivCheck.setImageResource(R.mipmap.uncheck_gray);
                }
            }
        };
        // Toggles the tapped item and unchecks all others, so at most one is checked. For example,
        // with two items, tapping 1 gives [false,true], and tapping 1 again gives [false,false]
        // while promotionPosition stays 1.
        couponAdapter.setOnItemClickListener((adapter, view, position) -> {
            promotionPosition = position;
            for (int i = 0; i < promotionList.size(); i++) {
                if (position == i) {
                    promotionList.get(position).is_check = !promotionList.get(position).is_check;
                } else {
                    promotionList.get(i).is_check = false;
                }
            }
            couponAdapter.notifyDataSetChanged();
        });
        recyclerView.setAdapter(couponAdapter);

        // Binds promotionList itself, so the toggled flags are the same objects that preOrder and
        // submitOrder read.
        couponAdapter.setNewInstance(promotionList);
    }

    /**
     * Asks for promotions usable at the prepareOrder draw point and maps typeName, actvName, type,
     * cutMoneyYUAN and actvId into goodsName, goodsSubName, goodsType, accountNo and id. Only
     * errorCode "0" responses change anything.
     */
    private void queryPromotion() {
        Map<String, Object> map = PhoneModelUtils.getMap(activity);
        HttpClientApi httpClientApi = HttpManager.getInstance().getApi(HttpClientApi.class);
        map.put("goodsList", valrarelGoodsBuyTypeBOListStr);
        map.put("drawPoint", "prepareOrder");
        httpClientApi.promotionList(map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber<String>(activity.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String data) {
                        Log.i("goods", "searchgoodspromotion==" + data);
                        JSONObject jsonObject = (JSONObject) JSON.parse(data);
                        if (jsonObject.getString("errorCode").equals("0")) {
                            JSONArray array = jsonObject.getJSONArray("data");
                            // Replaces the list object rather than clearing it; the coupon adapter
                            // picks up the new list the next time the dialog opens.
                            promotionList = new ArrayList<GoodsBean>();
                            for (int i = 0; i < array.size(); i++) {
                                JSONObject object = (JSONObject) array.get(i);
                                GoodsBean bean = new GoodsBean();
                                bean.goodsName = object.getString("typeName");
                                bean.goodsSubName = object.getString("actvName");
                                bean.goodsType = object.getString("type");
                                bean.accountNo = object.getString("cutMoneyYUAN");
                                bean.id = object.getInteger("actvId");
                                promotionList.add(bean);
                            }
                            // With no promotions, the discount row is disabled and loses its
                            // drawable, so the dialog cannot be opened.
                            if (promotionList.size() == 0) {
                                activity.binding.tvDiscountPrice.setText("暂无可选优惠");
                                activity.binding.tvDiscountPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                activity.binding.viewUsDiscount.setEnabled(false);
                            } else {
                                activity.binding.tvDiscountPrice.setText("可选择优惠");
                            }
                        }
                    }
                });
    }

    //订单校验
    private void preOrder() {
        activity.binding.btAddAddress.setVisibility(View.GONE);
        Map<String, Object> map = PhoneModelUtils.getMap(activity);
        HttpClientApi httpClientApi = HttpManager.getInstance().getApi(HttpClientApi.class);
        map.put("province", activity.addressBean.province);
        if (promotionList.size() > 0 && promotionList.get(promotionPosition).is_check && promotionList.get(promotionPosition).goodsType != null) {
            map.put("actvType", promotionList.get(promotionPosition).goodsType);
            map.put("actvId", promotionList.get(promotionPosition).id);
        }
        map.put("goods", valrarelGoodsBuyTypeBOListStr);
        LoadingUtil.showLoading(activity);
        httpClientApi.prepareOrder(map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber<String>(activity.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String data) {
                        Log.i("order", "orderpre==" + data);
                        LoadingUtil.hideLoading(activity);
                        JSONObject jsonObject = (JSONObject) JSON.parse(data);

                        if (jsonObject.getString("errorCode").equals("0")) {
                            activity.binding.rlBottom.setVisibility(View.VISIBLE);
                            dataObject = jsonObject.getJSONObject("data");
                            JSONArray arrJson = dataObject.getJSONArray("orderPrepareGoodsVOS");
                            // Rebinds both goodsList and the adapter to the parsed list, keeping
                            // item clicks aligned with the displayed rows.
                            goodsList = JSON.parseArray(arrJson.toString(), PreOrderGoodsBean.class);
                            goodsAdapter.setNewInstance(goodsList);
                            activity.binding.tvRealPay.setText(dataObject.getString("realPriceYUAN"));
                            activity.binding.tvUserRealPay.setText("¥" + dataObject.getString("realPriceYUAN"));
                            GoodsBean goodsBean1 = new GoodsBean();
                            goodsBean1.goodsName = price[0];
                            goodsBean1.goodsType = "¥" + dataObject.getString("totalPriceYUAN");
                            GoodsBean goodsBean2 = new GoodsBean();
                            goodsBean2.goodsName = price[1];
                            goodsBean2.goodsType = "¥" + dataObject.getString("goodsPriceYUAN");
                            GoodsBean goodsBean3 = new GoodsBean();
                            goodsBean3.goodsName = price[2];
                            // Freight is shown as an addition ("+ ¥") and the discount as a
                            // subtraction ("-¥"); the total and goods rows are always added.
                            goodsBean3.goodsType = "+ ¥" + dataObject.getString("totalFrightYUAN");
                            GoodsBean goodsBean4 = new GoodsBean();
                            goodsBean4.goodsName = price[3];
                            goodsBean4.goodsType = "¥" + dataObject.getString("texePriceYUAN");
                            GoodsBean goodsBean5 = new GoodsBean();
                            goodsBean5.goodsName = price[4];
                            goodsBean5.goodsType = "-¥" + dataObject.getString("couponFeeYUAN");
                            priceList.clear();
                            priceList.add(goodsBean1);
                            priceList.add(goodsBean2);
                            priceList.add(goodsBean3);
                            // Tax and discount rows are dropped only when the text is exactly "¥0"
                            // or "-¥0", e.g. texePriceYUAN "0" drops the tax row.
                            if (!goodsBean4.goodsType.equals("¥0")) {
                                priceList.add(goodsBean4);
                            }
                            if (!goodsBean5.goodsType.equals("-¥0")) {
                                priceList.add(goodsBean5);
                            }
                            dataAdapter.notifyDataSetChanged();
                            enableButton(true);
                            //身份证，是否跨境处理
                            showIdMsg();
                        } else {
                            // A failed check shows the server message and disables submission with
                            // an out-of-stock label.
                            ToastUtils.showShortToast(activity, jsonObject.getString("errorMsg"));
                            enableButton(false);
                        }
                    }
                });
    }

    /**
     * For type 1, it reads valrarelUserInfoVO.valrarelUserXiaotuanVO. A stored idCard pre-fills
     * the ID and name fields and hides the certification prompt; otherwise the prompt is shown,
     * which blocks submission in click.
     */
    private void showIdMsg() {
        if (type == 1) {
            JSONObject infoId = dataObject.getJSONObject("valrarelUserInfoVO");
            JSONObject vo = infoId.getJSONObject("valrarelUserXiaotuanVO");
            if (vo != null && !TextUtils.isEmpty(vo.getString("idCard"))) {
                activity.binding.etIdNum.setText(vo.getString("idCard"));
                activity.binding.etName.setText(vo.getString("userName"));
                activity.binding.tvAddCert.setVisibility(View.GONE);
                activity.binding.groupName.setVisibility(View.VISIBLE);
            } else {
                activity.binding.tvAddCert.setVisibility(View.VISIBLE);
                activity.binding.groupName.setVisibility(View.GONE);
            }
        }
        // brandPerson equal to 1 draws a watermark on tvMark, whatever the type.
        if (dataObject.getInteger("brandPerson") == 1) {
            WaterMarkBg.setWaterMark(activity.binding.tvMark, activity, 1);
        }
    }

    /**
     * true enables the submit button with "提交订单"; false disables it with "地区缺货".
     */
    private void enableButton(boolean b) {
        if (b) {
            activity.binding.tvButtonRight.setEnabled(true);
            activity.binding.tvButtonRight.setText("提交订单");
        } else {
            activity.binding.tvButtonRight.setEnabled(false);
            activity.binding.tvButtonRight.setText("地区缺货");
        }
    }

    /**
     * Builds the order from the current address, the ID fields (read even when type is not 1),
     * goods, the optional checked promotion, an empty thirdOrderNo, orderType 10 * type (10 for
     * type 1, 0 for type 0) and the remark.
     */
    private void submitOrder() {
        activity.dialogHandlerImp.showDialog();
        Map<String, Object> map = PhoneModelUtils.getMap(activity);
        HttpClientApi httpClientApi = HttpManager.getInstance().getApi(HttpClientApi.class);
        map.put("province", activity.addressBean.province);
        map.put("city", activity.addressBean.city);
        map.put("area", activity.addressBean.area);
        map.put("address", activity.addressBean.address);
        map.put("consignee", activity.addressBean.consignee);
        map.put("consigneePhone", activity.addressBean.consigneePhone);
        map.put("idCard", activity.binding.etIdNum.getText().toString());
        map.put("idCardName", activity.binding.etName.getText().toString());
        map.put("goods", valrarelGoodsBuyTypeBOListStr);
        if (promotionList.size() > 0 && promotionList.get(promotionPosition).is_check && promotionList.get(promotionPosition).goodsType != null) {
            map.put("actvType", promotionList.get(promotionPosition).goodsType);
            map.put("actvId", promotionList.get(promotionPosition).id);
        }
        map.put("thirdOrderNo", "");
        map.put("orderType", 10 * type);
        map.put("userRemark", activity.binding.etLeaveMsg.getText().toString());

        // cartsIds is sent only when the screen was opened from the cart.
        if (cartIds != null) {
            map.put("cartsIds", cartIds);
        }

        httpClientApi.submitOrder(map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber<String>(activity.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String data) {
                        Log.i("order", "ordersub==" + data);
                        // The progress dialog is dismissed before parsing, so it closes on both
                        // success and server-error responses.
                        activity.dialogHandlerImp.dismissDialog();
                        JSONObject jsonObject = (JSONObject) JSON.parse(data);
                        if (jsonObject.getString("errorCode").equals("0")) {
                            PayCenterBean payCenterBean = JSON.parseObject(jsonObject.getJSONObject("data").toString(), PayCenterBean.class);
                            IntentUtils.startPayCenter(activity, payCenterBean);
                            // Finishing after opening the pay center removes this screen from the
                            // back stack.
                            activity.finish();
                        } else {
                            ToastUtils.showShortToast(activity, jsonObject.getString("errorMsg"));
                        }


                    }
                });
    }
}
