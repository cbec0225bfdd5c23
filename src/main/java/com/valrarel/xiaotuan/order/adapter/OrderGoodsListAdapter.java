/*
 * Binds one order line in the nested goods list: spec, quantity, unit price, a title marked either
 * as a gift or with icons chosen from selfSup, selfWarehouse and texe, a sales state label, and a
 * rounded product picture.
 */
package com.valrarel.xiaotuan.order.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valrarel.baselib.common.utils.GlideRoundTransform;
import com.valrarel.baselib.common.utils.StringUtils;
import com.valrarel.uikit.widgit.MyPriceTextView;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.goods.utils.FileUtils;
import com.valrarel.xiaotuan.main.view.TagTextView;
import com.valrarel.xiaotuan.order.bean.OrderBean;

public class OrderGoodsListAdapter extends BaseQuickAdapter<OrderBean.GoodsList, BaseViewHolder> {

    public OrderGoodsListAdapter(int layout) {
        super(layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean.GoodsList item) {

        TagTextView tvTitle = helper.getView(R.id.tv_title);
        helper.setText(R.id.tv_ml, "规格：" + item.specifications);

        helper.setText(R.id.tv_title_num, "x" + item.buyNumber);
        MyPriceTextView tv_title_money = helper.getView(R.id.tv_title_money);
        tv_title_money.setText(item.teamGoodsUnitPriceYUAN);

        // A positive fullGiveId marks a gift; the title gets a "[赠品] " prefix, which
        // changeTextColr then recolours.
        if (item.fullGiveId > 0) {
            helper.setText(R.id.tv_title, "[赠品] " + item.goodsName);
            StringUtils.changeTextColr("[赠品] " + item.goodsName, "[赠品] ", tvTitle);
        } else {
            FileUtils.getGoodsNameTitleIcon(item.selfSup, item.selfWarehouse, item.texe, item.goodsName, tvTitle);
        }
        // Visibility is set in both branches so a recycled row never keeps the label from a
        // previous line.
        if (item.saleStatus == 1) {
            helper.setVisible(R.id.tv_sales_state, true);
        } else {
            helper.setVisible(R.id.tv_sales_state, false);
        }

        ImageView iv_goods = helper.getView(R.id.iv_goods);
        Glide.with(getContext()).load(item.skuMainPicUrl).apply(GlideRoundTransform.getOptions(2)).into(iv_goods);

    }

}
