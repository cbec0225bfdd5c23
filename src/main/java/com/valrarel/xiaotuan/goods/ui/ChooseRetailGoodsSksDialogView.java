/*
 * Builds the retail add-to-cart panel: goods picture, price, unit price, stock, origin and seller
 * text, a buy-count stepper, a row of picked property values, and one row of tappable chips per
 * property group. It does no cart work itself; every user action goes out through the OnEitClick
 * listener as a code plus a string. These are 101 with the picked values, 102 on confirm, the new
 * count with value, and 0 with close. Callers set the listener first, then call setData with a
 * GoodsDetailBean and afterwards with a GoodsCartTypeBean, which the confirm button and chip taps
 * read.
 */
package com.valrarel.xiaotuan.goods.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valrarel.baselib.common.utils.GlideRoundTransform;
import com.valrarel.baselib.common.utils.StringUtils;
import com.valrarel.baselib.common.utils.ToastUtils;
import com.valrarel.uikit.widgit.MMHFloatLayout;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.goods.bean.GoodsCartTypeBean;
import com.valrarel.xiaotuan.goods.bean.GoodsDetailBean;
import com.valrarel.xiaotuan.goods.utils.WaterMarkBg;
import com.valrarel.xiaotuan.group.view.OnEitClick;
import com.valrarel.xiaotuan.main.view.CustomizeGoodsAddView;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * 零售添加购物车
 */
public class ChooseRetailGoodsSksDialogView extends FrameLayout implements View.OnClickListener {

    /**
     * Receives every event; it is not null-checked, so it must be set before any tap or count
     * change.
     */
    private OnEitClick onEitClick;
    private Context mContext;
    private BaseQuickAdapter<String, BaseViewHolder> choosedAdapter;
    private BaseQuickAdapter<GoodsCartTypeBean.CartType, BaseViewHolder> cartAdapter;
    private CustomizeGoodsAddView addView;
    /**
     * Count shown in the stepper; it starts at 1 and is replaced by the cart bean's buyNum in
     * setData.
     */
    private int cBuyNum = 1;

    /**
     * Holds the cart data whose choose flag gates confirm and whose property groups the chip taps
     * change in place.
     */
    public GoodsCartTypeBean carttypeDatalist;
    private GoodsDetailBean goodsObject;

    private TextView tv_current_price, tv_old_price, tv_sku, tv_from_where, tv_include_fright, tv_from_service;
    private ImageView iv_goods;

    public ChooseRetailGoodsSksDialogView(@NonNull Context context) {
        super(context);
        initView();
    }

    public ChooseRetailGoodsSksDialogView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ChooseRetailGoodsSksDialogView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setOnEditClick(OnEitClick onEitClick) {
        this.onEitClick = onEitClick;
    }

    /**
     * Fills the panel from goods detail with placeholder unit price, freight and tax of 0 and a
     * seller line with no name; the cart overload later overwrites these.
     */
    public void setData(GoodsDetailBean data) {
        this.goodsObject = data;
        if (data.brandPerson == 1){
            WaterMarkBg.setWaterMark(this.findViewById(R.id.tv_mark),mContext,1);
        }
        tv_current_price.setText("¥" + data.priceYUAN);//零售
        // Example: texe 0 gives 含税折合单价：¥0 and texe 1 gives 折合单价：¥0; the cart overload checks for
        // that prefix to decide whether to keep it.
        tv_old_price.setText((data.texe == 1 ? "" : "含税") + "折合单价：¥0");//普通
        tv_sku.setText("库存" + data.remain);
        tv_include_fright.setText("（含运费¥0 含税¥0)");
        tv_from_service.setText("该商品由发货并提供售后服务");
        Glide.with(mContext).load(data.goodsLogo).apply(GlideRoundTransform.getOptions(10)).into(iv_goods);
    }

