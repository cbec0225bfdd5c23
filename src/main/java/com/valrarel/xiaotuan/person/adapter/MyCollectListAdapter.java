/*
 * Binds one collected-goods row. It first copies the name, logo, price and sale, stock and
 * promotion flags into locals from one of two sources, then uses those locals to drive the title,
 * check box, watermark, sale state and promotion tags. The visibility of the check box, the stock
 * label and the promotion tags is set in both branches of each check, so a recycled row does not
 * keep a previous item's look. Taps on iv_check are registered as child clicks for the host, and
 * LoadMoreModule enables the library's load-more support.
 */
package com.valrarel.xiaotuan.person.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valrarel.baselib.common.utils.GlideRoundTransform;
import com.valrarel.baselib.common.utils.ViewCornerColorUtils;
import com.valrarel.uikit.widgit.MyPriceTextView;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.goods.utils.FileUtils;
import com.valrarel.xiaotuan.goods.utils.WaterMarkBg;
import com.valrarel.xiaotuan.main.view.TagTextView;
import com.valrarel.xiaotuan.search.bean.SearchGoodsBean;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * Rows for collected goods. When type is 2, every field is read from the nested
 * valrarelCenterGoodsInfoVO; otherwise it is read from the item itself.
 */
public class MyCollectListAdapter extends BaseQuickAdapter<SearchGoodsBean, BaseViewHolder> implements LoadMoreModule {

    Context context;
    /**
     * Fixed for the adapter's lifetime, so every row reads from the same kind of source.
     */
    int type;

