/*
 * Gives typed access to the six text views of item_trade_address_list: name, phone, address, the
 * default marker, and the delete and edit actions. The binding is created from a LayoutInflater or
 * from an already inflated root. Overloads without a component argument use DataBindingUtil's
 * default component and forward to their deprecated twins, which ask ViewDataBinding to build the
 * binding for this layout id. A subclass constructor sets every field once.
 */
package com.valrarel.xiaotuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valrarel.xiaotuan.R;

/**
 * Typed holder for the id'd views of R.layout.item_trade_address_list, one address row. The root is
 * not exposed. Every field is final and non-null, and is assigned once in the constructor.
 */
public abstract class ItemTradeAddressListBinding extends ViewDataBinding
{
    @NonNull
    public final android.widget.TextView tvAddress;
    @NonNull
    public final android.widget.TextView tvDefault;
    @NonNull
    public final android.widget.TextView tvDelete;
    @NonNull
    public final android.widget.TextView tvEdit;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvPhone;
    /**
     * Views are taken in alphabetical order of field name (address, default, delete, edit, name,
     * phone), not in layout order.
     */
    protected ItemTradeAddressListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvAddress
        , android.widget.TextView tvDefault
        , android.widget.TextView tvDelete
        , android.widget.TextView tvEdit
        , android.widget.TextView tvName
        , android.widget.TextView tvPhone
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAddress = tvAddress;
        this.tvDefault = tvDefault;
        this.tvDelete = tvDelete;
        this.tvEdit = tvEdit;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
    }

    /**
     * With attachToRoot false, root only supplies layout params and the row is not added to it.
     */
    @NonNull
    public static ItemTradeAddressListBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTradeAddressListBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // The cast holds because the binding built is the one mapped to
        // R.layout.item_trade_address_list.
        return (ItemTradeAddressListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_trade_address_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemTradeAddressListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTradeAddressListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and no attach: the caller must add getRoot() to a tree before the row shows.
        return (ItemTradeAddressListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_trade_address_list, null, false, bindingComponent);
    }

    /**
     * view must be the root of an inflated item_trade_address_list, since the layout id below
     * picks the binding.
     */
    public static ItemTradeAddressListBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemTradeAddressListBinding bind(@NonNull android.view.View view,
            @Nullable Object bindingComponent) {
        return (ItemTradeAddressListBinding)bind(bindingComponent, view, R.layout.item_trade_address_list);
    }
}
