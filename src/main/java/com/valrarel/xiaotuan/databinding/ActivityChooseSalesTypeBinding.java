/*
 * Typed handle for the sales-type selection layout, which has three RelativeLayout rows with their
 * image and text views, plus the included title binding. The sixteen public references are
 * assigned once by the constructor. The static factories either inflate activity_choose_sales_type
 * or bind an already inflated view of it. Overloads without a component argument forward the
 * default DataBindingComponent to deprecated twins, which call the library's inflateInternal or
 * bind and cast the result.
 */
package com.valrarel.xiaotuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract; ActivityChooseSalesTypeBindingImpl maps the views and provides the rebind cycle.
 */
public abstract class ActivityChooseSalesTypeBinding extends ViewDataBinding {

    /**
     * This is the title include's binding rather than a view; the subclass forwards lifecycle and
     * rebind calls to it.
     */
    @NonNull
    public final NormalLayoutTitleBinding include;
    @NonNull
    public final android.widget.ImageView ivCompensate;
    @NonNull
    public final android.widget.ImageView ivCompensateArrow;
    @NonNull
    public final android.widget.ImageView ivRefund;
    @NonNull
    public final android.widget.ImageView ivRefundArrow;
    @NonNull
    public final android.widget.ImageView ivRefundProduct;
    @NonNull
    public final android.widget.ImageView ivRefundProductArrow;
    /**
     * In the subclass's id table, each of these three row ids is listed just before an iv, a
     * title, a content and an arrow id belonging to the same row name.
     */
    @NonNull
    public final android.widget.RelativeLayout rlCompensate;
    @NonNull
    public final android.widget.RelativeLayout rlRefund;
    @NonNull
    public final android.widget.RelativeLayout rlRefundProduct;
    @NonNull
    public final android.widget.TextView tvCompensateContent;
    @NonNull
    public final android.widget.TextView tvCompensateTitle;
    @NonNull
    public final android.widget.TextView tvRefundContent;
    @NonNull
    public final android.widget.TextView tvRefundProductContent;
    @NonNull
    public final android.widget.TextView tvRefundProductTitle;
    @NonNull
    public final android.widget.TextView tvRefundTitle;
    /**
     * The parameters are alphabetical by field name. That is why the subclass's casts jump around:
     * ivCompensate is slot 13, while ivRefund is slot 3.
     */
    protected ActivityChooseSalesTypeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NormalLayoutTitleBinding include
        , android.widget.ImageView ivCompensate
        , android.widget.ImageView ivCompensateArrow
        , android.widget.ImageView ivRefund
        , android.widget.ImageView ivRefundArrow
        , android.widget.ImageView ivRefundProduct
        , android.widget.ImageView ivRefundProductArrow
        , android.widget.RelativeLayout rlCompensate
        , android.widget.RelativeLayout rlRefund
        , android.widget.RelativeLayout rlRefundProduct
        , android.widget.TextView tvCompensateContent
        , android.widget.TextView tvCompensateTitle
        , android.widget.TextView tvRefundContent
        , android.widget.TextView tvRefundProductContent
        , android.widget.TextView tvRefundProductTitle
        , android.widget.TextView tvRefundTitle
    ) {
        // The superclass receives only the component, root and observed-field count; the views are
        // stored in this class's fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.include = include;
        this.ivCompensate = ivCompensate;
        this.ivCompensateArrow = ivCompensateArrow;
        this.ivRefund = ivRefund;
        this.ivRefundArrow = ivRefundArrow;
        this.ivRefundProduct = ivRefundProduct;
        this.ivRefundProductArrow = ivRefundProductArrow;
        this.rlCompensate = rlCompensate;
        this.rlRefund = rlRefund;
        this.rlRefundProduct = rlRefundProduct;
        this.tvCompensateContent = tvCompensateContent;
        this.tvCompensateTitle = tvCompensateTitle;
        this.tvRefundContent = tvRefundContent;
        this.tvRefundProductContent = tvRefundProductContent;
        this.tvRefundProductTitle = tvRefundProductTitle;
        this.tvRefundTitle = tvRefundTitle;
    }
    @NonNull
    public static ActivityChooseSalesTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component; the parent is attached only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChooseSalesTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates activity_choose_sales_type and builds the binding for it with
        // the given component.
        return (ActivityChooseSalesTypeBinding)ViewDataBinding.<ActivityChooseSalesTypeBinding>inflateInternal(inflater, com.valrarel.xiaotuan.R.layout.activity_choose_sales_type, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityChooseSalesTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller must place the returned root view somewhere
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChooseSalesTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with false means no parent layout params are applied to the inflated root.
        return (ActivityChooseSalesTypeBinding)ViewDataBinding.<ActivityChooseSalesTypeBinding>inflateInternal(inflater, com.valrarel.xiaotuan.R.layout.activity_choose_sales_type, null, false, bindingComponent);
    }
    /**
     * view should be the root of an activity_choose_sales_type layout that is already inflated.
     */
    public static ActivityChooseSalesTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityChooseSalesTypeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The library's bind returns a general binding type, so it is cast to this class.
        return (ActivityChooseSalesTypeBinding)bind(bindingComponent, view, com.valrarel.xiaotuan.R.layout.activity_choose_sales_type);
    }
}
