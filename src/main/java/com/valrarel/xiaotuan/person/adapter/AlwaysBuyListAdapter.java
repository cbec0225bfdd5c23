/*
 * Binds "bought often" items into list rows: the rounded goods image, the tagged title, a brand
 * watermark, a trade-type label, price, last purchase time, purchase count and collect state. Taps
 * on the collect button are registered as child clicks, so the hosting screen handles collecting
 * through the adapter's child-click listener. convert only shows item.collect and never changes
 * it.
 */
package com.valrarel.xiaotuan.person.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valrarel.baselib.common.utils.GlideRoundTransform;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.goods.utils.FileUtils;
import com.valrarel.xiaotuan.goods.utils.WaterMarkBg;
import com.valrarel.xiaotuan.main.view.TagTextView;
import com.valrarel.xiaotuan.person.bean.AlwaysBuyBean;

import java.util.List;

public class AlwaysBuyListAdapter extends BaseQuickAdapter<AlwaysBuyBean, BaseViewHolder> {
    Context context;

    public AlwaysBuyListAdapter(int layoutResId, List<AlwaysBuyBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
        // Registered once here; the host's child-click listener then gets taps on tv_collect with
        // the row position.
        addChildClickViewIds(R.id.tv_collect);
    }

    @Override
    protected void convert(BaseViewHolder holder, AlwaysBuyBean item) {
        ImageView imageView = holder.getView(R.id.iv_goods);
        TextView waterMark = holder.getView(R.id.tv_mark);
        Glide.with(context).load(item.goodsLogo).apply(GlideRoundTransform.getOptions(6)).into(imageView);
        TagTextView textView=holder.getView(R.id.tv_title);
        FileUtils.getGoodsNameTitleIcon(item.selfSup, item.selfWarehouse, item.texe,item.goodsName, textView);
        if (item.brandPerson == 1){
            WaterMarkBg.setWaterMark(waterMark,context,0);
        }else {
            waterMark.setVisibility(View.GONE);
        }
        // texe 2 shows "跨境保税" and 3 shows "海外直邮"; any other value shows "国内贸易". The same texe also
        // picks the title icon above.
        if (item.texe == 2){
            holder.setText(R.id.tv_order_num,"跨境保税");
        }else if (item.texe == 3){
            holder.setText(R.id.tv_order_num,"海外直邮");
        }else {
            holder.setText(R.id.tv_order_num,"国内贸易");
        }

        holder.setText(R.id.tv_earnings, "¥" + item.priceYUAN);
        holder.setText(R.id.tv_date, item.lastBuyTime);
        // For buyNum 3 this shows "已买3次".
        holder.setText(R.id.tv_order_date, "已买" + item.buyNum + "次");
        TextView collect = holder.getView(R.id.tv_collect);
        // Both branches set a background, so a recycled row never keeps the previous item's
        // collect state.
        if (item.collect) {
            collect.setBackgroundResource(R.mipmap.colleced_bg);
        } else {
            collect.setBackgroundResource(R.mipmap.un_colleced_bg);
        }

    }
}
