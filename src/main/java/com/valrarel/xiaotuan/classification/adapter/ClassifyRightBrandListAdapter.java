/*
 * Binds each BrandListBean into a row with the brand name, a rounded logo, a label shown only when
 * the brand is flagged is_check, and a nested three-column grid of that brand's goods images. Each
 * bind builds a fresh inner adapter for the row's RecyclerView. Tapping a goods image opens its
 * detail screen with that goods' id and secKill value.
 */
package com.valrarel.xiaotuan.classification.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valrarel.baselib.common.utils.GlideRoundTransform;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.classification.ui.bean.BrandListBean;
import com.valrarel.xiaotuan.goods.utils.IntentUtils;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class ClassifyRightBrandListAdapter extends BaseQuickAdapter<BrandListBean, BaseViewHolder>{

    Context context;

    public ClassifyRightBrandListAdapter(int layoutResId, List<BrandListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BrandListBean item) {

        ImageView image = helper.getView(R.id.iv_brand_icon);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvBrand = helper.getView(R.id.tv_brand_name);
        RecyclerView rv = helper.getView(R.id.rv_brand);

        tvBrand.setText(item.brandName);
        Glide.with(context).load(item.brandLogo).apply(GlideRoundTransform.getOptions(5)).into(image);
        // The nested grid is rebuilt on every bind, so a recycled row shows the goods of the brand
        // now bound to it rather than its previous one.
        initClassifyRecyclerview(rv, item.valrarelCenterGoodsInfoVOS);

        // GONE rather than INVISIBLE, so an unchecked row reserves no space for the label.
        if (item.is_check) {
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setVisibility(View.GONE);
        }

    }

    /**
     * Holds only the most recently built inner adapter, since each call to
     * initClassifyRecyclerview replaces it.
     */
    private BaseQuickAdapter<BrandListBean.Goods, BaseViewHolder> classifyAdapter;
    private void initClassifyRecyclerview(RecyclerView recyclerView, List<BrandListBean.Goods> goods) {
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        classifyAdapter = new BaseQuickAdapter<BrandListBean.Goods, BaseViewHolder>(R.layout.item_image) {
            @Override
            protected void convert(BaseViewHolder helper, BrandListBean.Goods item) {
                ImageView image = helper.getView(R.id.image);
                RelativeLayout rl_image = helper.getView(R.id.rl_image);

                // The cast requires the parent of rl_image to be a RelativeLayout. Sizes are
                // forced in code on each bind: an 80dp container around a 70dp image, leaving 10dp
                // of the container uncovered in each dimension.
                RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams)rl_image.getLayoutParams();
                layoutParams1.width = UIUtil.dip2px(context, 80);
                layoutParams1.height = UIUtil.dip2px(context, 80);
                rl_image.setLayoutParams(layoutParams1);

                RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams)image.getLayoutParams();
                layoutParams2.width = UIUtil.dip2px(context, 70);
                layoutParams2.height = UIUtil.dip2px(context, 70);
                image.setLayoutParams(layoutParams2);

                Glide.with(context).load(item.goodsLogo).apply(GlideRoundTransform.getOptions(5)).into(image);
            }
        };
        // The lambda captures this row's goods list, so position indexes the same list passed to
        // setNewInstance below.
        classifyAdapter.setOnItemClickListener((adapter, view, position) -> {
            IntentUtils.startGoodsDetailActivity(context, goods.get(position).goodsId, goods.get(position).secKill);
        });
        recyclerView.setAdapter(classifyAdapter);
        classifyAdapter.setNewInstance(goods);
    }
}
