/*
 * Exposes the two id'd text views of an account-setting row as final fields and offers static
 * factories that build them. Each inflate and bind overload ends in ViewDataBinding with
 * R.layout.item_account_set_list, the layout id that picks which concrete binding is created. The
 * non-deprecated overloads only add DataBindingUtil's default component before delegating.
 */
package com.valrarel.xiaotuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valrarel.xiaotuan.R;

/**
 * Typed holder for the id'd views of R.layout.item_account_set_list, one account-setting row. The
 * root is not exposed. Every field is final and non-null, and is assigned once in the constructor.
 */
public abstract class ItemAccountSetListBinding extends ViewDataBinding
{
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvRight;
    /**
     * Fields are filled in parameter order, so a subclass must pass the name view before the
     * right-hand view. _localFieldCount is the number of observable fields the subclass watches.
     */
    protected ItemAccountSetListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvName
        , android.widget.TextView tvRight
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = tvName;
        this.tvRight = tvRight;
    }

    /**
     * With attachToRoot false, root only lends its layout params, and the caller adds the returned
     * root view itself.
     */
    @NonNull
    public static ItemAccountSetListBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAccountSetListBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        return (ItemAccountSetListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_account_set_list, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent, so the row root's layout_ attributes have nothing to be resolved
     * against and are dropped.
     */
    @NonNull
    public static ItemAccountSetListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAccountSetListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemAccountSetListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_account_set_list, null, false, bindingComponent);
    }

    /**
     * The view must be the root of a tree inflated from item_account_set_list, because the layout
     * id passed on decides which binding class is built.
     */
    public static ItemAccountSetListBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemAccountSetListBinding bind(@NonNull android.view.View view,
            @Nullable Object bindingComponent) {
        return (ItemAccountSetListBinding)bind(bindingComponent, view, R.layout.item_account_set_list);
    }
}