    /**
     * Refreshes the panel from cart data; most texts change only when their source field is
     * non-null or the stock is non-zero, so earlier values stay otherwise, while sendArea is
     * always written.
     */
    public void setData(GoodsCartTypeBean data) {
        this.carttypeDatalist = data;
        if (data.totalPriceYUAN != null){
            tv_current_price.setText("¥" + data.totalPriceYUAN);
            // Example: frightYUAN 5.00 and taxYUAN null give （含运费¥5.00); with taxYUAN 1.20 it adds
            // 含税¥1.20 before the closing bracket.
            tv_include_fright.setText("（含运费¥" + data.frightYUAN + (data.taxYUAN == null ? "" : " 含税¥" + data.taxYUAN) + ")");
        }
        if (data.unitPriceYUAN != null){
            // Keeps the 含税 prefix only if the label already has it, so the detail overload must
            // run first; a unit price of 12.50 then reads 含税折合单价：¥12.50.
            tv_old_price.setText((tv_old_price.getText().toString().contains("含税") ? "含税" : "") + "折合单价：¥" + data.unitPriceYUAN);
        }
        tv_from_where.setText(data.sendArea);
        // A stock of 0 leaves the previous stock text in place.
        if (data.remain != 0){
            tv_sku.setText("库存" + data.remain);
        }
        if (data.goodsLogo != null){
            Glide.with(mContext).load(data.goodsLogo).apply(GlideRoundTransform.getOptions(10)).into(iv_goods);
        }

        if (data.supCode != null) {
            String msg = "该商品由" + data.supCode + "发货并提供售后服务";
            tv_from_service.setText(msg);
            StringUtils.changeTextColr(msg,data.supCode, tv_from_service);
        }


        // The count widget shows the count this dialog holds.
        cBuyNum = data.buyNum;
        addView.setValue(cBuyNum);

        // Both adapters take the bean's lists directly, so chip taps later edit the same proCart
        // objects that getSelectItem reads.
        cartAdapter.setNewInstance(data.valrarelCenterGoodsSkuProVOS);
        choosedAdapter.setNewInstance(data.properValues);
    }

    /**
     * Inflates the layout into this FrameLayout, looks up the views, builds both lists, and wires
     * the confirm button, stepper and arrow; every constructor runs it.
     */
    private void initView() {
        mContext = getContext();
        inflate(getContext(), R.layout.dialog_add_cart_of_date, this);
        RecyclerView rv_choosed = findViewById(R.id.rv_choosed);
        RecyclerView rv_choose_date = findViewById(R.id.rv_choose_date);
        tv_current_price = findViewById(R.id.tv_current_price);
        tv_old_price = findViewById(R.id.tv_old_price);
        tv_sku = findViewById(R.id.tv_sku);
        iv_goods = findViewById(R.id.iv_goods);
        tv_from_where = findViewById(R.id.tv_from_where);
        tv_include_fright = findViewById(R.id.tv_include_fright);
        tv_from_service = findViewById(R.id.tv_from_service);
        Button bt_sure = findViewById(R.id.bt_sure);

        initRetailChoosedRecyclerview(rv_choosed);
        initCartTypeRecyclerview(rv_choose_date);

        bt_sure.setOnClickListener(view -> {
            // carttypeDatalist must be set before a tap; with choose 0, a toast asks for a type
            // and no event is sent.
            if (carttypeDatalist.choose == 0) {
                ToastUtils.showShortToast(mContext,"请选择相关类型");
                return;
            }
            onEitClick.onEitClick(view, 102, "cart", null);
        });

        addView = findViewById(R.id.add_view);
        addView.setValue(cBuyNum);
        // The stepper starts at 1 and cannot go below 1; each change is forwarded with the new
        // value as the code.
        addView.setMinValue(1);
        addView.setOnValueChangeListene((newValue, oldValue) -> {
            onEitClick.onEitClick(null, newValue, "value", null);
        });

        findViewById(R.id.iv_goods_right_arrow).setOnClickListener(view -> {
            onEitClick.onEitClick(null, 0, "close", null);
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    /**
     * Horizontal single-row list of picked property strings, each bound into the title of
     * item_common_text.
     */
    public void initRetailChoosedRecyclerview(RecyclerView recyclerview) {
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        choosedAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_common_text) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, String o) {
                holder.setText(R.id.tv_title, o);
            }
        };
        recyclerview.setAdapter(choosedAdapter);
    }

