/*
 * Binds search results into goods cards showing an image, star rating, corner badge, prices and
 * tagged title. Tapping a card opens the goods detail screen. LoadMoreModule lets the adapter
 * library page in more results. Each view's state is reset on every bind so recycled rows never
 * keep an earlier item's badge or stars.
 */
package com.valrarel.xiaotuan.search.adapter;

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
import com.valrarel.xiaotuan.goods.utils.FileUtils;
import com.valrarel.xiaotuan.goods.utils.IntentUtils;
import com.valrarel.xiaotuan.goods.utils.WaterMarkBg;
import com.valrarel.xiaotuan.main.view.TagTextView;
import com.valrarel.xiaotuan.search.bean.SearchGoodsBean;

public class SearchGoodsResultListAdapter extends BaseQuickAdapter<SearchGoodsBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Set from getContext() on each bind rather than in the constructor, so it is only valid once
     * rows are bound.
     */
    Context context;



    public SearchGoodsResultListAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder helper, SearchGoodsBean item) {
        context = getContext();

        ImageView iv_gradeView = helper.getView(R.id.iv_goods);
        ImageView iv_star = helper.getView(R.id.iv_star);
        ImageView iv_is_new = helper.getView(R.id.iv_is_new);
        TextView tv_current_price = helper.getView(R.id.tv_current_price);
        TextView tv_market_price = helper.getView(R.id.tv_market_price);
        TagTextView tv_goods_msg = helper.getView(R.id.tv_goods_msg);
        TextView tv_waterMask = helper.getView(R.id.tv_mark);
        ConstraintLayout constraintLayout = helper.getView(R.id.constraintLayout);

        // The listener is replaced on every bind, so a recycled card opens the goodsId of the item
        // it now shows; 0 is passed through unchanged.
        constraintLayout.setOnClickListener(v -> {
            IntentUtils.startGoodsDetailActivity(context, item.goodsId, 0);
        });

        // Loads the logo with the rounded-corner options built from the value 7.
        Glide.with(context)
                .load(item.goodsLogo)
                .apply(GlideRoundTransform.getOptions(7))
                .into(iv_gradeView);

        // A brandPerson of 1 hands the label to WaterMarkBg with a zero left margin; every other
        // value hides the label.
        if (item.brandPerson == 1) {
            int marginLeft = 0;
            WaterMarkBg.setWaterMark(tv_waterMask, context, marginLeft);
        } else {
            tv_waterMask.setVisibility(View.GONE);
        }

        // Star values 1 to 5 map to their images; any other value, such as 0, sets a transparent
        // image so no earlier rating stays visible.
        if (item.star == 1)
            iv_star.setImageResource(R.mipmap.one_star);
        else if (item.star == 2)
            iv_star.setImageResource(R.mipmap.two_star);
        else if (item.star == 3)
            iv_star.setImageResource(R.mipmap.thress_star);
        else if (item.star == 4)
            iv_star.setImageResource(R.mipmap.four_star);
        else if (item.star == 5)
            iv_star.setImageResource(R.mipmap.five_star);
        else
            iv_star.setImageResource(R.color.transparent);

        // recommend wins over goodsNew, so an item with both shows only the recommend badge; with
        // neither, the badge is hidden and its image cleared.
        if (item.recommend == 1) {
            iv_is_new.setVisibility(View.VISIBLE);
            iv_is_new.setImageResource(R.mipmap.group_recommend_corner_mark);
        } else if (item.goodsNew == 1) {
            iv_is_new.setVisibility(View.VISIBLE);
            iv_is_new.setImageResource(R.mipmap.new_goods);
        } else {
            iv_is_new.setVisibility(View.GONE);
            iv_is_new.setImageResource(0);
        }

        // priceYUAN is shown as given, while the market price gets a fixed text prefix.
        tv_current_price.setText(item.priceYUAN);
        tv_market_price.setText("市场价:¥" + item.marketPriceYUAN);
        // The title and its tag icons are built by FileUtils from the self-support, warehouse and
        // texe fields.
        FileUtils.getGoodsNameTitleIcon(item.selfSup, item.selfWarehouse, item.texe, item.goodsName, tv_goods_msg);
    }
}
