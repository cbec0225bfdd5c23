/*
 * Gives typed access to the three text views of item_store_msg_list and creates that binding from
 * a LayoutInflater or from an already inflated root. Each overload without a component argument
 * takes DataBindingUtil's default component and passes it to its deprecated twin. That twin asks
 * ViewDataBinding to build the binding for the layout id, and the subclass constructor fills the
 * fields once.
 */
package com.valrarel.xiaotuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valrarel.xiaotuan.R;

/**
 * Typed holder for the id'd views of R.layout.item_store_msg_list, one store message. The root is
 * not exposed. Every field is final and non-null, and is assigned once in the constructor.
 */
public abstract class ItemStoreMsgListBinding extends ViewDataBinding
{
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvDate;
    @NonNull
    public final android.widget.TextView tvTitle;
    /**
     * Views arrive in alphabetical order of field name, so the caller must match each view to its
     * name rather than to its place in the layout.
     */
    protected ItemStoreMsgListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvContent
        , android.widget.TextView tvDate
        , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvContent = tvContent;
        this.tvDate = tvDate;
        this.tvTitle = tvTitle;
    }

    /**
     * attachToRoot decides whether the message row is added to root or only takes its layout
     * params.
     */
    @NonNull
    public static ItemStoreMsgListBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemStoreMsgListBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        return (ItemStoreMsgListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_store_msg_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemStoreMsgListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemStoreMsgListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Null parent and false attach: the row has no parent layout params until the caller adds
        // getRoot() to a tree.
        return (ItemStoreMsgListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_store_msg_list, null, false, bindingComponent);
    }

    /**
     * view should be the root of an inflated item_store_msg_list, since the layout id below
     * selects the binding that is built.
     */
    public static ItemStoreMsgListBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemStoreMsgListBinding bind(@NonNull android.view.View view,
            @Nullable Object bindingComponent) {
        return (ItemStoreMsgListBinding)bind(bindingComponent, view, R.layout.item_store_msg_list);
    }
}
