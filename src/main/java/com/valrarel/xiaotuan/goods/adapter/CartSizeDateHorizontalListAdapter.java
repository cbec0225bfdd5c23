/*
 * Shows a row of spec values for a cart and styles each chip from its item's status string. Three
 * statuses are recognized. "item selected" gives enabled white text on the selected background.
 * "item" gives enabled black text on the unselected background. "item not-selected" gives disabled
 * grey text on the unselected background. Any other status keeps the background set first, with
 * whatever text color the view already had.
 */
package com.valrarel.xiaotuan.goods.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.goods.bean.GoodsCartTypeBean;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class CartSizeDateHorizontalListAdapter extends BaseQuickAdapter<GoodsCartTypeBean.CartType.proCart, BaseViewHolder> {

    Context context;

    public CartSizeDateHorizontalListAdapter(int layoutResId, List<GoodsCartTypeBean.CartType.proCart> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsCartTypeBean.CartType.proCart item) {


        int layoutPosition = helper.getLayoutPosition();

        TextView tvTitle = helper.getView(R.id.tv_title);
        // This is set before the status branch so that an unrecognized status still gets a
        // background.
        tvTitle.setBackgroundResource(R.drawable.text_ff6505_15dp_bg);
        // New params replace the layout's own on every bind, giving each chip a 15dp top margin
        // and wrap-content size.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        //左、上、右、下
        params.setMargins(0, UIUtil.dip2px(context, 15), 0, 0);
        params.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        tvTitle.setLayoutParams(params);
        tvTitle.setText(item.value);

        // status must not be null, because equals is called on it.
        if (item.status.equals("item selected")) {
            tvTitle.setEnabled(true);
//            选中
            tvTitle.setTextColor(Color.parseColor("#ffffff"));
            tvTitle.setBackgroundResource(R.drawable.text_ff6505_15dp_bg);

        } else if (item.status.equals("item")) {
//            未选中
            tvTitle.setEnabled(true);
            tvTitle.setTextColor(Color.parseColor("#000000"));
            tvTitle.setBackgroundResource(R.drawable.text_unselect_bg);

        } else if (item.status.equals("item not-selected")) {
//            不可选择
            tvTitle.setEnabled(false);
            tvTitle.setTextColor(Color.parseColor("#8D8D8D"));
            tvTitle.setBackgroundResource(R.drawable.text_unselect_bg);

        }

    }
}
