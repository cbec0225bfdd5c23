/*
 * Lists payout accounts built from GoodsBean items. It shows goodsName as the account name,
 * accountNo as the bank name and goodsType as the opening bank. A row whose is_check flag is set
 * shows the check icon and the highlighted background; the others hide the icon and use the other
 * background. A change of selection shows only after the row is rebound.
 */
package com.valrarel.xiaotuan.pay.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.goods.bean.GoodsBean;

import java.util.List;

public class PayAccountListAdapter extends BaseQuickAdapter<GoodsBean,BaseViewHolder> {

    Context context;
    public PayAccountListAdapter(int layoutResId, List<GoodsBean> data,Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsBean mData) {
        ImageView iv_choose = holder.getView(R.id.iv_choose);
        holder.setText(R.id.tv_account_name, mData.goodsName);
        holder.setText(R.id.tv_bank_name, mData.accountNo);
        holder.setText(R.id.tv_open_bank_name,mData.goodsType);
        ConstraintLayout constraintLayout = holder.getView(R.id.cons_layout);
        // Both branches set the icon and the background, so a recycled row never keeps the
        // previous item's selection look.
        if(mData.is_check){
            iv_choose.setVisibility(View.VISIBLE);
            constraintLayout.setBackgroundResource(R.drawable.textff6505_corner_bg);
        }else {
            iv_choose.setVisibility(View.GONE);
            constraintLayout.setBackgroundResource(R.drawable.text_cornerf3f4f5_bg);
        }
    }
}
