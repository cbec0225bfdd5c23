/*
 * Renders each GoodsBean as a fixed-size, single-line filter chip. Its background and text colour
 * follow the bean's is_check flag.
 */
package com.valrarel.xiaotuan.search.adapter;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.goods.bean.GoodsBean;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class FiltrateListAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {
    Context context;

    public FiltrateListAdapter(int layoutResId, List<GoodsBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {

        TextView tv_check = helper.getView(R.id.tv_title);

        // The cast requires tv_title to be a child of a RelativeLayout; each chip is sized to 94
        // by 30 dp with an 11 dp left margin.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv_check.getLayoutParams();
        layoutParams.width = UIUtil.dip2px(context, 94);
        layoutParams.height = UIUtil.dip2px(context, 30);
        layoutParams.leftMargin = UIUtil.dip2px(context, 11);
        tv_check.setLayoutParams(layoutParams);

        tv_check.setText(item.goodsName);
        tv_check.setMaxLines(1);

        tv_check.setTextSize(12);
        tv_check.setMaxEms(5);

        // Selection is read only from the bean, so after is_check changes the row must be rebound
        // before the chip's look updates.
        if (item.is_check) {
            tv_check.setBackgroundResource(R.drawable.text_selected_bg);
            tv_check.setTextColor(ContextCompat.getColor(context, R.color.main_color));
        } else {
            tv_check.setBackgroundResource(R.drawable.text_unselect_bg);
            tv_check.setTextColor(ContextCompat.getColor(context, R.color.black));
        }

    }
}
