/*
 * Binds each GoodsManageBean into a goods-management row: a tagged title, a rounded image, price
 * texts, a selection check box, a status label, a recommendation corner mark, and a tap that opens
 * goods detail. The constructor's type fixes one mode for all rows. In type 2 the edit button
 * becomes a put-on-shelf action, the selling price is hidden, the check box is allowed for every
 * listed item, and taps open GeneralGoodsDetailActivity directly. Other types go through
 * IntentUtils.
 */
package com.valrarel.xiaotuan.group.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valrarel.baselib.common.utils.GlideRoundTransform;
import com.valrarel.uikit.widgit.MyPriceTextView;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.goods.ui.GeneralGoodsDetailActivity;
import com.valrarel.xiaotuan.goods.utils.FileUtils;
import com.valrarel.xiaotuan.goods.utils.IntentUtils;
import com.valrarel.xiaotuan.group.bean.GoodsManageBean;
import com.valrarel.xiaotuan.main.view.TagTextView;

public class GoodsManageListAdapter extends BaseQuickAdapter<GoodsManageBean, BaseViewHolder> {
    /**
     * Only the value 2 is tested, so any other value gives the default row and navigation.
     */
    private int type;

    public GoodsManageListAdapter(int layoutResId, int type) {
        super(layoutResId);
        this.type = type;
        // Registers the edit button and check box as child views, so their taps go to the
        // adapter's child-click listener rather than being handled here.
        addChildClickViewIds(R.id.iv_edit, R.id.iv_check);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GoodsManageBean item) {
        TagTextView tvTitle = helper.getView(R.id.tv_title);
        TextView state = helper.getView(R.id.cartGoodsStockNo);
        FileUtils.getGoodsNameTitleIcon(item.selfSup, item.selfWarehouse, item.texe, item.goodsName, tvTitle);

        ConstraintLayout group_bg = helper.getView(R.id.group);
        ImageView iv_corner_mark = helper.getView(R.id.iv_group_recommend_corner_mark);
        ImageView iv_check = helper.getView(R.id.iv_check);
        TextView iv_edit = helper.getView(R.id.iv_edit);
        ImageView iv_logo = helper.getView(R.id.iv_goods);
        //商品图
        Glide.with(getContext())
                .load(item.goodsLogo)
                .apply(GlideRoundTransform.getOptions(5))
                .into(iv_logo);

        helper.setText(R.id.tv_current_price, item.sellPriceYUAN);
        MyPriceTextView tv_get = helper.getView(R.id.tv_get_price);
        tv_get.setText(item.commissionPriceYUAN);
        MyPriceTextView tv_give = helper.getView(R.id.tv_give_price);
        tv_give.setText(item.costPriceYUAN);

        // There is no else branch, but since type is fixed per adapter, every row of one adapter
        // gets the same button text, icon and hidden price views.
        if (type == 2) {
            iv_edit.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.group_goods_edit, 0, 0, 0);
            iv_edit.setText("上架");

            helper.setVisible(R.id.tv_current_price, false);
            helper.setVisible(R.id.tv_price_yuan, false);
        }

        // The check box shows only for status 0. For example, is_visible false with type 2 and
        // status 0 gives true, while status 2 hides it in any mode.
        boolean isShowCheck = (item.is_visible || type == 2) && item.status == 0;
        if (isShowCheck) {
            iv_check.setVisibility(View.VISIBLE);
        } else {
            iv_check.setVisibility(View.GONE);
        }
        if (item.is_check) {
            iv_check.setImageResource(R.mipmap.address_check);
        } else {
            iv_check.setImageResource(R.mipmap.address_un_check);
        }

        //商品状态：0-上架，2-已售罄，其他-已下架
        if (item.status == 0) {
            state.setVisibility(View.GONE);
        } else if (item.status == 2) {
            state.setVisibility(View.VISIBLE);
            state.setText("已售罄");
        } else {
            state.setVisibility(View.VISIBLE);
            state.setText("已下架");
        }

        //推荐角标：优先显示小团推荐，其次显示团推荐
        if (item.platformGoods == 1) {
            iv_corner_mark.setImageResource(R.mipmap.xiaotuan_recommend);
        } else if (item.recommend == 1) {
            iv_corner_mark.setImageResource(R.mipmap.group_recommend_corner_mark);
        } else {
            // Resource id 0 clears the corner mark, so a recycled view does not keep the previous
            // row's mark.
            iv_corner_mark.setImageResource(0);
        }

        // In type 2, goodsType is fixed at 1; in other types, secKill is passed on to pick the
        // detail screen.
        group_bg.setOnClickListener(v -> {
            if (type == 2) {
                //跳转商品详情
                Intent intent = new Intent(getContext(), GeneralGoodsDetailActivity.class);
                intent.putExtra("goodsId", item.goodsId);
                intent.putExtra("goodsType", 1);
                getContext().startActivity(intent);
            } else {
                //跳转商品详情
                IntentUtils.startGoodsDetailActivity(getContext(), item.goodsId, item.secKill);
            }
        });

    }
}
