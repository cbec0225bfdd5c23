/*
 * Binds each SearchGoodsBean in a ranked product list to one row: name, brand, prices and image go
 * into the row's views, the first three rows get a rank badge, and promotion tags show or hide
 * from integer flags. Tapping the row's group opens the goods detail screen. The buy button is
 * registered as a child-click view, so the screen that owns the adapter handles it through the
 * base adapter's child-click listener. The class also implements LoadMoreModule, which gives the
 * base adapter its load-more support.
 */
package com.valrarel.xiaotuan.classification.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valrarel.baselib.common.utils.GlideRoundTransform;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.goods.utils.IntentUtils;
import com.valrarel.xiaotuan.search.bean.SearchGoodsBean;

import java.util.List;

public class HotSellListAdapter extends BaseQuickAdapter<SearchGoodsBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Used both for Glide image loads and for starting the detail screen from the row click.
     */
    Context context;

    public HotSellListAdapter(int layoutResId, List<SearchGoodsBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
        // Taps on the buy button go to a child-click listener set on the adapter, separate from
        // the group click wired in convert.
        addChildClickViewIds(R.id.tv_buy_right_now);
    }

    @Override
    protected void convert(BaseViewHolder holder, SearchGoodsBean data) {
        // Layout position drives the rank badge: row 0 shows num1, row 1 shows num2, row 2 shows
        // num3. Rows are recycled, so every other position must hide the badge explicitly or it
        // would keep the old one.
        int position = holder.getLayoutPosition();
        ImageView goods_image = holder.getView(R.id.iv_goods);
        ConstraintLayout group = holder.getView(R.id.group);
        ImageView icon = holder.getView(R.id.iv_brand_icon);
        TextView full_money_off = holder.getView(R.id.tv_goods_mobey_off);
        TextView gift = holder.getView(R.id.tv_goods_mz);
        TextView coupon = holder.getView(R.id.tv_goods_yhq);
        TextView seckiller = holder.getView(R.id.tv_goods_ms);
        ImageView is_new = holder.getView(R.id.iv_is_new);

        holder.setText(R.id.tv_goods_msg, data.goodsName);
        // Brand name and logo sit in a try, so a missing brand object clears them instead
        // of stopping the rest of this bind.
        try {
            holder.setText(R.id.tv_brand_name, data.valrarelCenterGoodsBrandVO.brandName);
            Glide.with(context).asBitmap().load(data.valrarelCenterGoodsBrandVO.brandLogo).into(icon);
        } catch (Exception e) {
            e.printStackTrace();
            holder.setText(R.id.tv_brand_name, "");
            Glide.with(context).clear(icon);
            icon.setImageDrawable(null);
        }
        holder.setText(R.id.tv_current_price, data.priceYUAN);
        // Only the market price gets the yuan sign prefix; the current price is shown as the bean
        // holds it.
        holder.setText(R.id.tv_market_price, "¥" + data.marketPriceYUAN);
        // The goods image is drawn with rounded corners through GlideRoundTransform options built
        // with 6.
        Glide.with(context).asBitmap().load(data.goodsLogo).apply(GlideRoundTransform.getOptions(6)).into(goods_image);
        group.setOnClickListener(v -> {
            // The seckill flag is passed along with the id, so the detail screen knows whether the
            // item is a seckill item.
            IntentUtils.startGoodsDetailActivity(context, data.goodsId,data.secKill);
        });
        if (position==0){
            is_new.setVisibility(View.VISIBLE);
            is_new.setImageResource(R.mipmap.num1);
        }else if (position==1){
            is_new.setVisibility(View.VISIBLE);
            is_new.setImageResource(R.mipmap.num2);
        }else if (position==2){
            is_new.setVisibility(View.VISIBLE);
            is_new.setImageResource(R.mipmap.num3);
        }else {
            is_new.setVisibility(View.GONE);
        }
        //秒杀
        if (data.secKill==1){
            // Only secKill equal to 1 shows its tag, while the three flags below show theirs for
            // any nonzero value, so fullcut 2 still shows the full-money-off tag. Each branch sets
            // both states because a recycled row may carry the previous item's visibility.
            seckiller.setVisibility(View.VISIBLE);
        }else {
            seckiller.setVisibility(View.GONE);
        }

        //满减
        if (data.fullcut==0){
            full_money_off.setVisibility(View.GONE);
        }else {
            full_money_off.setVisibility(View.VISIBLE);
        }

        //优惠券
        if (data.coupon==0){
            coupon.setVisibility(View.GONE);
        }else {
            coupon.setVisibility(View.VISIBLE);
        }

        //赠品
        if (data.fullgive==0){
            gift.setVisibility(View.GONE);
        }else {
            gift.setVisibility(View.VISIBLE);
        }

    }

}
