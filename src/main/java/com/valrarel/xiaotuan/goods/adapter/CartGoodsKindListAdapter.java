/*
 * Renders a cart's category list. Each row shows a GoodsBean's name, a count badge and a tab
 * marker, and the checked row gets the highlight color. The adapter only reads is_check, so moving
 * the highlight means changing the items and binding them again.
 */
package com.valrarel.xiaotuan.goods.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.goods.bean.GoodsBean;

import java.util.List;

public class CartGoodsKindListAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    Context context;

    public CartGoodsKindListAdapter(int layoutResId, List<GoodsBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {

        TextView tvKindOfGoods = helper.getView(R.id.tv_kind_of_goods);
        TextView tvCount = helper.getView(R.id.tv_count);
        ImageView iv_tab = helper.getView(R.id.iv_tab);

        // goodsType holds the count as a numeric string here and must parse as an integer, or the
        // bind throws NumberFormatException. For example, "3" shows a badge reading 3, while "0"
        // or a negative value hides the badge.
        if (Integer.parseInt(item.goodsType) > 0) {
            tvCount.setVisibility(View.VISIBLE);
            tvCount.setText(item.goodsType);
        } else {
            tvCount.setVisibility(View.GONE);
        }

        if (item.is_check) {
            iv_tab.setVisibility(View.VISIBLE);
        } else {
            iv_tab.setVisibility(View.INVISIBLE);
        }
        tvKindOfGoods.setText(item.goodsName);

        if (item.is_check) {
            tvKindOfGoods.setTextColor(ContextCompat.getColor(context, R.color.main_color));
            iv_tab.setVisibility(View.VISIBLE);
        } else {
            tvKindOfGoods.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
            iv_tab.setVisibility(View.INVISIBLE);
        }

    }
}
