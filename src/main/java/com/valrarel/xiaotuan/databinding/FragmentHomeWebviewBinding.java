/*
 * Gives typed access to the WebView of fragment_home_webview, either by inflating the layout or by
 * binding a view tree that is already inflated. Each inflate and bind overload without a component
 * argument forwards to its deprecated twin with DataBindingUtil.getDefaultComponent(). Those twins
 * hand the layout id to the ViewDataBinding helpers and cast what comes back to this type.
 */
package com.valrarel.xiaotuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valrarel.xiaotuan.R;

/**
 * Typed holder for the id'd views of R.layout.fragment_home_webview, a page holding one WebView.
 * The root is not exposed. Every field is final and non-null, and is assigned once in the
 * constructor.
 */
public abstract class FragmentHomeWebviewBinding extends ViewDataBinding
{
    @NonNull
    public final android.webkit.WebView webView;
    /**
     * Only subclasses call this, passing the WebView already found in the layout; _localFieldCount
     * is how many observable fields the subclass tracks.
     */
    protected FragmentHomeWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.webkit.WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }

    /**
     * root only supplies layout params unless attachToRoot is true, in which case the inflated
     * tree is also added to root.
     */
    @NonNull
    public static FragmentHomeWebviewBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHomeWebviewBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        return (FragmentHomeWebviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_webview, root, attachToRoot, bindingComponent);
    }

    /**
     * With no parent and no attach, the caller must add getRoot() to a view tree itself.
     */
    @NonNull
    public static FragmentHomeWebviewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHomeWebviewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentHomeWebviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_webview, null, false, bindingComponent);
    }

    /**
     * view must be the root of a fragment_home_webview layout, not a child of it.
     */
    public static FragmentHomeWebviewBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentHomeWebviewBinding bind(@NonNull android.view.View view,
            @Nullable Object bindingComponent) {
        // The layout id decides which binding class the lookup builds, so the cast holds only for
        // this layout.
        return (FragmentHomeWebviewBinding)bind(bindingComponent, view, R.layout.fragment_home_webview);
    }
}
