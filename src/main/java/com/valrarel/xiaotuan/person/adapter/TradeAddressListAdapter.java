/*
 * Binds one shipping-address row: the consignee's name and phone, the province, city, area and
 * address joined by single spaces, and a checked or unchecked icon on the default toggle.
 */
package com.valrarel.xiaotuan.person.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.person.bean.AddressBean;

import java.util.List;

public class TradeAddressListAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {

    Context context;
    int type;

    public TradeAddressListAdapter(int layoutResId, @Nullable List<AddressBean> data, Context context, int type) {
        super(layoutResId, data);
        this.context = context;
        this.type = type;
        // Taps on the default, edit and delete views reach the host's child-click listener.
        addChildClickViewIds(R.id.tv_default, R.id.tv_edit, R.id.tv_delete);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean item) {
        helper.setText(R.id.tv_name, item.consignee);
        helper.setText(R.id.tv_phone, item.consigneePhone);

        TextView tv_address = helper.getView(R.id.tv_address);
        TextView tv_default = helper.getView(R.id.tv_default);

        tv_address.setText(item.province + " " + item.city + " " + item.area + " " + item.address);

        // Only defaultFlag 1 shows the checked icon and any other value shows the unchecked one,
        // so every bind resets a recycled row's icon.
        if (item.defaultFlag == 1) {
            tv_default.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.address_check, 0, 0, 0);
        } else {
            tv_default.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.address_un_check, 0, 0, 0);
        }
    }
}
