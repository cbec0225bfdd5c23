/*
 * Binds the goods rows of a compensation request form. Each row shows goods and refund amounts,
 * three level counters whose sum is the requested quantity, a reason picker, a remark field and a
 * photo grid. When a counter changes, caculatePrice posts every row to the server and writes the
 * returned amounts back to rows matched by orderChildNo, or on an error rolls the edited counter
 * back. Reasons come from a bottom dialog that shares reasonList and promotionPosition across all
 * rows. Photo taps report row and photo index through OnEditChangeLitener before the image picker
 * opens, so the host must set that listener before any photo is tapped.
 */
package com.valrarel.xiaotuan.saleservice.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.valrarel.uikit.widgit.addcount.MMHAddCountView;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.goods.bean.GoodsBean;
import com.valrarel.xiaotuan.goods.utils.IntentUtils;
import com.valrarel.xiaotuan.goods.utils.SlectImageUtils;
import com.valrarel.xiaotuan.login.adapter.TakePhotoAdapter;
import com.valrarel.xiaotuan.login.model.TakePhotoBean;
import com.valrarel.xiaotuan.saleservice.SalesHttpClientApi;
import com.valrarel.xiaotuan.saleservice.bean.SalesChooseGoodsBean;
import com.valrarel.xiaotuan.webview.utils.PhoneModelUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ApplyCompensateListAdapter extends BaseQuickAdapter<SalesChooseGoodsBean, BaseViewHolder> {
    /**
     * Replaced on every bind, so it refers only to the photo adapter of the most recently bound
     * row.
     */
    public TakePhotoAdapter adapter;
    Context context;
    private BaseQuickAdapter<GoodsBean, BaseViewHolder> reasonAdapter;
    /**
     * Index of the last tapped reason in any dialog; it is never reset when a dialog opens and
     * starts at 0.
     */
    private int promotionPosition;
    /**
     * Shared by every row and by each dialog opening; the is_check flags persist between openings.
     */
    private List<GoodsBean> reasonList;
    private OnEditChangeLitener mOnEditChangeLitener;
    public interface OnEditChangeLitener {
        /**
         * Receives the row's bind-time position and the tapped photo index, just before image
         * selection starts.
         */
        void onEditChange(int position, int photoPosition);
    }

    /**
     * Holds the row's quantity from before the latest recalculation request. It is shared by all
     * rows.
     */
    int c_num;

    public ApplyCompensateListAdapter(int layoutResId, List<SalesChooseGoodsBean> data, Context context, List<GoodsBean> reasonList) {
        super(layoutResId, data);
        this.context = context;
        this.reasonList = reasonList;
    }

    @Override
    protected void convert(final BaseViewHolder holder, SalesChooseGoodsBean shopCarData) {
        // Captured at bind time and reused by the counter callbacks and the reason picker, so it
        // is the position the row had when it was last bound.
        int position = holder.getLayoutPosition();
        holder.setText(R.id.tv_title, shopCarData.goodsName);
        holder.setText(R.id.tv_title_money, "规格：" + shopCarData.specifications);
        TextView et_money = holder.getView(R.id.tv_refund_money_right);
        TextView et_freight = holder.getView(R.id.tv_refund_money_under);
        TextView tv_refund_standard = holder.getView(R.id.tv_refund_standard);
        tv_refund_standard.setOnClickListener(view -> {
            IntentUtils.startBigImage(context, "https://static-assets.example/app/compensationRule.png", tv_refund_standard, "");
        });
        holder.setText(R.id.tv_refund_money_right, "¥" + shopCarData.returnMoneyTotalYUAN);
        holder.setText(R.id.tv_refund_money_under, "金额不可修改，退还税费 ¥" + shopCarData.itemTaxPriceYUAN);
        holder.setText(R.id.tv_refund_fright, "¥" + shopCarData.itemFrightPriceYUAN);
        holder.setText(R.id.tv_refund_coupon, shopCarData.userCouponName);
        holder.setText(R.id.tv_title_num, "x" + shopCarData.buyNumber);
        TextView tv_refund_choose = holder.getView(R.id.tv_refund_choose);
        holder.setText(R.id.et_refund_num, "" + shopCarData.num);
        EditText et_refund_num = holder.getView(R.id.et_refund_num);
        EditText et_refund_msg = holder.getView(R.id.et_refund_msg);
        ImageView imageView = holder.getView(R.id.iv_goods);
        Glide.with(context).load(shopCarData.skuMainPicUrl).apply(GlideRoundTransform.getOptions(2)).into(imageView);
        MMHAddCountView addview_little = holder.getView(R.id.addview_little);
        // Each counter shows one level's stored count with a floor of 0; the three listeners below
        // differ only in which level they write and the tag they pass.
        addview_little.setCount(shopCarData.levelOneNum);
        addview_little.setMinCount(0);
        // A reason is required first; without one, the counter is reset to the stored value.
        // Otherwise the new sum is written to the quantity field and compared with num. For
        // example, with levels 1, 1 and 0 and num 2, raising level one to 2 gives 3, which differs
        // from 2, so caculatePrice runs with tag 1.
        addview_little.setOnCountChangeListener(count -> {
            if (shopCarData.reason == null) {
                ToastUtils.show("赔付原因不能为空");
                addview_little.setCount(shopCarData.levelOneNum);
                return;
            }
            shopCarData.levelOneNum = count;
            et_refund_num.setText("" + (shopCarData.levelOneNum + shopCarData.levelTwoNum + shopCarData.levelThreeNum));
            // Parses the text just written, so this compares the new level sum with the quantity
            // of the last request.
            if (Integer.parseInt(et_refund_num.getText().toString()) != shopCarData.num) {
                caculatePrice(shopCarData, count, position, 1, et_money, et_freight);
            } else {
                addview_little.setCount(shopCarData.levelOneNum);
            }
        });
        MMHAddCountView addview_middle = holder.getView(R.id.addview_middle);
        addview_middle.setCount(shopCarData.levelTwoNum);
        addview_middle.setMinCount(0);
        addview_middle.setOnCountChangeListener(count -> {
            if (shopCarData.reason == null) {
                ToastUtils.show("赔付原因不能为空");
                addview_middle.setCount(shopCarData.levelTwoNum);
                return;
            }
            shopCarData.levelTwoNum = count;
            et_refund_num.setText("" + (shopCarData.levelOneNum + shopCarData.levelTwoNum + shopCarData.levelThreeNum));
            if (Integer.parseInt(et_refund_num.getText().toString()) != shopCarData.num) {
                caculatePrice(shopCarData, count, position, 2, et_money, et_freight);
            } else {
                addview_middle.setCount(shopCarData.levelTwoNum);
            }
        });
        MMHAddCountView addview_high = holder.getView(R.id.addview_high);
        addview_high.setCount(shopCarData.levelThreeNum);
        addview_high.setMinCount(0);
        addview_high.setOnCountChangeListener(count -> {
            if (shopCarData.reason == null) {
                ToastUtils.show("赔付原因不能为空");
                addview_high.setCount(shopCarData.levelThreeNum);
                return;
            }
            shopCarData.levelThreeNum = count;
            et_refund_num.setText("" + (shopCarData.levelOneNum + shopCarData.levelTwoNum + shopCarData.levelThreeNum));
            if (Integer.parseInt(et_refund_num.getText().toString()) != shopCarData.num) {
                caculatePrice(shopCarData, count, position, 3, et_money, et_freight);
            } else {
                addview_high.setCount(shopCarData.levelThreeNum);
            }
        });
        tv_refund_choose.setText(shopCarData.reason == null ? "请选择" : shopCarData.reason);
        // Clear the placeholder reason that caculatePrice writes into unselected items
        if (shopCarData.reason != null && shopCarData.reason.equals("请选择"))
            shopCarData.reason = null;
        tv_refund_choose.setOnClickListener(v -> {
            et_refund_msg.clearFocus();
            showChooseReasonDialog(shopCarData, position, tv_refund_choose);
        });
        // The remark is saved into the bean only when the field loses focus; the reason and photo
        // handlers clear focus first so typed text is kept.
        String remark = shopCarData.userRemark == null ? "" : shopCarData.userRemark;
        et_refund_msg.setText(remark);
        et_refund_msg.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                KeyboardUtils.hideSoftInput(AppManager.getInstance().currentActivity(), et_refund_msg);
                shopCarData.userRemark = et_refund_msg.getText().toString();
            }
        });
        RecyclerView rv_photo = holder.getView(R.id.rv_photo);
        initRecyclerview(rv_photo, shopCarData.picList, position, et_refund_msg);
    }

    /**
     * Opens a bottom dialog listing reasonList; the confirm button writes the selected reason's
     * goodsName into the bean and into the row's reason text, while the close icon leaves both
     * unchanged.
     */
    private void showChooseReasonDialog(final SalesChooseGoodsBean bean, int position, TextView tv) {

        CommonDialog.newInstance().setLayoutId(R.layout.dialog_pay_get_coupon)
                .setConvertListener((holder, dialog) -> {
                    TextView tv_title = holder.getView(R.id.tv_title);
                    tv_title.setText("赔付原因");
                    RecyclerView rv_coupon = holder.getView(R.id.rv_coupon);
                    ImageView iv_close = holder.getView(R.id.iv_close);
                    Button bt_add_address = holder.getView(R.id.bt_add_address);
                    bt_add_address.setVisibility(View.VISIBLE);
                    initRecyclerview(rv_coupon);
                    iv_close.setOnClickListener(view -> {
                        dialog.dismiss();
                    });
                    bt_add_address.setOnClickListener(view -> {
                        // Uses the index of the last tap in any dialog, so confirming without a
                        // tap picks the previous selection, or index 0 if nothing was ever tapped.
                        bean.reason = reasonList.get(promotionPosition).goodsName;
                        tv.setText(bean.reason);
                        dialog.dismiss();
                    });
                }).setDimAmout(0.3f).setAnimStyle(R.style.PopupWindow)
                .setShowBottom(true)
                .setOutCancel(true)
                .show(((BaseActivity) AppManager.getInstance().currentActivity()).getSupportFragmentManager());
    }


    /**
     * Shows the row's picList in a 4-column grid.
     */
    private void initRecyclerview(RecyclerView recyclerView, List<TakePhotoBean> list, int position, EditText et_refund_msg) {
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        adapter = new TakePhotoAdapter(R.layout.item_takephoto, list, context);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, photoPosition) -> {
            // Clearing focus stores the remark before the host is told which row and photo slot
            // the next image is for.
            et_refund_msg.clearFocus();
            mOnEditChangeLitener.onEditChange(position, photoPosition);
            SlectImageUtils.selectImage(AppManager.getInstance().currentActivity(), false);
        });
    }

    /**
     * Rebuilds the reason list adapter each time the dialog is shown, over the same shared
     * reasonList.
     */
    public void initRecyclerview(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        reasonAdapter = new BaseQuickAdapter<GoodsBean, BaseViewHolder>(R.layout.item_pay_coupon_list) {
            @Override
            protected void convert(BaseViewHolder holder, GoodsBean promotion) {
                holder.setText(R.id.tv_title, promotion.goodsName);
                ImageView iv_check = holder.getView(R.id.iv_check);
                if (promotion.is_check) {
                    iv_check.setImageResource(R.mipmap.address_check);
                } else {
                    iv_check.setImageResource(R.mipmap.uncheck_gray);
                }
            }
        };
        // Keeps a single selection. For example, tapping index 2 of 4 sets items 0, 1 and 3 to
        // unchecked and item 2 to checked, then redraws the whole list.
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
        reasonAdapter.setNewInstance(reasonList);
    }

    /**
     * Updates the edited row's total from its three levels, posts every row as JSON, and on
     * success copies refund, freight, tax and coupon values into matching rows; on failure it
     * restores the previous total and recomputes the edited level from it.
     */
    private void caculatePrice(SalesChooseGoodsBean bean, int count, int position, int tag, TextView et_money, TextView et_freight) {
        List<SalesChooseGoodsBean> list = new ArrayList<>();
        c_num = bean.num;
        // A final local copy is kept for the callback because c_num is a shared field that another
        // row's request can overwrite before this response arrives.
        final int prevNum = c_num;
        bean.type = 3;
        // The new total is set before serialising, so the request carries it.
        bean.num = bean.levelOneNum + bean.levelTwoNum + bean.levelThreeNum;
        list.add(bean);
        // Rows without a reason get the prompt text so that every item in the request carries a
        // reason; it is turned back into null once the request body is built.
        for (SalesChooseGoodsBean data : getData()) {
            data.type = 3;
            if (data.reason == null)
                data.reason = "请选择";
        }
        BaseActivity activity = (BaseActivity) AppManager.getInstance().currentActivity();
        Map<String, Object> paramsMap = PhoneModelUtils.getMap(activity);
        // The request body holds every row in the adapter, not only the edited one, serialised
        // while the placeholder reasons are still in place.
        paramsMap.put("calculatePriceJson", JSON.toJSONString(getData()));
        Log.i("sales", "salesrefund==" + JSON.toJSONString(getData()));
        for (SalesChooseGoodsBean data : getData()) {
            if ("请选择".equals(data.reason))
                data.reason = null;
        }
        HttpManager.getInstance().getApi(SalesHttpClientApi.class)
                .caculatePrice(paramsMap)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber(activity.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String s) {
                        Log.i("sales", "salesrefund==" + s);
                        JSONObject jsonObject = (JSONObject) JSON.parse(s);
                        String errorCode = jsonObject.getString("errorCode");
                        // Only the code "0" takes the success path; any other code is treated as a
                        // rejection of the edit.
                        if (errorCode.equals("0")) {
                            JSONArray data = jsonObject.getJSONArray("data");
                            bean.num = bean.levelOneNum + bean.levelTwoNum + bean.levelThreeNum;
                            for (int i = 0; i < data.size(); i++) {
                                JSONObject json = (JSONObject) data.get(i);
                                // Each returned entry updates the first row with the same
                                // orderChildNo and redraws only that row; rows not in the response
                                // keep their old amounts.
                                for (int j = 0; j < getData().size(); j++) {
                                    String childOrderNo = json.getString("orderChildNo");
                                    if (childOrderNo.equals(getData().get(j).orderChildNo)) {
                                        getData().get(j).returnMoneyTotalYUAN = json.getString("returnMoneyYUAN");
                                        getData().get(j).itemFrightPriceYUAN = json.getString("frightPriceYUAN");
                                        getData().get(j).itemTaxPriceYUAN = json.getString("taxPriceYUAN");
                                        getData().get(j).userCouponName = json.getString("userCouponName");
                                        // Rebinding runs convert again, which refreshes the shown
                                        // amounts from the updated bean.
                                        notifyItemChanged(j);
                                        break;
                                    }
                                }


                            }
                        } else {
                            // Restore the previous quantity and roll back the edited level
                            bean.num = prevNum;
                            // The edited level is recomputed so the levels add up to the restored
                            // quantity. For example, num 5 with levels two and three at 1 and 2
                            // sets level one to 2.
                            if (tag == 1) {
                                bean.levelOneNum = bean.num - bean.levelTwoNum - bean.levelThreeNum;
                            } else if (tag == 2) {
                                bean.levelTwoNum = bean.num - bean.levelOneNum - bean.levelThreeNum;
                            } else if (tag == 3) {
                                bean.levelThreeNum = bean.num - bean.levelTwoNum - bean.levelOneNum;
                            }
                            // Rebinding the row resets the counters and the quantity field to the
                            // rolled-back values.
                            notifyItemChanged(position);
                            // The server's error message is shown as the explanation for the
                            // rollback.
                            ToastUtils.show(jsonObject.getString("errorMsg"));
                        }
                    }
                });
    }

    public void setOnEditChangeLitener(OnEditChangeLitener mOnEditChangeLitener) {
        this.mOnEditChangeLitener = mOnEditChangeLitener;
    }
}
