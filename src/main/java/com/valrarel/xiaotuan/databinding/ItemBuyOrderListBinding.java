/*
 * Holds the one image view and three text views of a goods row as final fields and offers static
 * factories for them. Each inflate or bind overload ends in ViewDataBinding with
 * R.layout.item_buy_order_list, the id that selects the concrete binding to build. The
 * non-deprecated overloads only add DataBindingUtil's default component.
 */
package com.valrarel.xiaotuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valrarel.xiaotuan.R;

/**
 * Typed holder for the id'd views of R.layout.item_buy_order_list, one goods row of an order. The
 * root is not exposed. Every field is final and non-null, and is assigned once in the constructor.
 */
public abstract class ItemBuyOrderListBinding extends ViewDataBinding
{
    @NonNull
    public final android.widget.ImageView ivGoods;
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvTitleNum;
    /**
     * Parameters are in field-name order, not layout order, so a subclass must pass each view in
     * the matching position. A swapped pair of TextViews would still compile.
     */
    protected ItemBuyOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivGoods
        , android.widget.TextView tvPrice
        , android.widget.TextView tvTitle
        , android.widget.TextView tvTitleNum
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivGoods = ivGoods;
        this.tvPrice = tvPrice;
        this.tvTitle = tvTitle;
        this.tvTitleNum = tvTitleNum;
    }

    /**
     * Root lends its layout params even when attachToRoot is false; when attachToRoot is true, the
     * inflated row is also added to root.
     */
    @NonNull
    public static ItemBuyOrderListBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemBuyOrderListBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        return (ItemBuyOrderListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_buy_order_list, root, attachToRoot, bindingComponent);
    }

    /**
     * With no parent, the row's root layout_ attributes are not applied, so use this only when the
     * caller sets layout params itself.
     */
    @NonNull
    public static ItemBuyOrderListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemBuyOrderListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemBuyOrderListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_buy_order_list, null, false, bindingComponent);
    }

    /**
     * The view must be the root of a tree inflated from item_buy_order_list; the layout id passed
     * on selects the binding class.
     */
    public static ItemBuyOrderListBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemBuyOrderListBinding bind(@NonNull android.view.View view,
            @Nullable Object bindingComponent) {
        return (ItemBuyOrderListBinding)bind(bindingComponent, view, R.layout.item_buy_order_list);
    }
}
