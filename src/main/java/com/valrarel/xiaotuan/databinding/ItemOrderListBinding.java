/*
 * Declares the seventeen typed views of the item_order_list layout and the static factories that
 * return a binding for it. Both inflate and bind route through ViewDataBinding.inflateInternal or
 * bind with R.layout.item_order_list and cast the result to this type, using
 * DataBindingUtil.getDefaultComponent() when no component is passed. Two fields use app view
 * classes, NoTouchRecyclerView and MyPriceTextView. The layout must therefore declare exactly
 * those classes for a subclass to supply them.
 */
package com.valrarel.xiaotuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valrarel.xiaotuan.R;

public abstract class ItemOrderListBinding extends ViewDataBinding
{
    /**
     * Typed as LinearLayout, so only LinearLayout and ViewGroup methods apply to it without a
     * cast.
     */
    @NonNull
    public final android.widget.LinearLayout rlBottom;
    /**
     * Typed as NoTouchRecyclerView rather than RecyclerView, so callers reach any methods that
     * class adds directly.
     */
    @NonNull
    public final com.valrarel.xiaotuan.order.view.NoTouchRecyclerView rvSubOrder;
    @NonNull
    public final android.widget.TextView tvApplyDrawback;
    @NonNull
    public final android.widget.TextView tvApplySevice;
    @NonNull
    public final android.widget.TextView tvBuyAgain;
    @NonNull
    public final android.widget.TextView tvCancelOrder;
    @NonNull
    public final android.widget.TextView tvCheckDelivery;
    @NonNull
    public final android.widget.TextView tvConfirmReceipt;
    @NonNull
    public final android.widget.TextView tvDate;
    @NonNull
    public final android.widget.TextView tvDeleteOrder;
    @NonNull
    public final android.widget.TextView tvGoPay;
    /**
     * Typed as MyPriceTextView, so a layout that declares a plain TextView at this id cannot fill
     * it.
     */
    @NonNull
    public final com.valrarel.uikit.widgit.MyPriceTextView tvMoney;
    @NonNull
    public final android.widget.TextView tvMoneyLeft;
    @NonNull
    public final android.widget.TextView tvNum;
    @NonNull
    public final android.widget.TextView tvRemindDelivery;
    @NonNull
    public final android.widget.TextView tvShare;
    @NonNull
    public final android.widget.TextView tvState;
    /**
     * Parameters are the field names sorted alphabetically. Subclasses pass views by position, so
     * swapping two TextView parameters here compiles yet binds the wrong views.
     */
    protected ItemOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout rlBottom
        , com.valrarel.xiaotuan.order.view.NoTouchRecyclerView rvSubOrder
        , android.widget.TextView tvApplyDrawback
        , android.widget.TextView tvApplySevice
        , android.widget.TextView tvBuyAgain
        , android.widget.TextView tvCancelOrder
        , android.widget.TextView tvCheckDelivery
        , android.widget.TextView tvConfirmReceipt
        , android.widget.TextView tvDate
        , android.widget.TextView tvDeleteOrder
        , android.widget.TextView tvGoPay
        , com.valrarel.uikit.widgit.MyPriceTextView tvMoney
        , android.widget.TextView tvMoneyLeft
        , android.widget.TextView tvNum
        , android.widget.TextView tvRemindDelivery
        , android.widget.TextView tvShare
        , android.widget.TextView tvState
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlBottom = rlBottom;
        this.rvSubOrder = rvSubOrder;
        this.tvApplyDrawback = tvApplyDrawback;
        this.tvApplySevice = tvApplySevice;
        this.tvBuyAgain = tvBuyAgain;
        this.tvCancelOrder = tvCancelOrder;
        this.tvCheckDelivery = tvCheckDelivery;
        this.tvConfirmReceipt = tvConfirmReceipt;
        this.tvDate = tvDate;
        this.tvDeleteOrder = tvDeleteOrder;
        this.tvGoPay = tvGoPay;
        this.tvMoney = tvMoney;
        this.tvMoneyLeft = tvMoneyLeft;
        this.tvNum = tvNum;
        this.tvRemindDelivery = tvRemindDelivery;
        this.tvShare = tvShare;
        this.tvState = tvState;
    }

    /**
     * root supplies the layout params, and attachToRoot decides whether the inflated view is added
     * to root at once.
     */
    @NonNull
    public static ItemOrderListBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @NonNull android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Marked deprecated. inflateInternal uses the given component for the new binding.
     */
    @NonNull
    @Deprecated
    public static ItemOrderListBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @NonNull android.view.ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        return (ItemOrderListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_order_list, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates standalone, with no parent layout params and no attachment.
     */
    @NonNull
    public static ItemOrderListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemOrderListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemOrderListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_order_list, null, false, bindingComponent);
    }

    /**
     * Reuses a view already inflated from item_order_list instead of inflating again.
     */
    public static ItemOrderListBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemOrderListBinding bind(@NonNull android.view.View view,
            @Nullable Object bindingComponent) {
        return (ItemOrderListBinding)bind(bindingComponent, view, R.layout.item_order_list);
    }
}
