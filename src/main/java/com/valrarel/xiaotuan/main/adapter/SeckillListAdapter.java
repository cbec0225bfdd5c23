/*
 * Binds flash-sale goods rows: name, sale price, struck original price, sold percentage with
 * remaining count, image, and a progress bar out of 100. Tapping the shop label opens goods detail
 * for the row's goodsId. The constructor's context is used for both Glide loading and navigation.
 */
package com.valrarel.xiaotuan.main.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valrarel.baselib.common.utils.GlideRoundTransform;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.goods.bean.SecKillBean;
import com.valrarel.xiaotuan.goods.utils.IntentUtils;

import java.util.List;

public class SeckillListAdapter extends BaseQuickAdapter<SecKillBean, BaseViewHolder> {
    Context context;

    public SeckillListAdapter(int layoutResId, List<SecKillBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SecKillBean item) {
        helper.setText(R.id.tv_title, item.goodsName);
        helper.setText(R.id.tv_price, item.secKillPriceYUAN);
        helper.setText(R.id.tv_sec_kill_old_price, "¥" + item.originPriceYUAN);
        // Builds text such as "已售40%,12" from the percent string and the remaining count.
        helper.setText(R.id.tv_have, "已售" + item.soldOutPercent + "%," + item.remainNum);
        ImageView imageView = helper.getView(R.id.iv_goods);
        TextView tv_goods_shop = helper.getView(R.id.tv_goods_shop);
        Glide.with(context).load(item.goodsPicUrl).apply(GlideRoundTransform.getOptions(0)).into(imageView);
        ProgressBar seekBar = helper.getView(R.id.seek);
        seekBar.setMax(100);
        // soldOutPercent is a string parsed as a whole number, so "40" fills 40 of 100. Text such
        // as "12.5" or a null value throws NumberFormatException and aborts the bind.
        seekBar.setProgress(Integer.parseInt(item.soldOutPercent));
        tv_goods_shop.setOnClickListener(v -> {
            IntentUtils.startGoodsDetailActivity(context, item.goodsId, 1);
        });
    }
}
