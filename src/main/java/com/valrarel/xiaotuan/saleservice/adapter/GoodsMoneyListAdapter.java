/*
 * Renders a money breakdown, with each GoodsBean's goodsName as the label and goodsType as the
 * bold value. The first row is emphasized with 15sp black bold label text and a red value; all
 * later rows use 13sp grey normal label text with a black value.
 */
package com.valrarel.xiaotuan.saleservice.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.goods.bean.GoodsBean;

import java.util.List;

public class GoodsMoneyListAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {
    
    Context context;
    public GoodsMoneyListAdapter(int layoutResId, List<GoodsBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        TextView title = helper.getView(R.id.title);
        TextView tv_count = helper.getView(R.id.tv_count);
        title.setText(item.goodsName);
        tv_count.setText(item.goodsType);
        // The value is bold in every row; only its size and color differ by position.
        tv_count.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        // Both branches set every color, size and typeface, so a recycled view never keeps the
        // other branch's styling.
        if (helper.getLayoutPosition() == 0) {
            helper.setTextColor(R.id.title, ContextCompat.getColor(context, R.color.black));
            title.setTextSize(15);
            title.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
            tv_count.setTextSize(15);
            helper.setTextColor(R.id.tv_count, ContextCompat.getColor(context, R.color.color_ff0000));
        }
        else {
            helper.setTextColor(R.id.title, ContextCompat.getColor(context, R.color.color_8c8a8a));
            title.setTextSize(13);
            title.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
            tv_count.setTextSize(13);
            helper.setTextColor(R.id.tv_count, ContextCompat.getColor(context, R.color.black));
        }
    }
}
