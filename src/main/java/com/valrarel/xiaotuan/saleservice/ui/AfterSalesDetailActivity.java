package com.valrarel.xiaotuan.saleservice.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.valrarel.baselib.base.AppManager;
import com.valrarel.baselib.base.BaseActivity;
import com.valrarel.baselib.common.utils.RxUtil;
import com.valrarel.baselib.common.widget.dialogfragment.CommonDialog;
import com.valrarel.baselib.net.BaseDataSubscriber;
import com.valrarel.baselib.net.HttpManager;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.databinding.ActivityAfterSalesDetailBinding;
import com.valrarel.xiaotuan.goods.bean.GoodsBean;
import com.valrarel.xiaotuan.group.GroupHttpClientApi;
import com.valrarel.xiaotuan.im.manager.ChatInitManager;
import com.valrarel.xiaotuan.order.view.ConfirmDialogManager;
import com.valrarel.xiaotuan.saleservice.SalesHttpClientApi;
import com.valrarel.xiaotuan.saleservice.adapter.GoodsMoneyListAdapter;
import com.valrarel.xiaotuan.saleservice.adapter.RefundMsgListAdapter;
import com.valrarel.xiaotuan.saleservice.bean.AfterSalesListBean;
import com.valrarel.xiaotuan.saleservice.bean.AuditStatusEnum;
import com.valrarel.xiaotuan.webview.utils.PhoneModelUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * Shows one after-sales request, named by the "aftersaleNo" extra. Visible panels depend on
 * aftersaleType, status, groupType and the server's showApproveButton flag.
 */
public class AfterSalesDetailActivity extends BaseActivity {


    private ActivityAfterSalesDetailBinding binding;
    private TextView tv_send_out;
    private TextView tv_name;
    private TextView tv_phone;
    private TextView tv_address;
    private TextView tv_msg;
    private ImageView iv_shouhuo;
    private TextView tv_logis_title;
    private TextView tv_undo_apply;
    private String aftersaleNo;
    private List<AfterSalesListBean.SaleGoodsInfoVO> salesList;
    private RefundMsgListAdapter dataAdapter;
    private int type;
    private String title;
    private JSONObject data;
    private String[] reasons = new String[]{"未按要求上传充足售后凭证", "上传的售后凭证图片模糊难辨", "申请的售后金额与反馈不符", "申请的售后数量与反馈不符", "与客户协商一致，不予售后"};
    private List<GoodsBean> reasonList = new ArrayList<>();
    private BaseQuickAdapter<GoodsBean, BaseViewHolder> reasonAdapter;
    private int promotionPosition;
    private int groupType;
    private GoodsMoneyListAdapter refundMoneyAdapter;



