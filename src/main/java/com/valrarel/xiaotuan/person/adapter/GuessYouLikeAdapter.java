/*
 * Binds recommended goods into cards: name, brand, current price, old price, sales count and a
 * rounded image with radius 10. Tapping a card opens the goods detail screen with the item's
 * goodsId and secKill flag.
 */
package com.valrarel.xiaotuan.person.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valrarel.baselib.common.utils.GlideRoundTransform;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.goods.utils.IntentUtils;
import com.valrarel.xiaotuan.search.bean.SearchGoodsBean;

import java.util.List;

public class GuessYouLikeAdapter extends BaseQuickAdapter<SearchGoodsBean, BaseViewHolder> {
    Context context;

    public GuessYouLikeAdapter(int layoutResId, List<SearchGoodsBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, SearchGoodsBean item) {
        holder.setText(R.id.tv_goods_msg, item.goodsName);
        holder.setText(R.id.tv_brand_name, item.brandName);
        // The current price is shown bare, while the old price below gets "¥" in front.
        holder.setText(R.id.tv_current_price, item.priceYUAN);
        holder.setText(R.id.tv_old_price, "¥" + item.marketPriceYUAN);
        // For sale 120 and unit "件" this shows "已售120件".
        holder.setText(R.id.tv_sold_out, "已售" + item.sale + item.unit);

        ImageView imageView = holder.getView(R.id.iv_goods);
        ConstraintLayout constraintLayout = holder.getView(R.id.group_layout);
        Glide.with(context)
                .load(item.goodsLogo)
                .apply(GlideRoundTransform.getOptions(10))
                .into(imageView);

        // The listener is set on every bind, so a recycled card always opens the item it currently
        // shows.
        constraintLayout.setOnClickListener(v -> {
            IntentUtils.startGoodsDetailActivity(context, item.goodsId, item.secKill);
        });

    }
}
