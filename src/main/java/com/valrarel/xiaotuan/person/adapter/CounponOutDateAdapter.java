/*
 * Binds expired or used coupons: amount with a "¥" prefix, name, expiry, description, and a stamp
 * image chosen from the coupon status. Rows have no click handling. Unlike the usable-coupon list,
 * they have no expandable instructions.
 */
package com.valrarel.xiaotuan.person.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.person.bean.CouponBean;

import java.util.List;

public class CounponOutDateAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {

    Context context;

    public CounponOutDateAdapter(int layoutResId, List<CouponBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, CouponBean item) {
        //修改时间和其余文字
        TextView tv_money = holder.getView(R.id.tv_money);
        TextView coupon_title = holder.getView(R.id.tv_coupon_title);
        TextView dateText = holder.getView(R.id.tv_date);
        TextView dec = holder.getView(R.id.tv_dec);
        ImageView ivOutImage=holder.getView(R.id.iv_out_date);

        // The amount gets "¥" in front here, so "10" shows as "¥10", while CounponListAdapter
        // shows the bare amount.
        tv_money.setText("¥" + item.couponVO.moneyYUAN);
        // 优惠券标题
        coupon_title.setText(item.couponVO.couponName);
        // 优惠券时间
        dateText.setText(new StringBuilder().append("有效期至").append(item.useEndTime).toString());
        // 优惠券描述
        dec.setText(item.couponVO.couponDesc);

        // Status 2 shows the expired stamp; every other status shows the used stamp.
        if (item.status == 2){
            // 过期
            Glide.with(context).load(R.mipmap.coupon_out).into(ivOutImage);
        }else {
            // 已使用
            Glide.with(context).load(R.mipmap.coupon_used).into(ivOutImage);
        }
    }
}
