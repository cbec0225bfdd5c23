/*
 * Typed handle for the change-password layout. Six public view references are set once through the
 * constructor, and static factories either inflate the layout or bind a view already inflated from
 * it. Each factory without a component argument forwards to its deprecated twin with the default
 * DataBindingComponent. That twin casts the result of the library's inflateInternal or bind call
 * to this type.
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
 * Abstract; ActivityChangePasswordBindingImpl supplies the constructor arguments and the rebind
 * logic.
 */
public abstract class ActivityChangePasswordBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnLogin;
    @NonNull
    public final android.widget.EditText etNewPassword;
    /**
     * This is the binding of the included title layout rather than a plain view, and the subclass
     * forwards lifecycle and rebind calls to it.
     */
    @NonNull
    public final NormalLayoutTitleBinding include;
    @NonNull
    public final android.widget.ImageView ivPasVisible;
    @NonNull
    public final android.widget.LinearLayout llPas;
    @NonNull
    public final android.widget.TextView tvChangeTitle;
    /**
     * _localFieldCount is the number of observable fields the subclass tracks, and the subclass
     * passes 1. The view parameters are in alphabetical order by field name, so the subclass's
     * slot indices do not line up with them.
     */
    protected ActivityChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnLogin
        , android.widget.EditText etNewPassword
        , NormalLayoutTitleBinding include
        , android.widget.ImageView ivPasVisible
        , android.widget.LinearLayout llPas
        , android.widget.TextView tvChangeTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.etNewPassword = etNewPassword;
        this.include = include;
        this.ivPasVisible = ivPasVisible;
        this.llPas = llPas;
        this.tvChangeTitle = tvChangeTitle;
    }
    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates into root, attaching the result only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates activity_change_password and creates the binding for it with
        // the given component.
        return (ActivityChangePasswordBinding)ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, com.valrarel.xiaotuan.R.layout.activity_change_password, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the caller must add the returned root view to a
        // parent itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityChangePasswordBinding)ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, com.valrarel.xiaotuan.R.layout.activity_change_password, null, false, bindingComponent);
    }
    /**
     * view should be the root of an activity_change_password layout that is already inflated.
     */
    public static ActivityChangePasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityChangePasswordBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityChangePasswordBinding)bind(bindingComponent, view, com.valrarel.xiaotuan.R.layout.activity_change_password);
    }
}
