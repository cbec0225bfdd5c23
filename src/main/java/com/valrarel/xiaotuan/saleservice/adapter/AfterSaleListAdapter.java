/*
 * Binds each after-sale record to a list row: a kind label and icon chosen from aftersaleType, the
 * status text coloured by status, an optional countdown line, and a nested vertical list of the
 * record's goods. convert runs for every bound row and calls initSubOrderRecyclerview, which
 * builds a fresh inner adapter each time. The delete button is hidden on each bind but still gets
 * a listener that removes the row, and taps on tv_cancel are registered as child clicks for
 * whoever sets the base adapter's child click listener.
 */
package com.valrarel.xiaotuan.saleservice.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valrarel.baselib.common.utils.GlideRoundTransform;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.goods.utils.FileUtils;
import com.valrarel.xiaotuan.main.view.TagTextView;
import com.valrarel.xiaotuan.saleservice.bean.AfterSalesListBean;

import java.util.List;

public class AfterSaleListAdapter extends BaseQuickAdapter<AfterSalesListBean, BaseViewHolder> {

    /**
     * Replaced on every bind, so it only refers to the inner adapter of the most recently bound
     * row.
     */
    private BaseQuickAdapter<AfterSalesListBean.SaleGoodsInfoVO, BaseViewHolder> subOrderAdapter;
    /**
     * Used for colour lookups, the inner layout manager and Glide image loads.
     */
    Context context;

    public AfterSaleListAdapter(int layoutResId, List<AfterSalesListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
        // Only tv_cancel is registered, so the host's child click listener receives taps from that
        // view alone.
        addChildClickViewIds(R.id.tv_cancel);
    }

    @Override
    protected void convert(final BaseViewHolder holder, AfterSalesListBean shopCarData) {
        holder.setText(R.id.tv_date, "申请时间：" + shopCarData.createTime);
        TextView tv_state = holder.getView(R.id.tv_state);
        TextView tv_delete = holder.getView(R.id.tv_delete);
        TextView tv_submit_logistics = holder.getView(R.id.tv_submit_logistics);
        TextView tv_cancel = holder.getView(R.id.tv_cancel);
        TextView tv_money_left = holder.getView(R.id.tv_money_left);
        TextView tv_money = holder.getView(R.id.tv_money);
        // Types 1 and 2 get their own icon and label; any other value, including 0, falls through
        // to the third label.
        if (shopCarData.aftersaleType == 1) {
            tv_state.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.tuikuan, 0, 0, 0);
            tv_state.setText("退款");
        } else if (shopCarData.aftersaleType == 2) {
            tv_state.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.tuihuo, 0, 0, 0);
            tv_state.setText("退货");
        } else {
            tv_state.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.peifu, 0, 0, 0);
            tv_state.setText("赔付");
        }
        // All three action buttons are hidden on each bind; nothing in this adapter makes them
        // visible again.
        tv_delete.setVisibility(View.GONE);
        tv_submit_logistics.setVisibility(View.GONE);
        tv_cancel.setVisibility(View.GONE);
        tv_money_left.setText(shopCarData.statusName);
        // Both branches set a colour so a recycled row never keeps the colour of the record it
        // showed before.
        if (shopCarData.status == 20) {
            tv_money_left.setTextColor(ContextCompat.getColor(context, R.color.main_color));
        } else {
            tv_money_left.setTextColor(ContextCompat.getColor(context, R.color.black));
        }
        // The remaining time in milliseconds is split into days, hours and minutes; the line is
        // shown only for positive values.
        if (shopCarData.reaminTime > 0) {
            tv_money.setVisibility(View.VISIBLE);
            long remain = shopCarData.reaminTime;
            // Seconds are dropped. For example 90061000 ms gives 90061000/86400000 = 1 day,
            // 90061000/3600000 = 25, and 25 % 24 = 1 hour, 90061000/60000 = 1501, and 1501 % 60 =
            // 1 minute.
            tv_money.setText("平台将在" + String.format("%02d天%02d时%02d", remain / 86400000L, remain / 3600000L % 24, remain / 60000L % 60) + "分内处理");
        } else {
            tv_money.setVisibility(View.GONE);
        }

        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the click happens, not at bind time, so it stays
                // correct after earlier rows were removed.
                removeAt(holder.getLayoutPosition());
            }
        });
        RecyclerView rv_sub_order = holder.getView(R.id.rv_sub_order);
        initSubOrderRecyclerview(rv_sub_order,shopCarData.aftersaleChildVOList);
    }

    /**
     * Builds a new layout manager and adapter for every bind; the record's child list is handed to
     * setNewInstance as the inner adapter's data.
     */
    private void initSubOrderRecyclerview(RecyclerView recyclerView,List<AfterSalesListBean.SaleGoodsInfoVO> list) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        subOrderAdapter = new BaseQuickAdapter<AfterSalesListBean.SaleGoodsInfoVO, BaseViewHolder>(R.layout.item_sales_sub_list) {
            @Override
            protected void convert(BaseViewHolder holder, AfterSalesListBean.SaleGoodsInfoVO goodsBean) {
                holder.setText(R.id.tv_title_num, "数量："+goodsBean.num);
                holder.setText(R.id.tv_money, "退款：¥"+goodsBean.returnMoneyTotalYUAN);
                ImageView imageView = holder.getView(R.id.iv_goods);
                Glide.with(context).load(goodsBean.goodsInfoVO.goodsLogo).apply(GlideRoundTransform.getOptions(2)).into(imageView);
                TagTextView tagTextView = holder.getView(R.id.tv_title);
                // FileUtils fills the title view from the goods name plus the three flag values
                // taken from goodsInfoVO.
                FileUtils.getGoodsNameTitleIcon(goodsBean.goodsInfoVO.selfSup, goodsBean.goodsInfoVO.selfWarehouse, goodsBean.goodsInfoVO.texe, goodsBean.goodsInfoVO.goodsName, tagTextView);
                holder.setText(R.id.tv_price, "¥"+goodsBean.childOrderVO.teamGoodsUnitPriceYUAN);
            }
        };
        recyclerView.setAdapter(subOrderAdapter);
        subOrderAdapter.setNewInstance(list);
    }
}
