/*
 * Lists a goods item's wholesale properties, each with its stock and a quantity stepper that
 * starts at the item's current buy number. Quantity changes are not written back to the item here.
 * They are forwarded, with the row position and the edit field, to the listener set through
 * setOnEditChangeLitener, which must be set before the user edits.
 */
package com.valrarel.xiaotuan.goods.adapter;

import android.content.Context;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.goods.bean.GoodsWholesaleCartTypeBean;
import com.valrarel.xiaotuan.main.view.CustomizeGoodsAddView;

import java.util.List;

public class SkusWholesaleCountListAdapter extends BaseQuickAdapter<GoodsWholesaleCartTypeBean.WholesaleCartType.WholesalePropertys, BaseViewHolder> {

    Context context;

    public SkusWholesaleCountListAdapter(int layoutResId, List<GoodsWholesaleCartTypeBean.WholesaleCartType.WholesalePropertys> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsWholesaleCartTypeBean.WholesaleCartType.WholesalePropertys item) {

        // The position is captured at bind time and reported later in the change callback.
        int layoutPosition = helper.getLayoutPosition();

        helper.setText(R.id.tv_type, item.property);
        helper.setText(R.id.tv_sku, "库存：" + item.remain);
        CustomizeGoodsAddView addView = helper.getView(R.id.add_view);
        addView.setValue(item.valrarelGoodsBuyTypeBO.buyNum);
        // A minimum of 0 lets a property's quantity be cleared.
        addView.setMinValue(0);
        addView.setOnValueChangeListene((value, etView) -> {

            mOnEditChangeLitener.onEditChange(etView, layoutPosition, value);
        });
    }

    private OnEditChangeLitener mOnEditChangeLitener;

    public void setOnEditChangeLitener(OnEditChangeLitener litener) {
        mOnEditChangeLitener = litener;

    }

    public interface OnEditChangeLitener {
        void onEditChange(EditText view, int position, int count);
    }
}
