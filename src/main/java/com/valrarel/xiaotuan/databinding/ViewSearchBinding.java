/*
 * Gives typed access to the one EditText in the view_search layout, and creates that binding from
 * a LayoutInflater or from an already inflated root. Overloads without a component argument use
 * DataBindingUtil's default component and forward to their deprecated twins. Those twins ask
 * ViewDataBinding to build the binding for the view_search layout id, and the subclass constructor
 * sets the field once.
 */
package com.valrarel.xiaotuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valrarel.xiaotuan.R;

/**
 * Typed holder for the id'd views of R.layout.view_search, the single search input of SearchView.
 * The root is not exposed. Every field is final and non-null, and is assigned once in the
 * constructor.
 */
public abstract class ViewSearchBinding extends ViewDataBinding
{
    @NonNull
    public final android.widget.EditText tvSearch;
    /**
     * tvSearch is the only id'd view, so it is the only view that reaches the base class this way.
     */
    protected ViewSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText tvSearch
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvSearch = tvSearch;
    }

    /**
     * root lends only its layout params unless attachToRoot is true, in which case the search box
     * is added to it.
     */
    @NonNull
    public static ViewSearchBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewSearchBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        return (ViewSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_search, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewSearchBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewSearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent and no attach, the caller must place getRoot() in its own container.
        return (ViewSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_search, null, false, bindingComponent);
    }

    /**
     * view should be the root of an inflated view_search, since the layout id below decides which
     * binding is built.
     */
    public static ViewSearchBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewSearchBinding bind(@NonNull android.view.View view,
            @Nullable Object bindingComponent) {
        return (ViewSearchBinding)bind(bindingComponent, view, R.layout.view_search);
    }
}
