/*
 * Lists brand goods as cards showing the current and market price, the name and the logo. Tapping
 * a card opens goods detail through IntentUtils with the item's goodsId and secKill value.
 */
package com.valrarel.xiaotuan.goods.adapter;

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

public class GoodsBrandListAdapter extends BaseQuickAdapter<SearchGoodsBean, BaseViewHolder> {

    Context context;

    public GoodsBrandListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchGoodsBean item) {

        // The adapter's context is read on each bind and is also used by the click lambda below.
        context = getContext();

        // Prices are shown as given with a ¥ prefix, so a priceYUAN of 12.5 displays as ¥12.5.
        helper.setText(R.id.tv_current_price, "¥" + item.priceYUAN);
        helper.setText(R.id.tv_old_price, "¥" + item.marketPriceYUAN);
        helper.setText(R.id.tv_brand_goods_msg, item.goodsName);

        ImageView ivBrand = helper.getView(R.id.iv_brand);

        Glide.with(context).load(item.goodsLogo).apply(GlideRoundTransform.getOptions(5)).into(ivBrand);

        ConstraintLayout constrainLayout = helper.getView(R.id.constraintLayout);

        constrainLayout.setOnClickListener(view -> {

            IntentUtils.startGoodsDetailActivity(context,item.goodsId,item.secKill);
        });

    }
}
