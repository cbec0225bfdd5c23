/*
 * Binds each goods line of a refund or return request to a row with its refund amount, a quantity
 * stepper, a reason picker, a remark field and a photo grid. A quantity change goes to
 * caculatePrice, which stamps the adapter's type on every item and posts the whole list as JSON to
 * the price API. On success the returned money, freight, tax and coupon fields are copied onto the
 * items whose orderChildNo matches. On an error the old quantity is restored. Picking a reason
 * opens a bottom dialog over the shared reasonList, and the remark is saved only when its field
 * loses focus, so the stepper, reason and photo actions clear that focus first.
 */
package com.valrarel.xiaotuan.saleservice.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.valrarel.baselib.base.AppManager;
import com.valrarel.baselib.base.BaseActivity;
import com.valrarel.baselib.common.utils.GlideRoundTransform;
import com.valrarel.baselib.common.utils.KeyboardUtils;
import com.valrarel.baselib.common.utils.RxUtil;
import com.valrarel.baselib.common.widget.dialogfragment.CommonDialog;
import com.valrarel.baselib.net.BaseDataSubscriber;
import com.valrarel.baselib.net.HttpManager;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.goods.bean.GoodsBean;
import com.valrarel.xiaotuan.goods.utils.IntentUtils;
import com.valrarel.xiaotuan.goods.utils.SlectImageUtils;
import com.valrarel.xiaotuan.login.adapter.TakePhotoAdapter;
import com.valrarel.xiaotuan.login.model.TakePhotoBean;
import com.valrarel.xiaotuan.main.view.CustomizeGoodsAddView;
import com.valrarel.xiaotuan.saleservice.SalesHttpClientApi;
import com.valrarel.xiaotuan.saleservice.bean.SalesChooseGoodsBean;
import com.valrarel.xiaotuan.webview.utils.PhoneModelUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Rows are SalesChooseGoodsBean items, and the adapter writes user edits (num, reason, userRemark)
 * and priced fields straight back onto those beans, so the backing list is the request's working
 * state.
 */
public class ApplyRefundListAdapter extends BaseQuickAdapter<SalesChooseGoodsBean, BaseViewHolder> {

    /**
     * A value of 1 hides the proof-photo group and titles the dialog "退款原因"; any other value shows
     * the photos and uses "退货原因". It is also stamped onto every bean before pricing.
     */
    private int type;
    /**
     * Called from photo taps with the row position and the image index, so it must be set before
     * any photo cell can be tapped.
     */
    private OnEditChangeLitener mOnEditChangeLitener;
    /**
     * Replaced on every bind, so after binding it refers to the photo adapter of the last row
     * bound.
     */
    private TakePhotoAdapter adapter;
    Context context;
    private String[] reasons = {"我不想要了", "买错了重新拍（规格/尺码/颜色等）", "地址/电话信息填写错误", "没用/少用优惠", "缺货", "延迟发货"};
    private String[] reasons_product = {"商品包装破损", "商品错发", "商品漏发", "商品生产日期不合适", "无理由退货", "物流原因破损", "未收到商品包裹"};

    /**
     * The caller's list, shown in the reason dialog; its is_check flags are changed in place, so a
     * selection stays marked the next time the dialog opens, for any row.
     */
    private List<GoodsBean> reasonList;
    private BaseQuickAdapter<GoodsBean, BaseViewHolder>reasonAdapter;

    /**
     * Index of the reason tapped most recently in any dialog, starting at 0; the confirm button
     * reads it, so confirming without a tap uses this leftover value.
     */
    private int promotionPosition;

    public ApplyRefundListAdapter(int layoutResId, List<SalesChooseGoodsBean> data, Context context,
                                  int type, List<GoodsBean> reasonList) {
        super(layoutResId, data);
        this.context = context;
        this.type = type;
        this.reasonList = reasonList;
    }

