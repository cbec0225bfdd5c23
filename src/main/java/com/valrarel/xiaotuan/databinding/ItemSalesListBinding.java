/*
 * Gives typed access to the views of the item_sales_list layout, and creates that binding either
 * by inflating the layout or by wrapping a root that is already inflated. Each inflate and bind
 * overload without a component argument fetches DataBindingUtil's default component and passes it
 * to its deprecated twin. That twin hands the layout id to ViewDataBinding, which builds the
 * concrete binding. The view fields are filled once, by a subclass constructor, from the views it
 * finds in the inflated tree.
 */
package com.valrarel.xiaotuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valrarel.xiaotuan.R;

/**
 * Typed holder for the id'd views of R.layout.item_sales_list, one after-sales record with its
 * goods list. The root is not exposed. Every field is final and non-null, and is assigned once in
 * the constructor.
 */
public abstract class ItemSalesListBinding extends ViewDataBinding
{
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSubOrder;
    @NonNull
    public final android.widget.TextView tvCancel;
    @NonNull
    public final android.widget.TextView tvDate;
    @NonNull
    public final android.widget.TextView tvDelete;
    @NonNull
    public final android.widget.TextView tvMoney;
    @NonNull
    public final android.widget.TextView tvMoneyLeft;
    @NonNull
    public final android.widget.TextView tvState;
    @NonNull
    public final android.widget.TextView tvSubmitLogistics;
    /**
     * Parameters come in alphabetical order of field name, not layout order, so a subclass must
     * pass each view in the position that matches its name; _localFieldCount sizes the set of
     * observed fields the base class tracks.
     */
    protected ItemSalesListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rvSubOrder
        , android.widget.TextView tvCancel
        , android.widget.TextView tvDate
        , android.widget.TextView tvDelete
        , android.widget.TextView tvMoney
        , android.widget.TextView tvMoneyLeft
        , android.widget.TextView tvState
        , android.widget.TextView tvSubmitLogistics
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvSubOrder = rvSubOrder;
        this.tvCancel = tvCancel;
        this.tvDate = tvDate;
        this.tvDelete = tvDelete;
        this.tvMoney = tvMoney;
        this.tvMoneyLeft = tvMoneyLeft;
        this.tvState = tvState;
        this.tvSubmitLogistics = tvSubmitLogistics;
    }

    /**
     * root only lends its layout params to the new row unless attachToRoot is true, in which case
     * the row is also added to root.
     */
    @NonNull
    public static ItemSalesListBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSalesListBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // The cast holds because inflateInternal builds the binding class mapped to
        // R.layout.item_sales_list.
        return (ItemSalesListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_sales_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemSalesListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSalesListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and no attach, the row gets no parent layout params, and the caller
        // must add getRoot() to a view tree itself.
        return (ItemSalesListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_sales_list, null, false, bindingComponent);
    }

    /**
     * view should be the root of an inflated item_sales_list; the layout id passed on below
     * selects which binding is built for it.
     */
    public static ItemSalesListBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSalesListBinding bind(@NonNull android.view.View view,
            @Nullable Object bindingComponent) {
        return (ItemSalesListBinding)bind(bindingComponent, view, R.layout.item_sales_list);
    }
}