    @Override
    public void initView() {
        super.initView();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_after_sales_detail);
        aftersaleNo = getIntent().getStringExtra("aftersaleNo");
        groupType = getIntent().getIntExtra("groupType", 0);
        // The adapter must exist before salesDetail() returns, because the response handler calls
        // setNewInstance on it. salesList is still null here.
        initRecyclerview();
        salesDetail();
        binding.tvCall.setOnClickListener(view -> PhoneModelUtils.callPhone(activity, "4000000000"));
        binding.tvChat.setOnClickListener(view -> {
            ChatInitManager.getInstance().startServerView(activity, true);
        });
        tv_send_out = findViewById(R.id.tv_send_out);
        tv_name = findViewById(R.id.tv_name);
        tv_phone = findViewById(R.id.tv_phone);
        tv_address = findViewById(R.id.tv_address);
        tv_msg = findViewById(R.id.tv_msg);
        iv_shouhuo = findViewById(R.id.iv_shouhuo);
        tv_logis_title = findViewById(R.id.tv_title);
        tv_undo_apply = findViewById(R.id.tv_undo_apply);
        tv_send_out.setOnClickListener(this);
        binding.tvUndo.setOnClickListener(this);
        tv_undo_apply.setOnClickListener(this);


    }

    private void refreshType() {
        // 1 is a refund and 2 is return-and-refund. Any other value is shown as compensation. The
        // title is also used in the text from successLaunchUndo().
        type = data.getInteger("aftersaleType");
        if (type == 1) {
            this.title = "退款";
        } else if (type == 2) {
            this.title = "退货退款";
        } else {
            this.title = "赔付";
        }
        binding.include.normalTitle.setText(title + "详情");
    }

    private void showTypeUI() {
        // Must run first: successLaunchUndo() builds its text from this.title.
        refreshType();
        binding.tvState.setText(data.getString("statusName"));
        binding.tvDate.setText(data.getString("refundTime"));
        AuditStatusEnum auditStatusEnum = AuditStatusEnum.getByValue(data.getInteger("status"));
        // Statuses without a case (groupNotPass, ReturningMoney, fail) leave every view as the
        // layout or an earlier load set it.
        switch (auditStatusEnum) {

            case waitGroupApprove:
                // A groupType 1 viewer gets the content panel without the undo button. The generic
                // "request submitted" text is used only for other viewers.
                if (groupType == 1) {
                    binding.rlContent.setVisibility(View.VISIBLE);
                    binding.tvUndo.setVisibility(View.GONE);
                } else {
                    successLaunchUndo();
                }
                break;
            case waitAdminApprove:
            case waitSupApprove:
                successLaunchUndo();
                break;
            case waitUserLogistics:
                // The return address shows only for return-and-refund, the one type where goods
                // are sent back. Parts are joined with no separator, e.g. province + city + area +
                // street.
                if (type == 2) {
                    JSONObject layer = data.getJSONObject("refundAddressVO");
                    binding.logistics.setVisibility(View.VISIBLE);
                    iv_shouhuo.setVisibility(View.VISIBLE);
                    tv_name.setText("收货人：" + layer.getString("courier"));
                    tv_phone.setText(layer.getString("courierPhone"));
                    tv_address.setText(layer.getString("provinceName") + layer.getString("cityName") + layer.getString("areaName") + layer.getString("address"));
                    tv_msg.setText(getString(R.string.logistic_msg));
                }
                break;
            case waitReturnMoney:
                successLaunchUndo();
                break;
            case AdminApproveNotPass:
                binding.tvUndo.setVisibility(View.VISIBLE);
                break;
            case waitSupConfirmReceipt:
                // Reuses the logistics panel with the address hidden. tv_send_out shrinks to 80×30
                // dp and reads "修改物流", but it still opens WriteLogisticsActivity.
                if (type == 2) {
                    binding.logistics.setVisibility(View.VISIBLE);
                    binding.rlContent.setVisibility(View.GONE);
                    tv_name.setVisibility(View.GONE);
                    tv_phone.setVisibility(View.GONE);
                    tv_address.setVisibility(View.GONE);
                    tv_msg.setVisibility(View.GONE);
                    iv_shouhuo.setVisibility(View.GONE);
                    tv_undo_apply.setVisibility(View.GONE);
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tv_send_out.getLayoutParams();
                    layoutParams.width = UIUtil.dip2px(activity, 80);
                    layoutParams.height = UIUtil.dip2px(activity, 30);
                    tv_send_out.setLayoutParams(layoutParams);
                    tv_send_out.setText("修改物流");
                    tv_logis_title.setText("退货签收确认后将及时为您退款处理，请耐心等待");
                }
                break;
            case finished:
                binding.rvMoneyMsg.setVisibility(View.VISIBLE);
                initMoneyMsgRecyclerview();
                break;
            case cancel:
                binding.rlContent.setVisibility(View.GONE);

                break;
        }
        // Comes after the switch so it overrides anything the switch made visible for groupType 1.
        if (groupType == 1) {
            binding.tvUndo.setVisibility(View.GONE);
            binding.logistics.setVisibility(View.GONE);
        }
        // Approve and refuse listeners are attached only when the server allows approval.
        if (data.getBoolean("showApproveButton")) {
            binding.tvRefuse.setVisibility(View.VISIBLE);
            binding.tvPass.setVisibility(View.VISIBLE);
            binding.tvRefuse.setOnClickListener(this);
            binding.tvPass.setOnClickListener(this);
        }
    }

    private void successLaunchUndo() {
        binding.rlContent.setVisibility(View.VISIBLE);
        binding.tvContent.setText("您已成功发起" + this.title + "申请，请耐心等待处理");
    }


    public void initRecyclerview() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            binding.rvDetail.setLayoutManager(linearLayoutManager);
            dataAdapter = new RefundMsgListAdapter(R.layout.item_refund_msg_list, salesList, activity);
            binding.rvDetail.setAdapter(dataAdapter);
    }

    /**
     * Rows reuse GoodsBean: goodsName is the label and goodsType the shown value. For example,
     * totalMoneyYUAN "12.50" shows as "¥12.50". The coupon row appears only when couponUserVO is
     * present. A new adapter is built on every call.
     */
    public void initMoneyMsgRecyclerview() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.rvMoneyMsg.setLayoutManager(linearLayoutManager);
        List<GoodsBean> goodsBeans = new ArrayList<>();
        GoodsBean moneyJoinGoodsBean = new GoodsBean();
        moneyJoinGoodsBean.goodsName = "退款总金额";
        moneyJoinGoodsBean.goodsType = "¥" + data.getString("totalMoneyYUAN");
        goodsBeans.add(moneyJoinGoodsBean);
        JSONObject userCoupon = data.getJSONObject("couponUserVO");
        if (userCoupon != null) {
            GoodsBean userCouponBean = new GoodsBean();
            userCouponBean.goodsName = "退回红包";
            userCouponBean.goodsType = userCoupon.getJSONObject("couponVO").getString("couponName");
            goodsBeans.add(userCouponBean);
        }
        GoodsBean freightGoodsBean = new GoodsBean();
        freightGoodsBean.goodsName = "退回运费";
        freightGoodsBean.goodsType = "¥" + data.getString("frightPriceYUAN");
        goodsBeans.add(freightGoodsBean);
        refundMoneyAdapter = new GoodsMoneyListAdapter(R.layout.item_pay_detail, goodsBeans, activity);
        binding.rvMoneyMsg.setAdapter(refundMoneyAdapter);
    }



    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Request code 101. onActivityResult reloads on result code 102 without checking this
            // code.
            case R.id.tv_send_out:
                Intent intent = new Intent(activity, WriteLogisticsActivity.class);
                intent.putExtra("aftersaleNo", aftersaleNo);
                startActivityForResult(intent, 101);
                break;
            // Both undo buttons cancel the same request identified by aftersaleNo.
            case R.id.tv_undo:
            case R.id.tv_undo_apply:
                cancelApply();
                break;
            case R.id.tv_refuse:
                showChooseReasonDialog();
                break;
            case R.id.tv_pass:
                // Approval is sent only after the user confirms in the dialog.
                ConfirmDialogManager.showConfirmDialog(activity,
                        () -> {
                            passCheck(true);
                        },
                        null,
                        "确认订单审核通过？",
                        "取消",
                        "审核确认"
                );
                break;
        }
    }

    /**
     * Bottom-sheet dialog listing the fixed refusal reasons. Confirming sends a refusal with
     * pass=false. It is shown on the current activity from AppManager, which must be a
     * BaseActivity for the cast to work.
     */
    private void showChooseReasonDialog() {
        CommonDialog.newInstance()
                .setLayoutId(R.layout.dialog_pay_get_coupon)
                .setConvertListener((holder, dialogFragment) -> {
                    TextView title = holder.getView(R.id.tv_title);
                    title.setText("拒绝原因");
                    RecyclerView rvCoupon = holder.getView(R.id.rv_coupon);
                    ImageView ivClose = holder.getView(R.id.iv_close);
                    Button btAddAddress = holder.getView(R.id.bt_add_address);
                    Button btUsePhoneUpdate = holder.getView(R.id.bt_add_address);
                    btUsePhoneUpdate.setVisibility(View.VISIBLE);
                    initRecyclerview(rvCoupon);
                    ivClose.setOnClickListener((v) -> dialogFragment.dismiss());
                    btAddAddress.setOnClickListener((v) -> {
                        dialogFragment.dismiss();

                            passCheck(false);

                    });
                })
                .setDimAmout(0.3f)
                .setAnimStyle(R.style.PopupWindow)
                .setShowBottom(true)
                .setOutCancel(true)
                .show(((BaseActivity) AppManager.getInstance().currentActivity()).getSupportFragmentManager());
    }

    public void initRecyclerview(RecyclerView recyclerView) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(linearLayoutManager);
        // the dialog can be opened more than once; rebuild the reason list each time
        reasonList.clear();
        for (int i = 0; i < reasons.length; i++) {
            GoodsBean bean = new GoodsBean();
            bean.goodsName = reasons[i];
            reasonList.add(bean);
        }
        // A fresh adapter is created each time the dialog opens.
        reasonAdapter = new BaseQuickAdapter<GoodsBean, BaseViewHolder>(R.layout.item_pay_coupon_list) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, GoodsBean goodsBean) {
                baseViewHolder.setText(R.id.tv_title, goodsBean.goodsName);
                ImageView checkView = baseViewHolder.getView(R.id.iv_check);
                if (goodsBean.is_check) {
                    checkView.setImageResource(R.mipmap.address_check);
                } else {
                    checkView.setImageResource(R.mipmap.uncheck_gray);
                }
            }
        };
        // Single choice: only the tapped row is checked, and its index goes into
        // promotionPosition. The full refresh redraws every check icon.
        reasonAdapter.setOnItemClickListener((adapter, view, position) -> {
            promotionPosition = position;
            for (int i = 0; i < reasonList.size(); i++) {
                if (position == i) {
                    reasonList.get(position).is_check = true;
                } else {
                    reasonList.get(i).is_check = false;
                }
            }
            reasonAdapter.notifyDataSetChanged();
        });
        recyclerView.setAdapter(reasonAdapter);
        reasonAdapter.setList(reasonList);
    }
    /**
     * Fetches the detail and redraws the page. It is called on open and after each successful
     * approve, cancel or logistics change. The loading dialog is dismissed only when onDataNext
     * runs.
     */
    private void salesDetail() {
        dialogHandlerImp.showDialog();
        Map<String, Object> map = PhoneModelUtils.getMap(activity);
        SalesHttpClientApi mSalesHttpClientApi = HttpManager.getInstance().getApi(SalesHttpClientApi.class);
        map.put("aftersaleNo", aftersaleNo);
        mSalesHttpClientApi.salesDetail(map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribe(new BaseDataSubscriber(httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String stringBaseModel) {
                        Log.i("sales", "salesrefunddetail==" + stringBaseModel);
                        dialogHandlerImp.dismissDialog();
                        JSONObject rsp = (JSONObject) JSON.parse(stringBaseModel);
                        // Success is the string "0" in errorCode. Otherwise the server's errorMsg
                        // is shown as a toast and the page keeps its previous state.
                        if (rsp.getString("errorCode").equals("0")) {
                            // Kept in a field because refreshType and initMoneyMsgRecyclerview
                            // read it later.
                            data = rsp.getJSONObject("data");
                            showTypeUI();
                            // The array is serialized back to text so fastjson can map each entry
                            // to SaleGoodsInfoVO.
                            salesList = JSON.parseArray(data.getJSONArray("aftersaleChildVOList").toString(), AfterSalesListBean.SaleGoodsInfoVO.class);
                            dataAdapter.setNewInstance(salesList);
                            dataAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.show(rsp.getString("errorMsg"));
                        }
                    }
                });
    }

    /**
     * check=true approves and false refuses.
     */
    private void passCheck(boolean check) {
        Map<String, Object> map = PhoneModelUtils.getMap(activity);
        GroupHttpClientApi mGroupHttpClientApi = HttpManager.getInstance().getApi(GroupHttpClientApi.class);
        map.put("aftersaleNo", aftersaleNo);
        map.put("pass", check);

        mGroupHttpClientApi.groupSales(map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribe(new BaseDataSubscriber(httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String stringBaseModel) {
                        Log.i("sales", "salesrefunddetail==" + stringBaseModel);
                        JSONObject rsp = (JSONObject) JSON.parse(stringBaseModel);
                        if (rsp.getString("errorCode").equals("0")) {
                            // showTypeUI only ever shows these buttons, so they are hidden here
                            // before the reload.
                            binding.tvPass.setVisibility(View.GONE);
                            binding.tvRefuse.setVisibility(View.GONE);
                            salesDetail();
                        } else {
                            ToastUtils.show(rsp.getString("errorMsg"));
                        }

                    }
                });
    }

    /**
     * On success the detail is reloaded so the new status comes from the server. No loading dialog
     * is shown for this call.
     */
    private void cancelApply() {
        Map<String, Object> map = PhoneModelUtils.getMap(activity);
        SalesHttpClientApi mSalesHttpClientApi = HttpManager.getInstance().getApi(SalesHttpClientApi.class);
        map.put("aftersaleNo", aftersaleNo);
        mSalesHttpClientApi.cancelApply(map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribe(new BaseDataSubscriber(httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String stringBaseModel) {
                        Log.i("sales", "salesrefunddetail==" + stringBaseModel);
                        JSONObject rsp = (JSONObject) JSON.parse(stringBaseModel);
                        if (rsp.getString("errorCode").equals("0")) {
                            salesDetail();
                        } else {
                            ToastUtils.show(rsp.getString("errorMsg"));
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 102 reloads. Any other result, including a plain back press, leaves the
        // page unchanged.
        if (resultCode == 102) {
            salesDetail();
        }
    }
}
