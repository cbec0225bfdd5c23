/*
 * Binds one shopping-cart goods row: price, spec, icon-decorated title, watermark, stock status,
 * quantity stepper, logo and two check marks. Status 1, 2 or 3 shows the matching label and hides
 * price, stepper and check; any other status shows them. Quantity changes go out as an EventBus
 * TagEvent with CART_NUM_CHANGE, the new value and the row position. Taps on the area label and
 * check icon are registered as child clicks for the host to handle.
 */
package com.valrarel.xiaotuan.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valrarel.baselib.common.utils.GlideRoundTransform;
import com.valrarel.baselib.common.utils.TagEvent;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.constant.AppConstant;
import com.valrarel.xiaotuan.goods.bean.GoodsCartTypeBean;
import com.valrarel.xiaotuan.goods.utils.FileUtils;
import com.valrarel.xiaotuan.goods.utils.WaterMarkBg;
import com.valrarel.xiaotuan.main.view.CustomizeGoodsAddView;
import com.valrarel.xiaotuan.main.view.TagTextView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CartFragmetGoodsAdapter extends BaseQuickAdapter<GoodsCartTypeBean, BaseViewHolder> {

    /**
     * Fixed per adapter: 2 dims the title to half alpha and hides the divider, any other value
     * shows the divider.
     */
    int type;

    public CartFragmetGoodsAdapter(int layoutResId, @Nullable List<GoodsCartTypeBean> data, int type) {
        super(layoutResId, data);
        this.type = type;
        addChildClickViewIds(R.id.tv_goods_area, R.id.iv_check);
    }


    @Override
    protected void convert(BaseViewHolder helper, GoodsCartTypeBean item) {
        helper.setText(R.id.tv_goods_price, item.priceYUAN);
        TagTextView goodsTitle = helper.getView(R.id.tv_goods_title);
        TextView goodsArea = helper.getView(R.id.tv_goods_area);
        TextView tvNoGoods = helper.getView(R.id.cartGoodsStockNo);
        TextView tv_mark = helper.getView(R.id.tv_mark);

        ImageView ivCheck = helper.getView(R.id.iv_check);
        ImageView goodsLogo = helper.getView(R.id.iv_goods);
        View line = helper.getView(R.id.line);
        // The alpha is not reset in the else branch; because type never changes after
        // construction, recycled rows stay consistent.
        if (type == 2) {
            goodsTitle.setAlpha(0.5f);
            line.setVisibility(View.GONE);
        }else {
            line.setVisibility(View.VISIBLE);

        }
        CustomizeGoodsAddView addview = helper.getView(R.id.addview);
        addview.setValue(item.buyNum);
        // Minimum of 1 keeps the stepper from going below one item.
        addview.setMinValue(1);
        helper.setText(R.id.tv_goods_dec, "规格：" + item.specifications);
        if (item.brandPerson == 1) {
            WaterMarkBg.setWaterMark(tv_mark, getContext(), 0);
        } else {
            tv_mark.setVisibility(View.GONE);
        }
        // Every status branch sets each affected view both ways, because recycled holders keep the
        // previous row's visibility and enabled state.
        if (item.status == 1) {
            tvNoGoods.setVisibility(View.VISIBLE);
            tvNoGoods.setText("已下架");
            helper.setVisible(R.id.tv_invalid, true);
            addview.setVisibility(View.GONE);
            helper.setVisible(R.id.tv_goods_price, false);
            helper.setVisible(R.id.tv_goods_price_yuan, false);
            ivCheck.setEnabled(false);
            ivCheck.setVisibility(View.INVISIBLE);
        } else if (item.status == 2) {
            tvNoGoods.setVisibility(View.VISIBLE);
            tvNoGoods.setText("已抢光");
            helper.setVisible(R.id.tv_invalid, true);
            addview.setVisibility(View.GONE);
            helper.setVisible(R.id.tv_goods_price, false);
            helper.setVisible(R.id.tv_goods_price_yuan, false);
            ivCheck.setEnabled(false);
            ivCheck.setVisibility(View.INVISIBLE);
        } else if (item.status == 3) {
            tvNoGoods.setVisibility(View.VISIBLE);
            tvNoGoods.setText("已失效");
            helper.setVisible(R.id.tv_invalid, true);
            addview.setVisibility(View.GONE);
            helper.setVisible(R.id.tv_goods_price, false);
            helper.setVisible(R.id.tv_goods_price_yuan, false);
            ivCheck.setEnabled(false);
            ivCheck.setVisibility(View.INVISIBLE);
        } else {
            tvNoGoods.setVisibility(View.GONE);
            helper.setVisible(R.id.tv_invalid, false);
            addview.setVisibility(View.VISIBLE);
            helper.setVisible(R.id.tv_goods_price, true);
            helper.setVisible(R.id.tv_goods_price_yuan, true);
            ivCheck.setEnabled(true);
            ivCheck.setVisibility(View.VISIBLE);
        }
        // The value listener set next reads getLayoutPosition only when the value changes, so the
        // event carries the row's position at that moment rather than at bind time.
        FileUtils.getGoodsNameTitleIcon(item.selfSup, item.selfWarehouse, item.texe, item.goodsName, goodsTitle);
        //数量加减监听变化
        addview.setOnValueChangeListene((v, s) -> EventBus.getDefault().post(
                new TagEvent(AppConstant.CART_NUM_CHANGE, "" + v, helper.getLayoutPosition())
        ));
        Glide.with(goodsLogo.getContext())
                .load(item.goodsLogo)
                .apply(GlideRoundTransform.getOptions(2))
                .into(goodsLogo);
        // An item counts as checked only when it is also status 0; for example is_Check true with
        // status 2 shows the unchecked icon.
        if (item.is_Check && item.status == 0) {
            ivCheck.setImageResource(R.mipmap.address_check);
        } else {
            ivCheck.setImageResource(R.mipmap.address_un_check);
        }

        // The whole-group check is drawn as the area label's left drawable; the zeros clear the
        // other three sides.
        if (item.is_item_all_check) {
            goodsArea.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.address_check, 0, 0, 0);
        } else {
            goodsArea.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.address_un_check, 0, 0, 0);
        }
    }
}
