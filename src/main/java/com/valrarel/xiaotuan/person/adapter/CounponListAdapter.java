/*
 * Binds usable coupons: amount, name, expiry, description, and usage instructions that the user
 * can expand or collapse, with an arrow that shows the current state. "Go use" opens the coupon's
 * apply screen through IntentUtils. initRecyclerview is a separate helper: it sets up a horizontal
 * RecyclerView with its own inner image adapter, which starts with an empty list.
 */
package com.valrarel.xiaotuan.person.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valrarel.baselib.common.utils.GlideRoundTransform;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.goods.utils.IntentUtils;
import com.valrarel.xiaotuan.person.bean.CouponBean;

import java.util.ArrayList;
import java.util.List;

public class CounponListAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {

    Context context;

    /**
     * Set only by initRecyclerview and null before that call.
     */
    private BaseQuickAdapter<String,BaseViewHolder> dataAdapter;

    public CounponListAdapter(int layoutResId, List<CouponBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, CouponBean item) {
        ImageView imageView = holder.getView(R.id.arrow);
        TextView tvGoUse = holder.getView(R.id.tv_go_use);

        Group group = holder.getView(R.id.group);
        group.setVisibility(View.VISIBLE);
        TextView instructionsText = holder.getView(R.id.instructions);
        TextView tv_money = holder.getView(R.id.tv_money);
        TextView coupon_title = holder.getView(R.id.tv_coupon_title);
        TextView dateText = holder.getView(R.id.tv_date);
        TextView dec = holder.getView(R.id.tv_dec);
        // The text itself lives in look_ins_left, stored as "instructions". The view with id
        // R.id.instructions, stored as instructionsText, is the tap target.
        TextView instructions = holder.getView(R.id.look_ins_left);

        tv_money.setText(item.couponVO.moneyYUAN);
        // 优惠券标题
        coupon_title.setText(item.couponVO.couponName);
        // 优惠券时间
        dateText.setText(new StringBuilder().append("有效期至").append(item.useEndTime).toString());
        // 优惠券描述
        dec.setText(item.couponVO.couponDesc);
        // 优惠券的使用说明
        instructions.setText(item.couponVO.couponIntroduce);
        // Every bind collapses the instructions and resets the arrow, so a recycled row that was
        // expanded starts collapsed.
        instructions.setVisibility(View.GONE);
        Glide.with(context).load(R.mipmap.down_arrow).into(imageView);
        //使用说明的点击事件
        instructionsText.setOnClickListener(v -> {
            // A visible text is hidden and gets the down arrow; otherwise it is shown with the up
            // arrow. The listener is replaced on every bind, so it always works on the current
            // row's views.
            if (instructions.getVisibility() == View.VISIBLE) {
                instructions.setVisibility(View.GONE);
                Glide.with(context).load(R.mipmap.down_arrow).into(imageView);
            } else {
                instructions.setVisibility(View.VISIBLE);
                Glide.with(context).load(R.mipmap.up_arrow).into(imageView);
            }
        });

        tvGoUse.setOnClickListener(v -> {
            // Passes the whole bean plus goodsMapId as a string, so 15 becomes "15".
            IntentUtils.startCouponApply(context, item,item.couponVO.goodsMapId + "");
        });


    }

    /**
     * The inner adapter's convert loads the same fixed remote image for every row, whatever the
     * item is. Its list starts empty, so nothing appears until data is added to dataAdapter.
     */
    public void initRecyclerview(RecyclerView rv_prices){
        rv_prices.setLayoutManager(new LinearLayoutManager(context,RecyclerView.HORIZONTAL,false));
        dataAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_image) {
            @Override
            protected void convert(BaseViewHolder holder, String item) {
                ImageView imageView=holder.getView(R.id.image);
                Glide.with(context).asBitmap().load("https://img14.360buyimg.com/n7/jfs/t1/120661/19/19266/224812/60aa3773E97512a4c/8010d1909116d5bb.jpg").apply(GlideRoundTransform.getOptions(10)).into(imageView);
            }
        };
        List<String> list=new ArrayList<>();
        dataAdapter.setNewInstance(list);
        rv_prices.setAdapter(dataAdapter);
    }
}
