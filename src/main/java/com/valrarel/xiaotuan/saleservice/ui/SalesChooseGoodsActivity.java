/*
 * Lists an order's goods for one after-sale type and lets the user check which ones to include.
 * The type from the intent (1 refund, 2 return-and-refund, anything else compensation) sets the
 * title and picks which array of the canApplyList response fills the list. An item can be checked
 * only when saleStatus is 0 and aftersaleRemainNumber is above 0, and both a row tap and the "all"
 * toggle follow this rule. allSelectChoose keeps the "all" control in step with the rows. Confirm
 * passes the checked beans as JSON, together with the same type and order number, to the next
 * screen and then finishes.
 */
package com.valrarel.xiaotuan.saleservice.ui;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.valrarel.baselib.base.BaseActivity;
import com.valrarel.baselib.common.utils.GlideRoundTransform;
import com.valrarel.baselib.common.utils.RxUtil;
import com.valrarel.baselib.net.BaseDataSubscriber;
import com.valrarel.baselib.net.HttpManager;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.databinding.ActivitySalesChooseGoodsBinding;
import com.valrarel.xiaotuan.goods.utils.IntentUtils;
import com.valrarel.xiaotuan.saleservice.SalesHttpClientApi;
import com.valrarel.xiaotuan.saleservice.bean.SalesChooseGoodsBean;
import com.valrarel.xiaotuan.webview.utils.PhoneModelUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SalesChooseGoodsActivity extends BaseActivity {

    private ActivitySalesChooseGoodsBinding binding;
    private int type;
    private BaseQuickAdapter<SalesChooseGoodsBean, BaseViewHolder> dataAdapter;
    /**
     * Replaced as a whole by the response and handed to the adapter as the same instance, so the
     * click handler's index into this list matches the adapter position.
     */
    private List<SalesChooseGoodsBean> salesGoodsList = new ArrayList<>();
    private String orderNo;

    @Override
    public void initView() {
        super.initView();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sales_choose_goods);
        type = getIntent().getIntExtra("type", 1);
        orderNo = getIntent().getStringExtra("orderNo");
        if (type == 1) {
            binding.include.normalTitle.setText("申请退款");
        }else if (type == 2) {
            binding.include.normalTitle.setText("申请退货退款");
        }else {
            binding.include.normalTitle.setText("申请赔付");
        }
        initRecyclerview();
        binding.tvSure.setOnClickListener(this);
        binding.tvCheckAll.setOnClickListener(this);
        getRefundList();
    }

    /**
     * 请求数据
     */
    private void getRefundList() {
        dialogHandlerImp.showDialog();
        Map<String, Object> map = PhoneModelUtils.getMap(activity);
        // The type is sent to the server and also chooses which array is read back below.
        map.put("aftersaleType", type);
        map.put("mainOrderNo", orderNo);

        HttpManager.getInstance()
                .getApi(SalesHttpClientApi.class)
                .canApplyList(map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribe(new BaseDataSubscriber(this.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String data) {
                        Log.i("sales", "salesrefund==" + data);
                        dialogHandlerImp.dismissDialog();
                        JSONObject obj = (JSONObject) JSON.parse(data);
                        if (obj.getString("errorCode").equals("0")) {
                            JSONObject jo = obj.getJSONObject("data");
                            if (type == 1) {
                                JSONArray jaRefund = jo.getJSONArray("canApplyReturnMoneyList");
                                salesGoodsList = JSON.parseArray(jaRefund.toString(), SalesChooseGoodsBean.class);
                            }else if (type == 2) {
                                JSONArray jaRefundGoods = jo.getJSONArray("canApplyReturnGoodsMoneyList");
                                salesGoodsList = JSON.parseArray(jaRefundGoods.toString(), SalesChooseGoodsBean.class);
                            }else {
                                JSONArray jaCompensate = jo.getJSONArray("canApplyCompensateList");
                                salesGoodsList = JSON.parseArray(jaCompensate.toString(), SalesChooseGoodsBean.class);
                            }
                            // The parsed list becomes the adapter's data directly, so is_check
                            // changes made on salesGoodsList are what the rows draw.
                            dataAdapter.setNewInstance(salesGoodsList);
                        }else {
                            ToastUtils.show(obj.getString("errorMsg"));
                        }
                    }
                });
    }


    public void initRecyclerview() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvGoods.setLayoutManager(layoutManager);
        dataAdapter = new BaseQuickAdapter<SalesChooseGoodsBean, BaseViewHolder>(R.layout.item_sales_choose_goods_list) {
            @Override
            protected void convert(@NonNull BaseViewHolder vh, SalesChooseGoodsBean item) {
                vh.setText(R.id.tv_goods_title, item.goodsName);
                // Price is shown in yuan with a currency sign, quantity with an "x" prefix.
                vh.setText(R.id.tv_goods_price, "¥" + item.teamGoodsUnitPriceYUAN);
                vh.setText(R.id.tv_goods_sate, item.orderChildStatusName);
                vh.setText(R.id.tv_goods_num, "x" + item.buyNumber);
                vh.setText(R.id.tv_goods_dec, "规格：" +item.specifications);
                ImageView view = vh.getView(R.id.iv_check);
                if (item.is_check) {
                    view.setImageResource(R.mipmap.address_check);
                }else {
                    view.setImageResource(R.mipmap.address_un_check);
                }
                //排除 售后状态与正常数量
                if (item.aftersaleRemainNumber <= 0) {
                    view.setVisibility(View.INVISIBLE);
                    vh.setText(R.id.tv_sales_state, "已全部售后");
                }else if(item.saleStatus == 0) {
                    view.setVisibility(View.VISIBLE);
                    vh.setText(R.id.tv_sales_state, item.aftersaleRemainNumber + "件可售后");
                }else {
                    vh.setText(R.id.tv_sales_state, "商品售后中");
                    view.setVisibility(View.INVISIBLE);
                }

                //左图
                ImageView view2 = vh.getView(R.id.iv_goods);
                Glide.with(activity)
                        .load(item.skuMainPicUrl)
                        .apply(GlideRoundTransform.getOptions(2))
                        .into(view2);
            }
        };

        dataAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                //点击选中 全选 按钮判断
                SalesChooseGoodsBean bean = salesGoodsList.get(position);
                // Uses the same rule as the visible checkbox, so taps on all-done or in-progress
                // rows do nothing.
                if (bean.saleStatus == 0 && bean.aftersaleRemainNumber > 0) {
                    bean.is_check = !bean.is_check;
                    dataAdapter.notifyItemChanged(position);
                    allSelectChoose();
                }
            }
        });
        binding.rvGoods.setAdapter(dataAdapter);
    }

    /**
     * Turns the "all" control on only when every eligible item is checked.
     */
    private void allSelectChoose() {
        // Starts as true and turns false at the first eligible unchecked item; an empty list, or
        // one with no eligible items, therefore turns the "all" control on.
        boolean select = true;
        for (SalesChooseGoodsBean bean : salesGoodsList) {
            if (bean.saleStatus == 0 && bean.aftersaleRemainNumber > 0 && !bean.is_check) {
                select = false;
                break;
            }
        }
        changeTextState(select);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_check_all:
                // The new state is the opposite of the view's selected flag; changeTextState sets
                // that flag, and selectAll then reads it back, so both agree.
                boolean b = !binding.tvCheckAll.isSelected();
                changeTextState(b);
                selectAll(binding.tvCheckAll.isSelected());
                break;
            case R.id.tv_sure:
                // Only eligible items can be checked, through a tap or selectAll, so this collects
                // just eligible goods.
                List<SalesChooseGoodsBean> list = new ArrayList<>();
                for (SalesChooseGoodsBean bean : salesGoodsList) {
                    if (bean.is_check) {
                        list.add(bean);
                    }
                }
                if (list.size() == 0) {
                    ToastUtils.show("请先选择要售后的商品");
                }else {
                    // The same type is passed on, so the next screen gets the code the list was
                    // filtered by.
                    IntentUtils.startRefundCompensateType(activity, type, JSON.toJSONString(list), orderNo);
                    finish();
                }
                break;
            default:
        }
    }

    /**
     * The view's selected flag is the only record of the "all" state; the icon is switched
     * together with it.
     */
    private void changeTextState(boolean isSelect) {
        if (isSelect) {
            binding.tvCheckAll.setSelected(true);
            binding.tvCheckAll.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.address_check, 0, 0, 0);
        }else {
            binding.tvCheckAll.setSelected(false);
            binding.tvCheckAll.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.address_un_check, 0, 0, 0);
        }
    }

    private void selectAll(boolean is_check) {
        for (SalesChooseGoodsBean salesChooseGoodsBean : salesGoodsList) {
            // Ineligible items are skipped, so "select all" never checks them;
            // notifyDataSetChanged then redraws every row.
            if (salesChooseGoodsBean.aftersaleRemainNumber > 0 && salesChooseGoodsBean.saleStatus == 0) {
                salesChooseGoodsBean.is_check = is_check;
            }
        }
        dataAdapter.notifyDataSetChanged();
    }
}