    /**
     * Vertical list with one row per property group; each row lays out its values as chips in a
     * float layout.
     */
    public void initCartTypeRecyclerview(RecyclerView recyclerview) {
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        cartAdapter = new BaseQuickAdapter<GoodsCartTypeBean.CartType, BaseViewHolder>(R.layout.item_add_cart_type_list) {

            @Override
            protected void convert(@NonNull BaseViewHolder holder, GoodsCartTypeBean.CartType o) {
                MMHFloatLayout mContent = holder.getView(R.id.searchListBrandContainer);
                TextView textView = holder.getView(R.id.tv_type);
                textView.setText(o.proName);
                List<GoodsCartTypeBean.CartType.proCart> valrarelCenterGoodsSkuProValueVOS = o.valrarelCenterGoodsSkuProValueVOS;

                holder.getLayoutPosition();
                // Rows are recycled, so old chips must be cleared before this group's are added,
                // or chips from another group would pile up.
                mContent.removeAllViews();
                // The group's value list must not be null; an empty list gives a row with only the
                // property name.
                for (int i = 0; i < valrarelCenterGoodsSkuProValueVOS.size(); i++) {
                    // Final copy of the index so the anonymous listener can capture it.
                    final int index_last = i;
                    View itemView = ChooseRetailGoodsSksDialogView.this.getItemView(valrarelCenterGoodsSkuProValueVOS.get(i).value, valrarelCenterGoodsSkuProValueVOS.get(i).status, new OninnerClick() {
                        @Override
                        public void onInnerClick(View v, int postion) {
                            // 点击项在可选/已选之间切换，同组其它项重置为可选
                            for (int j = 0; j < valrarelCenterGoodsSkuProValueVOS.size(); j++) {
                                // The tapped value toggles between item and item selected, and any
                                // other status becomes item not-selected; every other value in the
                                // group is reset to item. Example: [item selected, item, item
                                // not-selected] with a tap on index 1 gives [item, item selected,
                                // item].
                                if (j == index_last) {
                                    if (valrarelCenterGoodsSkuProValueVOS.get(index_last).status.equals("item")) {
                                        valrarelCenterGoodsSkuProValueVOS.get(index_last).status = "item selected";
                                    } else if (valrarelCenterGoodsSkuProValueVOS.get(index_last).status.equals("item selected")) {
                                        valrarelCenterGoodsSkuProValueVOS.get(index_last).status = "item";
                                    }else{
                                        valrarelCenterGoodsSkuProValueVOS.get(index_last).status = "item not-selected";

                                    }
                                } else {
                                    valrarelCenterGoodsSkuProValueVOS.get(j).status = "item";
                                }
                            }

                            // Recomputes the full selection across all groups and reports it as
                            // event 101.
                            ChooseRetailGoodsSksDialogView.this.getSelectItem();
                        }
                    });
                    mContent.addView(itemView);
                }
            }
        };
        recyclerview.setAdapter(cartAdapter);
    }

    /**
     * Builds one chip styled by status: item selected is white on the orange background, item is
     * black and enabled, and item not-selected is grey and disabled. Any other status keeps
     * default styling but still gets text, padding and a click handler.
     */
    private View getItemView(String opname, String status, OninnerClick oninnerClick) {
        TextView textView = new TextView(mContext);
        if (status.equals("item selected")) {
            textView.setEnabled(true);
            textView.setTextColor(Color.parseColor("#ffffff"));
            textView.setBackgroundResource(R.drawable.text_ff6505_15dp_bg);
        } else if (status.equals("item")) {
            textView.setEnabled(true);
            textView.setTextColor(Color.parseColor("#000000"));
            textView.setBackgroundResource(R.drawable.text_unselect_bg);
        } else if (status.equals("item not-selected")) {
            textView.setEnabled(false);
            textView.setTextColor(Color.parseColor("#8D8D8D"));
            textView.setBackgroundResource(R.drawable.text_unselect_bg);
        }
        // Sets 13dp left and right and 4dp top and bottom, converted to pixels for this context.
        textView.setPadding(UIUtil.dip2px(mContext, 13), UIUtil.dip2px(mContext, 4), UIUtil.dip2px(mContext, 13), UIUtil.dip2px(mContext, 4));
        textView.setText(opname);
        textView.setTextSize(14);
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setOnClickListener(view -> {
            if (!opname.equals("item not-selected"))
            oninnerClick.onInnerClick(view, 0);
        });
        return textView;
    }

    /**
     * Walks every group in carttypeDatalist and gathers each value whose status is item selected,
     * in group order, joined by commas.
     */
    private void getSelectItem() {
        List<GoodsCartTypeBean.CartType> valrarelCenterGoodsSkuProVOS = carttypeDatalist.valrarelCenterGoodsSkuProVOS;
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < valrarelCenterGoodsSkuProVOS.size(); i++) {
            List<GoodsCartTypeBean.CartType.proCart> valrarelCenterGoodsSkuProValueVOS = valrarelCenterGoodsSkuProVOS.get(i).valrarelCenterGoodsSkuProValueVOS;
            for (int j = 0; j < valrarelCenterGoodsSkuProValueVOS.size(); j++) {
                if (valrarelCenterGoodsSkuProValueVOS.get(j).status.equals("item selected")){
                    stringBuilder.append(valrarelCenterGoodsSkuProValueVOS.get(j).value + ",");
                }
            }
        }
        // Drops the trailing comma, so red,L, becomes red,L; no selection gives an empty string,
        // which is still sent.
        String mSelectItem = stringBuilder.toString().length() > 0 ? stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1) : "";
        onEitClick.onEitClick(null, 101, mSelectItem, null);
    }
}
