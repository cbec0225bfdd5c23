/*
 * Exposes the single TextView of the item_feedback_reason_list layout and the static calls that
 * inflate or bind it. Each inflate and bind path ends in ViewDataBinding.inflateInternal or bind
 * with that layout id and casts the result to this type. DataBindingUtil.getDefaultComponent() is
 * filled in when no component is given.
 */
package com.valrarel.xiaotuan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valrarel.xiaotuan.R;

public abstract class ItemFeedbackReasonListBinding extends ViewDataBinding
{
    @NonNull
    public final android.widget.TextView tvReason;
    /**
     * tvReason must be supplied non-null by the subclass. It is final, so it stays the same view
     * for the binding's life.
     */
    protected ItemFeedbackReasonListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvReason
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvReason = tvReason;
    }

    /**
     * root provides the layout params, and attachToRoot chooses whether the view is added to it
     * immediately.
     */
    @NonNull
    public static ItemFeedbackReasonListBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @NonNull android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFeedbackReasonListBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @NonNull android.view.ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        return (ItemFeedbackReasonListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_feedback_reason_list, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and without attaching.
     */
    @NonNull
    public static ItemFeedbackReasonListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFeedbackReasonListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemFeedbackReasonListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_feedback_reason_list, null, false, bindingComponent);
    }

    /**
     * Binds an existing view from this layout rather than inflating a new one.
     */
    public static ItemFeedbackReasonListBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemFeedbackReasonListBinding bind(@NonNull android.view.View view,
            @Nullable Object bindingComponent) {
        return (ItemFeedbackReasonListBinding)bind(bindingComponent, view, R.layout.item_feedback_reason_list);
    }
}