    @Override
    protected void convert(BaseViewHolder helper, SalesChooseGoodsBean item) {
        // Captured at bind time and closed over by the stepper, reason and photo callbacks, which
        // use it to refresh this row or to report it to the listener.
        int position = helper.getLayoutPosition();
        helper.setText(R.id.tv_title, item.goodsName);
        helper.setText(R.id.tv_title_money, "规格：" + item.specifications);
        helper.setText(R.id.tv_refund_money_right, "¥" + item.returnMoneyTotalYUAN);
        helper.setText(R.id.tv_title_num, "x" + item.buyNumber);

        TextView tv_refund_choose = helper.getView(R.id.tv_refund_choose);

        TextView tv_add_edit = helper.getView(R.id.tv_add_edit);
        TextView tv_refund_money_under = helper.getView(R.id.tv_refund_money_under);
        TextView tv_refund_standard = helper.getView(R.id.tv_refund_standard);
        tv_refund_standard.setOnClickListener(v -> {
            //查看退款规则大图
            IntentUtils.startBigImage(context, "https://static.shop.example/app/refundRule.png", tv_refund_standard, "");
        });

        //金额不可修改，退还税费 
        tv_refund_money_under.setText("金额不可修改，退还税费 ¥" + item.itemTaxPriceYUAN);
        //运费数据
        helper.setText(R.id.tv_refund_fright, "¥" + item.itemFrightPriceYUAN);
        //优惠券数据

        helper.setText(R.id.tv_refund_coupon, item.userCouponName);
        EditText et_refund_msg = helper.getView(R.id.et_refund_msg);

        Group group_cert = helper.getView(R.id.group_cert);
        CustomizeGoodsAddView addView = helper.getView(R.id.addview);
        // A minimum of 0 lets the user step a line's refund quantity down to zero.
        addView.setMinValue(0);
        addView.setValue(item.num);
        helper.setText(R.id.tv_refund_num, "退款数量：" + item.num );
        // Clearing focus first makes the remark listener save the typed text into the bean before
        // pricing rebinds the row.
        addView.setOnValueChangeListene((value, str) -> {
            et_refund_msg.clearFocus();
            //获取价格
            caculatePrice(item, value, position);
        });
        ImageView iv_goods = helper.getView(R.id.iv_goods);
        Glide.with(context).load(item.skuMainPicUrl).apply(GlideRoundTransform.getOptions(2)).into(iv_goods);
        tv_add_edit.setOnClickListener(v -> {
            IntentUtils.startSalesChooseGoods(context, type, item.orderNo);
        });
        // A null reason shows the "请选择" placeholder; the text is set in both branches because
        // recycled rows would otherwise keep another item's reason.
        if (item.reason == null) {
            tv_refund_choose.setText("请选择");
        } else {
            tv_refund_choose.setText(item.reason);
        }
        tv_refund_choose.setOnClickListener(v -> {
            et_refund_msg.clearFocus();
            showChooseReasonDialog(item, position);
        });
        // An explicit empty string clears any remark left in a recycled view from the previous
        // row.
        if (item.userRemark == null) {
            et_refund_msg.setText("");
        } else {
            et_refund_msg.setText(item.userRemark);
        }
        // Focus loss is the only point where the text is written back to item.userRemark, so typed
        // text is kept only once focus moves away.
        et_refund_msg.setOnFocusChangeListener((view, b) -> {
            if (!b) {
                KeyboardUtils.hideSoftInput(AppManager.getInstance().currentActivity(), et_refund_msg);
                item.userRemark = et_refund_msg.getText().toString();
            }
        });
        if (type == 1) {
            group_cert.setVisibility(View.GONE);
        } else {
            group_cert.setVisibility(View.VISIBLE);
        }
        // Each bind builds a new 4-column photo grid over the item's own picList, so picked photos
        // stay per item.
        initPhotoRecyclerview(helper.getView(R.id.rv_photo), item.picList, position, et_refund_msg);
    }

    private void initPhotoRecyclerview(RecyclerView rv_photo, List<TakePhotoBean> list, int position,
                                       EditText et_refund_msg) {
        rv_photo.setLayoutManager(new GridLayoutManager(context, 4));
        adapter = new TakePhotoAdapter(R.layout.item_takephoto, list, context);
        rv_photo.setAdapter(adapter);
        // p is the tapped photo's index; it is sent to the listener along with the row position so
        // the activity knows where the selected image belongs before the picker opens.
        adapter.setOnItemClickListener((BaseQuickAdapter, View, p) -> {
            et_refund_msg.clearFocus();
            mOnEditChangeLitener.onEditChange(position, p);
            SlectImageUtils.selectImage(AppManager.getInstance().currentActivity(), false);
        });
    }

    /**
     * Shows a bottom sheet over the dialog_pay_get_coupon layout; the button with id
     * bt_add_address acts as the confirm button and writes the chosen reason into this row's bean.
     */
    private void showChooseReasonDialog(SalesChooseGoodsBean item, int position) {
        CommonDialog.newInstance()
                .setLayoutId(R.layout.dialog_pay_get_coupon)
                .setConvertListener((holder, dialog) -> {
                    TextView tv_title = holder.getView(R.id.tv_title);
                    tv_title.setText(type == 1 ? "退款原因" : "退货原因");
                    RecyclerView rc = holder.getView(R.id.rv_coupon);
                    ImageView iv_close = holder.getView(R.id.iv_close);
                    Button bt_add_address = holder.getView(R.id.bt_add_address);
                    Button bt_add = holder.getView(R.id.bt_add_address);
                    bt_add.setVisibility(View.VISIBLE);
                    // Rebuilds reasonAdapter on every opening, bound to the same reasonList, so
                    // earlier check marks reappear.
                    initRecyclerview(rc);
                    iv_close.setOnClickListener(view -> {
                        dialog.dismiss();
                    });

                    bt_add_address.setOnClickListener(view -> {
                        // For example, tapping the third reason sets promotionPosition to 2, and
                        // confirming then stores reasonList.get(2).goodsName as the item's reason.
                        item.reason = reasonList.get(promotionPosition).goodsName;
                        // Rebinding the row makes convert show the new reason text in
                        // tv_refund_choose.
                        ApplyRefundListAdapter.this.notifyItemChanged(position);
                        dialog.dismiss();
                    });
                })
                .setDimAmout(0.3f)
                .setAnimStyle(R.style.PopupWindow)
                .setShowBottom(true)
                .setOutCancel(true)
                .show(((BaseActivity) AppManager.getInstance().currentActivity()).getSupportFragmentManager());
    }

