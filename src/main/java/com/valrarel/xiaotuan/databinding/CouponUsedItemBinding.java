/*
 * Gives callers typed access to the five views of coupon_used_item that have ids, plus static
 * factories to obtain a binding. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the component overloads, which call
 * ViewDataBinding.inflateInternal or the protected bind with this layout's id. The fields are
 * filled only by the subclass constructor, from the slot array it maps.
 */
package com.valrarel.xiaotuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valrarel.xiaotuan.R;

/**
 * Typed holder for the id'd views of R.layout.coupon_used_item, the row of a used or expired
 * coupon. The root is not exposed. Every field is final and non-null, and is assigned once in the
 * constructor.
 */
public abstract class CouponUsedItemBinding extends ViewDataBinding
{
    @NonNull
    public final android.widget.ImageView ivOutDate;
    @NonNull
    public final android.widget.TextView tvCouponTitle;
    @NonNull
    public final android.widget.TextView tvDate;
    @NonNull
    public final android.widget.TextView tvDec;
    @NonNull
    public final android.widget.TextView tvMoney;
    /**
     * The implementation passes 0 for _localFieldCount because the layout observes nothing.
     */
    protected CouponUsedItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivOutDate
        , android.widget.TextView tvCouponTitle
        , android.widget.TextView tvDate
        , android.widget.TextView tvDec
        , android.widget.TextView tvMoney
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivOutDate = ivOutDate;
        this.tvCouponTitle = tvCouponTitle;
        this.tvDate = tvDate;
        this.tvDec = tvDec;
        this.tvMoney = tvMoney;
    }

    @NonNull
    public static CouponUsedItemBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // root supplies layout params; the inflated view is added to it only when attachToRoot is
        // true.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CouponUsedItemBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // The cast holds because R.layout.coupon_used_item resolves to this binding type;
        // inflation and binding happen in one call.
        return (CouponUsedItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.coupon_used_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CouponUsedItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CouponUsedItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and no attach, the caller must add getRoot() to a view tree itself.
        return (CouponUsedItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.coupon_used_item, null, false, bindingComponent);
    }

    public static CouponUsedItemBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CouponUsedItemBinding bind(@NonNull android.view.View view,
            @Nullable Object bindingComponent) {
        // view should be the root of a coupon_used_item layout, not one of its children.
        return (CouponUsedItemBinding)bind(bindingComponent, view, R.layout.coupon_used_item);
    }
}
