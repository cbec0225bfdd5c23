/*
 * Lays out home-page elements of two kinds, images and goods, in one list. The delegate gives
 * "img" and unknown types view type 1 and goods types size * 10. Each bind first fills goods
 * fields or loads the image, then resets shared views and adjusts them per view type. Images get a
 * height scaled to the screen width, type 10 shows promotion tags, types 20, 30 and 40 each resize
 * the logo, and type 30 also shows a recommend badge and can hide the shop label. getParams reads
 * the context cached during binding.
 */
package com.valrarel.xiaotuan.main.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.tools.ScreenUtils;
import com.valrarel.baselib.common.utils.GlideRoundTransform;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.goods.utils.FileUtils;
import com.valrarel.xiaotuan.main.bean.HomeMultiEntity;
import com.valrarel.xiaotuan.main.view.TagTextView;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.jetbrains.annotations.NotNull;

/**
 * MultipleTypes
 */


public class HomeGoodsTypesettingMultiModelAdapter extends BaseDelegateMultiAdapter<HomeMultiEntity.Elements, BaseViewHolder> {


    /**
     * Read only for view type 30, where false hides the shop label.
     */
    private boolean showButton;
    /**
     * Refreshed at the start of every bind so getParams has a context.
     */
    private Context mContext;

    /**
     * Every goods item gets view type size * 10, so size must be 1 to 5. Only 10, 20, 30, 40 and
     * 50 are registered.
     */
    public HomeGoodsTypesettingMultiModelAdapter(int size, boolean showButton) {
        this.showButton = showButton;

        setMultiTypeDelegate(new BaseMultiTypeDelegate<HomeMultiEntity.Elements>() {
            @Override
            public int getItemType(@NotNull List<? extends HomeMultiEntity.Elements> data, int position) {
                // "img" must match exactly, while goods only needs "goods" inside the type; for
                // example a goods item with size 3 gets type 30, and any other string falls back
                // to 1.
                if (data.get(position).type.equals("img")) {
                    return 1;
                } else if (data.get(position).type.contains("goods")) {
                    return size * 10;
                } else {
                    return 1;
                }
            }
        });
        // Types 1, 20, 30, 40 and 50 share one layout; only 10 uses the flash-sale layout.
        getMultiTypeDelegate()
                .addItemType(1, R.layout.item_home_goods_typesetting)//图片
                .addItemType(1 * 10, R.layout.item_dialog_seckill_active_list)//抢购
                .addItemType(2 * 10, R.layout.item_home_goods_typesetting)//首页套装
                .addItemType(3 * 10, R.layout.item_home_goods_typesetting)//推荐好物
                .addItemType(4 * 10, R.layout.item_home_goods_typesetting)//拼团商城
                .addItemType(5 * 10, R.layout.item_home_goods_typesetting);

    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMultiEntity.Elements item) {

        mContext = getContext();

        TagTextView goodsTitle = helper.getView(R.id.tv_title);
        ConstraintLayout constraintLayout = helper.getView(R.id.constraintLayout);
        LinearLayout llPrice = helper.getView(R.id.ll_price);
        ImageView goodsLogo = helper.getView(R.id.iv_goods);
        ImageView ivImage = helper.getView(R.id.image);
        TextView goodsShop = helper.getView(R.id.tv_goods_shop);
        TextView marketPrice = helper.getView(R.id.tv_market_price);
        TextView horizontalLine = helper.getView(R.id.out_line);
        //数据类型 图片和商品
        if (item.type.contains("goods")) {

            FileUtils.getGoodsNameTitleIcon(item.elementObject.selfSup, item.elementObject.selfWarehouse, item.elementObject.texe, item.elementObject.goodsName, goodsTitle);
            helper.setText(R.id.tv_price, item.elementObject.priceYUAN);
            Glide.with(mContext)
                    .load(item.elementObject.goodsLogo)
                    .apply(GlideRoundTransform.getOptions(5))
                    .into(goodsLogo);
        } else {
            Glide.with(mContext)
                    .load(item.url)
                    .apply(GlideRoundTransform.getOptions(0).fitCenter())
                    .into(ivImage);
        }
        // Defaults are reset before the switch because holders are recycled: image hidden, line
        // hidden, content shown. Type 50 has no case and keeps these defaults.
        ivImage.setVisibility(View.GONE);
        horizontalLine.setVisibility(View.GONE);
        constraintLayout.setVisibility(View.VISIBLE);
        //如果商品的数据就展示文字 ，如果是图片，展示图片
        switch (helper.getItemViewType()) {
            case 1: //图片动态高度
                constraintLayout.setVisibility(View.GONE);
                ivImage.setVisibility(View.VISIBLE);
                // The image height follows the element's height scaled to screen width via
                // getParams.
                ivImage.setLayoutParams(getParams(item.height));
                break;
            case 1 * 10: //活动
                TextView tv_goods_mz = helper.getView(R.id.tv_goods_mz);
                TextView tv_goods_yhq = helper.getView(R.id.tv_goods_yhq);
                TextView tv_goods_mobey_off = helper.getView(R.id.tv_goods_mobey_off);
                TextView tv_goods_include_postage = helper.getView(R.id.tv_goods_include_postage);

                // Each nonzero flag shows its own tag: secKill the postage tag, fullcut the
                // money-off tag, coupon the coupon tag, fullgive the gift tag.
                if (item.elementObject.secKill == 1) {
                    tv_goods_include_postage.setVisibility(View.VISIBLE);

                } else {
                    tv_goods_include_postage.setVisibility(View.GONE);

                }
                if (item.elementObject.fullcut == 0) {
                    tv_goods_mobey_off.setVisibility(View.GONE);
                } else {
                    tv_goods_mobey_off.setVisibility(View.VISIBLE);
                }
                if (item.elementObject.coupon == 0) {
                    tv_goods_yhq.setVisibility(View.GONE);
                } else {
                    tv_goods_yhq.setVisibility(View.VISIBLE);
                }

                if (item.elementObject.fullgive == 0) {
                    tv_goods_mz.setVisibility(View.GONE);
                } else {
                    tv_goods_mz.setVisibility(View.VISIBLE);
                }
                marketPrice.setText("¥" + item.elementObject.marketPriceYUAN);

                horizontalLine.setVisibility(View.VISIBLE);

                break;
            case 2 * 10://首页套装
                marketPrice.setText("市场价:" + item.elementObject.marketPriceYUAN);

                // Fresh params with -1 for both sides (MATCH_PARENT), then the height is fixed at
                // 165dp.
                ConstraintLayout.LayoutParams paramsView = new ConstraintLayout.LayoutParams(-1, -1);

                paramsView.height = UIUtil.dip2px(mContext, 165);

                goodsLogo.setLayoutParams(paramsView);
                break;
            case 3 * 10://推荐好物
                ImageView ivIsNew = helper.getView(R.id.iv_is_new);
                if (item.elementObject.recommend == 1) {
                    ivIsNew.setVisibility(View.VISIBLE);
                    ivIsNew.setImageResource(R.mipmap.group_recommend_corner_mark);
                } else {
                    ivIsNew.setVisibility(View.GONE);
                    ivIsNew.setImageResource(0);

                }
                if (!showButton) {
                    goodsShop.setVisibility(View.GONE);
                }
                marketPrice.setText("¥" + item.elementObject.marketPriceYUAN);

                horizontalLine.setVisibility(View.VISIBLE);
                // Reuses the logo's current params and only changes the height to 115dp.
                ConstraintLayout.LayoutParams params2 = (ConstraintLayout.LayoutParams) goodsLogo.getLayoutParams();
                params2.height = UIUtil.dip2px(mContext, 115);
                goodsLogo.setLayoutParams(params2);
                break;
            case 4 * 10://拼团商城
                ConstraintLayout.LayoutParams params1 = (ConstraintLayout.LayoutParams) goodsLogo.getLayoutParams();
                params1.height = UIUtil.dip2px(mContext, 85);
                goodsLogo.setLayoutParams(params1);
                // The group-buy layout pins the price row to the bottom centre and hides the
                // market price.
                llPrice.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                marketPrice.setVisibility(View.GONE);
                break;

        }
    }

    /**
     * 按屏幕宽度换算图片高度
     *
     * @param height
     */
    private ViewGroup.LayoutParams getParams(int height) {
        ViewGroup.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Scales by screen width over 1500; for example a 1080px screen and height 600 give 1080 /
        // 1500 * 600 = 432px, with the cast dropping any fraction.
        int y = (int) (ScreenUtils.getScreenWidth(mContext) / 1500f * height);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = y;
        return params;
    }
}
