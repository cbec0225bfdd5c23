/*
 * Gives typed access to the image and caption of item_takephoto, and creates that binding by
 * inflating the layout or by binding an existing root. Overloads without a component argument
 * supply DataBindingUtil's default component and defer to their deprecated twins. Those twins ask
 * ViewDataBinding to build the binding for the layout id, and a subclass constructor sets both
 * fields once.
 */
package com.valrarel.xiaotuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valrarel.xiaotuan.R;

/**
 * Typed holder for the id'd views of R.layout.item_takephoto, one picture cell with its caption.
 * The root is not exposed. Every field is final and non-null, and is assigned once in the
 * constructor.
 */
public abstract class ItemTakephotoBinding extends ViewDataBinding
{
    @NonNull
    public final android.widget.ImageView ivPhoto;
    @NonNull
    public final android.widget.TextView tvName;
    /**
     * ivPhoto comes before tvName because of alphabetical order, which also matches their slots in
     * the subclass.
     */
    protected ItemTakephotoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivPhoto
        , android.widget.TextView tvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPhoto = ivPhoto;
        this.tvName = tvName;
    }

    /**
     * The new cell joins root only when attachToRoot is true; otherwise root only supplies layout
     * params.
     */
    @NonNull
    public static ItemTakephotoBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTakephotoBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // The cast is valid because the binding built is the one mapped to
        // R.layout.item_takephoto.
        return (ItemTakephotoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_takephoto, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemTakephotoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTakephotoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, so the caller must add getRoot() to its container.
        return (ItemTakephotoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_takephoto, null, false, bindingComponent);
    }

    /**
     * view must be an inflated item_takephoto root for the layout id below to produce this
     * binding.
     */
    public static ItemTakephotoBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemTakephotoBinding bind(@NonNull android.view.View view,
            @Nullable Object bindingComponent) {
        return (ItemTakephotoBinding)bind(bindingComponent, view, R.layout.item_takephoto);
    }
}
