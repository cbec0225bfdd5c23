/*
 * Renders a left-hand list of GoodsBean titles, drawing the item flagged is_check highlighted and
 * every other row plain; the adapter only reads is_check, so whatever sets it must also refresh
 * the adapter.
 */
package com.valrarel.xiaotuan.classification.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.goods.bean.GoodsBean;

import java.util.List;

public class ClassifyLeftTextListAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    Context context;

    public ClassifyLeftTextListAdapter(int layoutResId, List<GoodsBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {

        TextView tvTitle = helper.getView(R.id.tv_title);
        tvTitle.setText(item.goodsName);

        // Both branches set background and text color, because a recycled holder would otherwise
        // keep the previous row's styling.
        if (item.is_check) {
            tvTitle.setBackgroundResource(R.drawable.bg_nav);
            tvTitle.setTextColor(ContextCompat.getColor(context,R.color.white));
        } else {
            tvTitle.setBackgroundResource(R.color.white);
            tvTitle.setTextColor(ContextCompat.getColor(context,R.color.black));
        }

    }

}
