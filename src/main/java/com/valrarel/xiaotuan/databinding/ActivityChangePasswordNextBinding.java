/*
 * Typed handle for the change-password-next layout, which holds a code entry field among its seven
 * public references. The constructor assigns the references once. The static factories inflate
 * activity_change_password_next or bind an existing view of it, and the overloads without a
 * component argument supply the default DataBindingComponent. Each path ends in the library's
 * inflateInternal or bind, and the result is cast to this type.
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
 * Abstract; ActivityChangePasswordNextBindingImpl passes the views in and handles rebinding.
 */
public abstract class ActivityChangePasswordNextBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnLogin;
    @NonNull
    public final android.widget.EditText etVerificationCode;
    /**
     * This is the title include's binding, not a view, so callers reach its own views through it.
     */
    @NonNull
    public final NormalLayoutTitleBinding include;
    @NonNull
    public final android.widget.LinearLayout llPas;
    @NonNull
    public final android.widget.TextView tvChangeTitle;
    @NonNull
    public final android.widget.TextView tvGainCode;
    @NonNull
    public final android.widget.TextView tvInputTitle;
    /**
     * The view parameters are alphabetical by field name; _localFieldCount is 1 when called from
     * the subclass.
     */
    protected ActivityChangePasswordNextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnLogin
        , android.widget.EditText etVerificationCode
        , NormalLayoutTitleBinding include
        , android.widget.LinearLayout llPas
        , android.widget.TextView tvChangeTitle
        , android.widget.TextView tvGainCode
        , android.widget.TextView tvInputTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.etVerificationCode = etVerificationCode;
        this.include = include;
        this.llPas = llPas;
        this.tvChangeTitle = tvChangeTitle;
        this.tvGainCode = tvGainCode;
        this.tvInputTitle = tvInputTitle;
    }
    @NonNull
    public static ActivityChangePasswordNextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. When attachToRoot is true, the inflated root is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChangePasswordNextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityChangePasswordNextBinding)ViewDataBinding.<ActivityChangePasswordNextBinding>inflateInternal(inflater, com.valrarel.xiaotuan.R.layout.activity_change_password_next, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityChangePasswordNextBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller adds the returned root view
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChangePasswordNextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityChangePasswordNextBinding)ViewDataBinding.<ActivityChangePasswordNextBinding>inflateInternal(inflater, com.valrarel.xiaotuan.R.layout.activity_change_password_next, null, false, bindingComponent);
    }
    /**
     * view is expected to be the root of an already inflated activity_change_password_next layout.
     */
    public static ActivityChangePasswordNextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityChangePasswordNextBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The library call returns the generic binding type, so it is cast to this class.
        return (ActivityChangePasswordNextBinding)bind(bindingComponent, view, com.valrarel.xiaotuan.R.layout.activity_change_password_next);
    }
}
