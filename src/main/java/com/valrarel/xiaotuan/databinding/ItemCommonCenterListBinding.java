/*
 * Gives typed access to the five views of a list cell layout and creates that binding by inflating
 * the layout or by binding an inflated root. Unlike the other bindings here, it declares no
 * bindable variable. Its inflate overloads that take a parent mark it @NonNull. Each factory casts
 * the result of ViewDataBinding.inflateInternal or bind to this type. The shorter overloads add
 * DataBindingUtil.getDefaultComponent() and defer to the deprecated forms.
 */
package com.valrarel.xiaotuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valrarel.xiaotuan.R;

/**
 * Typed holder for the views of R.layout.item_common_center_list, the icon-over-label cell of the
 * "mine" header row. Each field is final and is assigned once, from the inflated tree, by the
 * subclass constructor. llGroup is the root of the item.
 */
public abstract class ItemCommonCenterListBinding extends ViewDataBinding
{
    /**
     * The icon image, placed inside rlPhoto.
     */
    @NonNull
    public final android.widget.ImageView ivPhoto;
    @NonNull
    public final android.widget.LinearLayout llGroup;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rlPhoto;
    /**
     * A second label beside the name; the subclass and the adapter decide what it shows.
     */
    @NonNull
    public final android.widget.TextView tvMsg;
    @NonNull
    public final android.widget.TextView tvName;
    /**
     * Arguments come in the alphabetical order of the field names, and the subclass must match it;
     * tvMsg and tvName share a type, so swapping them still compiles.
     */
    protected ItemCommonCenterListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivPhoto
        , android.widget.LinearLayout llGroup
        , androidx.constraintlayout.widget.ConstraintLayout rlPhoto
        , android.widget.TextView tvMsg
        , android.widget.TextView tvName
    ) {
        // _localFieldCount is the number of observable fields the subclass watches, zero when no
        // variable is declared.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPhoto = ivPhoto;
        this.llGroup = llGroup;
        this.rlPhoto = rlPhoto;
        this.tvMsg = tvMsg;
        this.tvName = tvName;
    }

    @NonNull
    public static ItemCommonCenterListBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @NonNull android.view.ViewGroup root, boolean attachToRoot) {
        // The parent is @NonNull here, so callers pass the RecyclerView or other parent even when
        // attachToRoot is false, and the cell gets its XML layout params from it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCommonCenterListBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @NonNull android.view.ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // With attachToRoot false, as list adapters use it, the cell stays detached and root only
        // supplies its layout params.
        return (ItemCommonCenterListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_common_center_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCommonCenterListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the cell's root layout params are not resolved against one.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCommonCenterListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Fixes root to null and attachToRoot to false.
        return (ItemCommonCenterListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_common_center_list, null, false, bindingComponent);
    }

    /**
     * The view must be the root of a view tree inflated from item_common_center_list.
     */
    public static ItemCommonCenterListBinding bind(@NonNull android.view.View view) {
        // Adds the default component, which is null unless the app set one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemCommonCenterListBinding bind(@NonNull android.view.View view,
            @Nullable Object bindingComponent) {
        // The cast relies on bind being asked for R.layout.item_common_center_list.
        return (ItemCommonCenterListBinding)bind(bindingComponent, view, R.layout.item_common_center_list);
    }
}
