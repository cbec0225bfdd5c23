/*
 * Shows read-only rows for the goods in an after-sale refund. The goods name, tags and image come
 * from goodsInfoVO, the spec and unit price come from childOrderVO, and the refund reason,
 * quantity, amount, method, remark, time and numbers come from the item itself. Each field is
 * written into its labeled TextView as a fixed prefix followed by the value.
 */
package com.valrarel.xiaotuan.saleservice.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valrarel.baselib.common.utils.GlideRoundTransform;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.goods.utils.FileUtils;
import com.valrarel.xiaotuan.main.view.TagTextView;
import com.valrarel.xiaotuan.saleservice.bean.AfterSalesListBean;

import java.util.List;

public class RefundMsgListAdapter extends BaseQuickAdapter<AfterSalesListBean.SaleGoodsInfoVO, BaseViewHolder> {
    Context context;
    private BaseQuickAdapter<AfterSalesListBean.SaleGoodsInfoVO, BaseViewHolder> subOrderAdapter;

    public RefundMsgListAdapter(int layoutResId, List<AfterSalesListBean.SaleGoodsInfoVO> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, AfterSalesListBean.SaleGoodsInfoVO item) {
        TagTextView tv_title = helper.getView(R.id.tv_title);
        //给商品标签
        FileUtils.getGoodsNameTitleIcon(
                item.goodsInfoVO.selfSup, item.goodsInfoVO.selfWarehouse, item.goodsInfoVO.texe,
                item.goodsInfoVO.goodsName, tv_title);
        helper.setText(R.id.tv_type, "规格：" + item.childOrderVO.specifications);
        // The unit price comes from the child order, while the refund amount further down comes
        // from the after-sale item, so the two can differ.
        helper.setText(R.id.tv_price, "¥" + item.childOrderVO.teamGoodsUnitPriceYUAN);
        // The item's num fills both the "x" badge and the refund-quantity line, so the badge shows
        // the refunded count and not the quantity bought.
        helper.setText(R.id.tv_title_num, "x" + item.num);
        ImageView iv_goods = helper.getView(R.id.iv_goods);
        Glide.with(context).load(item.goodsInfoVO.goodsLogo).apply(GlideRoundTransform.getOptions(2)).into(iv_goods);
        helper.setText(R.id.tv_reason, "退款原因：" + item.reason);
        helper.setText(R.id.tv_num, "退款数量：" + item.num);
        helper.setText(R.id.tv_money, "退款金额：¥" + item.returnMoneyTotalYUAN);
        helper.setText(R.id.tv_way, "退款方式：" + item.returnMoneyTypeName);
        helper.setText(R.id.tv_remark, "退款说明：" + item.userRemark);
        helper.setText(R.id.tv_date, "申请时间：" + item.applyTime);
        // Two identifiers are shown: aftersaleChildNo for this goods line and aftersaleNo for the
        // after-sale order it belongs to.
        helper.setText(R.id.tv_order_num, "退款编号：" + item.aftersaleChildNo);
        helper.setText(R.id.tv_main_order_num, "售后单号：" + item.aftersaleNo);
    }


}