    /**
     * Lists reasonList with a check icon per row; a tap records its index in promotionPosition for
     * the confirm button in showChooseReasonDialog.
     */
    public void initRecyclerview(RecyclerView rc) {
        rc.setLayoutManager(new LinearLayoutManager(context));
        reasonAdapter = new BaseQuickAdapter<GoodsBean, BaseViewHolder>(R.layout.item_pay_coupon_list) {
            @Override
            protected void convert(BaseViewHolder holder, GoodsBean item) {
                holder.setText(R.id.tv_title, item.goodsName);
                ImageView iv_check = holder.getView(R.id.iv_check);
                if (item.is_check) {
                    iv_check.setImageResource(R.mipmap.address_check);
                }
                else {
                    iv_check.setImageResource(R.mipmap.uncheck_gray);
                }
            }
        };
        reasonAdapter.setOnItemClickListener((adapter, view, position) -> {
            promotionPosition = position;
            // Keeps a single selection: only the tapped index gets is_check true and every other
            // entry is cleared, then the whole list redraws.
            for (int i = 0; i < reasonList.size(); i++) {
                if (position == i) {
                    reasonList.get(position).is_check = true;
                }
                else {
                    reasonList.get(i).is_check = false;
                }
            }
            reasonAdapter.notifyDataSetChanged();
        });
        rc.setAdapter(reasonAdapter);
        // setNewInstance hands over the reasonList itself, so the flag changes made in the click
        // handler are what this adapter displays.
        reasonAdapter.setNewInstance(reasonList);
    }


    public void setOnEditChangeLitener(
            OnEditChangeLitener mOnEditChangeLitener) {
        this.mOnEditChangeLitener = mOnEditChangeLitener;
    }

    public interface OnEditChangeLitener {
        void onEditChange(int pos, int imagePos);
    }

    /**
     * Sends the new quantity for one line to the price API and applies the server's per-line
     * totals to every matching row; old_num is kept so a rejected change can be rolled back.
     */
    private void caculatePrice(SalesChooseGoodsBean sb, int new_num, int position) {
        List<SalesChooseGoodsBean>data=new ArrayList<>();
        int old_num = sb.num;
        sb.type = type;
        // The new quantity is set before serializing so that the payload already carries it.
        sb.num = new_num;
        data.add(sb);

        // Every bean gets the adapter's type, because the whole list is sent and not just the
        // changed line.
        for (SalesChooseGoodsBean bean: getData()) {
            bean.type = type;
        }
        //            获取价格接口
        BaseActivity   mActivity = (BaseActivity) AppManager.getInstance().currentActivity();
        Map<String, Object> params = PhoneModelUtils.getMap(mActivity);
        // The parameter map from PhoneModelUtils is extended with the full item list as JSON under
        // calculatePriceJson.
        params.put("calculatePriceJson", JSON.toJSONString(getData()));
        Log.i("sales","salesrefund=="+JSON.toJSONString(getData()));
        HttpManager.getInstance().getApi(SalesHttpClientApi.class)
                .caculatePrice(params)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(mActivity))
                .subscribe(new BaseDataSubscriber(mActivity.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String arg) {
                        Log.i("sales","salesrefund=="+arg);
                        JSONObject jo = (JSONObject) JSON.parse(arg);
                        // Only errorCode "0" counts as success; any other code takes the rollback
                        // branch and shows errorMsg.
                        if (jo.getString("errorCode").equals("0")) {
                            JSONArray jsonArray=jo.getJSONArray("data");
                            sb.num = new_num;
                            for (int i=0;i<jsonArray.size();i++) {
                                JSONObject object= (JSONObject) jsonArray.get(i);
                                // Each returned entry is matched to a row by orderChildNo; e.g. an
                                // entry with orderChildNo equal to row 3's updates row 3's four
                                // money and coupon fields and refreshes only that row, and entries
                                // with no matching row are skipped.
                                for (int j=0;j<getData().size();j++) {
                                    if (object.getString("orderChildNo").equals(getData().get(j).orderChildNo)) {
                                        getData().get(j).returnMoneyTotalYUAN=object.getString("returnMoneyYUAN");
                                        getData().get(j).itemFrightPriceYUAN=object.getString("frightPriceYUAN");
                                        getData().get(j).itemTaxPriceYUAN=object.getString("taxPriceYUAN");
                                        getData().get(j).userCouponName=object.getString("userCouponName");
                                        ApplyRefundListAdapter.this.notifyItemChanged(j);
                                        break;
                                    }
                                }
                            }

                        } else {
                            // Restoring num and rebinding the row puts the stepper and the "退款数量"
                            // label back to the previous quantity.
                            sb.num = old_num;
                            ApplyRefundListAdapter.this.notifyItemChanged(position);
                            ToastUtils.show(jo.getString("errorMsg"));
                        }
                    }
                });
    }
}