    public MyCollectListAdapter(int layoutResId, @androidx.annotation.Nullable List<SearchGoodsBean> data, Context context, int type) {
        super(layoutResId, data);
        this.context = context;
        this.type = type;
        // Taps on the check icon reach the host's child-click listener rather than the row click
        // listener.
        addChildClickViewIds(R.id.iv_check);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchGoodsBean item) {

        MyPriceTextView tv_price = helper.getView(R.id.tv_price);
        TextView tv_buy = helper.getView(R.id.tv_buy);
        TextView tv_goods_mark = helper.getView(R.id.tv_mark);

        //商品售卖状态：sale 0下架,remain 剩余库存,secKill 1秒杀,brandPerson 1品牌人联名
        String goodsName = "";
        String goodsLogo = "";
        int shouChang = 0;//是否上架：0下架
        int secKill = 0;//秒杀：是1
        int yhl = 0;//优惠卷：是1
        int mj = 0;//满减：是1
        int mz = 0;//满赠：是1
        int selfSup = 0;
        int selfWarehouse = 0;
        int brandPerson = 0;//品牌人联名：是1
        int texe = 0;//是否收税
        int remain = 0;

        if (type == 2) {
            // When type is 2 and the nested object is null, the defaults stay: sale 0 sends the
            // row down the delisted branch, and the price text is left as it was.
            if (item.valrarelCenterGoodsInfoVO != null) {
                goodsName = item.valrarelCenterGoodsInfoVO.goodsName;
                tv_price.setText(item.valrarelCenterGoodsInfoVO.priceYUAN);
                goodsLogo = item.valrarelCenterGoodsInfoVO.goodsLogo;

                shouChang = item.valrarelCenterGoodsInfoVO.sale;
                remain = item.valrarelCenterGoodsInfoVO.remain;
                secKill = item.valrarelCenterGoodsInfoVO.secKill;
                mj = item.valrarelCenterGoodsInfoVO.fullcut;
                yhl = item.valrarelCenterGoodsInfoVO.coupon;
                mz = item.valrarelCenterGoodsInfoVO.fullgive;
                selfSup = item.valrarelCenterGoodsInfoVO.selfSup;
                selfWarehouse = item.valrarelCenterGoodsInfoVO.selfWarehouse;
                texe = item.valrarelCenterGoodsInfoVO.texe;
                brandPerson = item.valrarelCenterGoodsInfoVO.brandPerson;
            }
        } else {
            goodsName = item.goodsName;
            goodsLogo = item.goodsLogo;

            tv_price.setText(item.priceYUAN);
            shouChang = item.sale;
            remain = item.remain;
            secKill = item.secKill;
            mj = item.fullcut;
            yhl = item.coupon;
            mz = item.fullgive;
            selfWarehouse = item.selfWarehouse;
            selfSup = item.selfSup;
            texe = item.texe;
            brandPerson = item.brandPerson;
        }

        TagTextView tv_name = helper.getView(R.id.tv_name);

        // Hands the name and the selfSup, selfWarehouse and texe flags to
        // FileUtils.getGoodsNameTitleIcon to fill tv_name.
        FileUtils.getGoodsNameTitleIcon(selfSup, selfWarehouse, texe, goodsName, tv_name);

        ImageView iv_goods = helper.getView(R.id.iv_goods);
        ImageView iv_check = helper.getView(R.id.iv_check);
        TextView cartGoodsStockNo = helper.getView(R.id.cartGoodsStockNo);

        //编辑状态
        if (item.is_check_visible) {
            // is_check_visible shows or hides the box for edit mode, and is_select then picks the
            // checked or unchecked icon on every bind.
            iv_check.setVisibility(View.VISIBLE);
        } else {
            iv_check.setVisibility(View.GONE);
        }

        //是否选中
        if (item.is_select) {
            iv_check.setImageResource(R.mipmap.address_check);
        } else {
            iv_check.setImageResource(R.mipmap.address_un_check);
        }

        // Loads the logo into iv_goods with the rounded options GlideRoundTransform gives for 6.
        Glide.with(context).load(goodsLogo).apply(GlideRoundTransform.getOptions(6)).into(iv_goods);

        // Only brandPerson equal to 1 gets the watermark; any other value hides the mark view.
        if (brandPerson == 1) {
            WaterMarkBg.setWaterMark(tv_goods_mark, context, 0);
        } else {
            tv_goods_mark.setVisibility(View.GONE);
        }

        //判断商品是否下架
        if (shouChang == 0) {
            // Sale 0 takes priority over stock: a delisted item shows 已下架 even when remain is
            // positive. The group is disabled, the price is hidden, and the buy button is disabled
            // with a translucent shape background.
            helper.setEnabled(R.id.group, false);
            cartGoodsStockNo.setVisibility(View.VISIBLE);
            cartGoodsStockNo.setText("已下架");
            helper.setVisible(R.id.tv_middle, true);
            tv_buy.setEnabled(false);
            tv_price.setVisibility(View.GONE);
            ViewCornerColorUtils.setShapeColor(tv_buy, UIUtil.dip2px(context, 1),UIUtil.dip2px(context, 15), 0, Color.parseColor("#66FF7CFD"));
        } else {
            // When sale is non-zero, remain 0 gives the same disabled look labelled 已售罄; any other
            // remain, negative values included, is treated as in stock.
            if (remain == 0) {
                //售罄
                helper.setEnabled(R.id.group, false);
                cartGoodsStockNo.setVisibility(View.VISIBLE);
                cartGoodsStockNo.setText("已售罄");
                helper.setVisible(R.id.tv_middle, true);
                tv_buy.setEnabled(false);
                tv_price.setVisibility(View.GONE);
                ViewCornerColorUtils.setShapeColor(tv_buy, UIUtil.dip2px(context, 1),UIUtil.dip2px(context, 15), 0, Color.parseColor("#66FF7CFD"));
            } else {
                helper.setEnabled(R.id.group, true);
                cartGoodsStockNo.setVisibility(View.GONE);
                helper.setVisible(R.id.tv_middle, false);
                tv_buy.setEnabled(true);
                tv_price.setVisibility(View.VISIBLE);
                // The in-stock branch replaces the shape background set by the other branches with
                // the text_ff6505_15dp_bg drawable.
                tv_buy.setBackgroundResource(R.drawable.text_ff6505_15dp_bg);
            }
        }

        TextView tv_goods_mj = helper.getView(R.id.tv_goods_mobey_off);
        TextView tv_goods_mz = helper.getView(R.id.tv_goods_mz);
        TextView tv_goods_yhq = helper.getView(R.id.tv_goods_yhq);
        TextView tv_goods_ms = helper.getView(R.id.tv_goods_ms);

        // Each promotion tag shows only when its flag is exactly 1: secKill drives ms, fullcut
        // drives mobey_off, coupon drives yhq and fullgive drives mz.
        if (secKill == 1) {
            tv_goods_ms.setVisibility(View.VISIBLE);
        } else {
            tv_goods_ms.setVisibility(View.GONE);
        }

        //满减
        if (mj == 1) {
            tv_goods_mj.setVisibility(View.VISIBLE);
        } else {
            tv_goods_mj.setVisibility(View.GONE);
        }

        //优惠卷
        if (yhl == 1) {
            tv_goods_yhq.setVisibility(View.VISIBLE);
        } else {
            tv_goods_yhq.setVisibility(View.GONE);
        }

        //满赠
        if (mz == 1) {
            tv_goods_mz.setVisibility(View.VISIBLE);
        } else {
            tv_goods_mz.setVisibility(View.GONE);
        }
    }
}
