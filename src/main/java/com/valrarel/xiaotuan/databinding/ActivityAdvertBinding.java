/*
 * Holds typed references to the two identified views of the activity_advert layout, an ImageView
 * and a TextView, and offers static factories that either inflate that layout or attach to a view
 * already inflated from it. Each inflate or bind overload without a component argument fetches
 * DataBindingUtil's default component and delegates to the overload that takes one. That overload
 * hands R.layout.activity_advert to the ViewDataBinding base class, which builds and returns the
 * concrete binding.
 */
package com.valrarel.xiaotuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valrarel.xiaotuan.R;

public abstract class ActivityAdvertBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tvTime;

  /**
   * The views arrive already located by a subclass; this constructor only stores them, so each
   * final field is set exactly once.
   */
  protected ActivityAdvertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.tvTime = tvTime;
  }

  public static ActivityAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.inflate(inflater, R.layout.activity_advert, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is the only input tying this overload to activity_advert; root and
    // attachToRoot pass straight through, and the explicit type argument fixes the returned type.
    return ViewDataBinding.<ActivityAdvertBinding>inflateInternal(inflater, R.layout.activity_advert, root, attachToRoot, component);
  }

  public static ActivityAdvertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.inflate(inflater, R.layout.activity_advert, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and no attachment, so the caller must add
    // the returned root view to a hierarchy itself.
    return ViewDataBinding.<ActivityAdvertBinding>inflateInternal(inflater, R.layout.activity_advert, null, false, component);
  }

  public static ActivityAdvertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityAdvertBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view inflated from activity_advert; the cast is needed
    // because the base method returns a general ViewDataBinding.
    return (ActivityAdvertBinding)bind(component, view, R.layout.activity_advert);
  }
}
