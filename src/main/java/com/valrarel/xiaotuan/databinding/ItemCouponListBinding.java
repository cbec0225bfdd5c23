/*
 * Declares the seventeen typed view fields of the item_coupon_list layout and the static factories
 * that inflate or bind it. Every factory funnels into ViewDataBinding.inflateInternal or bind with
 * R.layout.item_coupon_list and casts the result to this type. Overloads lacking a component
 * supply DataBindingUtil.getDefaultComponent(). A subclass finds the views and hands them to the
 * protected constructor, after which the fields never change.
 */
package com.valrarel.xiaotuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valrarel.xiaotuan.R;

public abstract class ItemCouponListBinding extends ViewDataBinding
{
    @NonNull
    public final android.widget.ImageView arrow;
    /**
     * A ConstraintLayout Group draws nothing itself. Setting its visibility applies to every view
     * it references in the layout.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group group;
    @NonNull
    public final android.widget.TextView instructions;
    @NonNull
    public final android.widget.ImageView ivOuting;
    @NonNull
    public final android.widget.TextView lookInsLeft;
    /**
     * Shows nothing until a caller gives it a layout manager and an adapter; this class sets
     * neither.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvCanUseGoods;
    @NonNull
    public final android.widget.TextView tvCouponTitle;
    @NonNull
    public final android.widget.TextView tvDate;
    @NonNull
    public final android.widget.TextView tvDec;
    @NonNull
    public final android.widget.TextView tvGoUse;
    @NonNull
    public final android.widget.TextView tvGoodsCanUse;
    @NonNull
    public final android.widget.TextView tvHodeNum;
    @NonNull
    public final android.widget.TextView tvMoney;
    @NonNull
    public final android.widget.TextView tvMoneyYuan;
    /**
     * viewAllBg, viewPrice and viewPriceMsg are typed as plain View, so only View methods are
     * reachable on them without a cast.
     */
    @NonNull
    public final android.view.View viewAllBg;
    @NonNull
    public final android.view.View viewPrice;
    @NonNull
    public final android.view.View viewPriceMsg;
    /**
     * Parameters are sorted by field name, not by layout order. Subclasses pass views by position,
     * so swapping two TextView parameters here would still compile but bind the wrong views.
     */
    protected ItemCouponListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView arrow
        , androidx.constraintlayout.widget.Group group
        , android.widget.TextView instructions
        , android.widget.ImageView ivOuting
        , android.widget.TextView lookInsLeft
        , androidx.recyclerview.widget.RecyclerView rvCanUseGoods
        , android.widget.TextView tvCouponTitle
        , android.widget.TextView tvDate
        , android.widget.TextView tvDec
        , android.widget.TextView tvGoUse
        , android.widget.TextView tvGoodsCanUse
        , android.widget.TextView tvHodeNum
        , android.widget.TextView tvMoney
        , android.widget.TextView tvMoneyYuan
        , android.view.View viewAllBg
        , android.view.View viewPrice
        , android.view.View viewPriceMsg
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrow = arrow;
        this.group = group;
        this.instructions = instructions;
        this.ivOuting = ivOuting;
        this.lookInsLeft = lookInsLeft;
        this.rvCanUseGoods = rvCanUseGoods;
        this.tvCouponTitle = tvCouponTitle;
        this.tvDate = tvDate;
        this.tvDec = tvDec;
        this.tvGoUse = tvGoUse;
        this.tvGoodsCanUse = tvGoodsCanUse;
        this.tvHodeNum = tvHodeNum;
        this.tvMoney = tvMoney;
        this.tvMoneyYuan = tvMoneyYuan;
        this.viewAllBg = viewAllBg;
        this.viewPrice = viewPrice;
        this.viewPriceMsg = viewPriceMsg;
    }

    /**
     * Inflates item_coupon_list against root for its layout params. attachToRoot decides whether
     * the view is also added to root now.
     */
    @NonNull
    public static ItemCouponListBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @NonNull android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Marked deprecated. The untyped component goes straight to inflateInternal for the new
     * binding.
     */
    @NonNull
    @Deprecated
    public static ItemCouponListBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @NonNull android.view.ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        return (ItemCouponListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_coupon_list, root, attachToRoot, bindingComponent);
    }

    /**
     * With no parent, the root view gets no layout params from a container and is not attached.
     */
    @NonNull
    public static ItemCouponListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCouponListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemCouponListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_coupon_list, null, false, bindingComponent);
    }

    /**
     * Wraps an already inflated item_coupon_list view instead of inflating a new one.
     */
    public static ItemCouponListBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemCouponListBinding bind(@NonNull android.view.View view,
            @Nullable Object bindingComponent) {
        return (ItemCouponListBinding)bind(bindingComponent, view, R.layout.item_coupon_list);
    }
}
