/*
 * Holds the thirteen id'd views of one after-sales goods entry as final fields: one ImageView, one
 * TagTextView and eleven TextViews. It also offers static factories that inflate or bind
 * R.layout.item_refund_msg_list. Every overload reaches ViewDataBinding with that layout id, which
 * selects the concrete binding. The non-deprecated overloads add DataBindingUtil's default
 * component.
 */
package com.valrarel.xiaotuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valrarel.xiaotuan.R;

/**
 * Typed holder for the id'd views of R.layout.item_refund_msg_list, the detail of one after-sales
 * goods line. The root is not exposed. Every field is final and non-null, and is assigned once in
 * the constructor.
 */
public abstract class ItemRefundMsgListBinding extends ViewDataBinding
{
    @NonNull
    public final android.widget.ImageView ivGoods;
    @NonNull
    public final android.widget.TextView tvDate;
    @NonNull
    public final android.widget.TextView tvMainOrderNum;
    @NonNull
    public final android.widget.TextView tvMoney;
    @NonNull
    public final android.widget.TextView tvNum;
    @NonNull
    public final android.widget.TextView tvOrderNum;
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final android.widget.TextView tvReason;
    @NonNull
    public final android.widget.TextView tvRemark;
    /**
     * The only field typed as TagTextView. The subclass casts slot 2 to this type, so the layout
     * element there must be that class.
     */
    @NonNull
    public final com.valrarel.xiaotuan.main.view.TagTextView tvTitle;
    @NonNull
    public final android.widget.TextView tvTitleNum;
    @NonNull
    public final android.widget.TextView tvType;
    @NonNull
    public final android.widget.TextView tvWay;
    /**
     * The thirteen views arrive in field-name order. Because eleven of them share the TextView
     * type, swapping two of them still compiles and leaves the fields pointing at the wrong views.
     */
    protected ItemRefundMsgListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivGoods
        , android.widget.TextView tvDate
        , android.widget.TextView tvMainOrderNum
        , android.widget.TextView tvMoney
        , android.widget.TextView tvNum
        , android.widget.TextView tvOrderNum
        , android.widget.TextView tvPrice
        , android.widget.TextView tvReason
        , android.widget.TextView tvRemark
        , com.valrarel.xiaotuan.main.view.TagTextView tvTitle
        , android.widget.TextView tvTitleNum
        , android.widget.TextView tvType
        , android.widget.TextView tvWay
    ) {
        // The ViewDataBinding super call must come first, so the views are stored only after it
        // returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivGoods = ivGoods;
        this.tvDate = tvDate;
        this.tvMainOrderNum = tvMainOrderNum;
        this.tvMoney = tvMoney;
        this.tvNum = tvNum;
        this.tvOrderNum = tvOrderNum;
        this.tvPrice = tvPrice;
        this.tvReason = tvReason;
        this.tvRemark = tvRemark;
        this.tvTitle = tvTitle;
        this.tvTitleNum = tvTitleNum;
        this.tvType = tvType;
        this.tvWay = tvWay;
    }

    /**
     * With attachToRoot true, the inflated entry is added to root; with false, root is used only
     * for layout params.
     */
    @NonNull
    public static ItemRefundMsgListBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Takes the component as Object. The cast holds because inflateInternal builds the binding
     * registered for this layout id.
     */
    @NonNull
    @Deprecated
    public static ItemRefundMsgListBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        return (ItemRefundMsgListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_refund_msg_list, root, attachToRoot, bindingComponent);
    }

    /**
     * No parent is given, so the root layout params from the XML are not applied.
     */
    @NonNull
    public static ItemRefundMsgListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRefundMsgListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemRefundMsgListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_refund_msg_list, null, false, bindingComponent);
    }

    /**
     * The view must be the root of an item_refund_msg_list tree; the layout id passed on picks the
     * binding class.
     */
    public static ItemRefundMsgListBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated form that takes an explicit component and passes the same layout id on.
     */
    @Deprecated
    public static ItemRefundMsgListBinding bind(@NonNull android.view.View view,
            @Nullable Object bindingComponent) {
        return (ItemRefundMsgListBinding)bind(bindingComponent, view, R.layout.item_refund_msg_list);
    }
}
