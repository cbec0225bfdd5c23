/*
 * Holds typed references to the views of the function-under-development layout and offers static
 * entry points that inflate that layout or attach to a view tree already built from it. The
 * abstract class owns the fields, and a subclass fills them and handles rebinding. Overloads
 * without a component argument pass DataBindingUtil's default component to their twins. All of
 * them resolve against R.layout.activity_function_under_development.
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

public abstract class ActivityFunctionUnderDevelopmentBinding extends ViewDataBinding {
  @NonNull
  public final NormalLayoutTitleBinding include;

  @NonNull
  public final ImageView ivFun;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvGoGo;

  @NonNull
  public final TextView tvTop;

  /**
   * A plain View, so only View methods are available through it.
   */
  @NonNull
  public final View view;

  /**
   * Stores the references as given; the base class uses _localFieldCount to size its observed
   * slots.
   */
  protected ActivityFunctionUnderDevelopmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NormalLayoutTitleBinding include, ImageView ivFun, TextView tvBottom,
      TextView tvGoGo, TextView tvTop, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.ivFun = ivFun;
    this.tvBottom = tvBottom;
    this.tvGoGo = tvGoGo;
    this.tvTop = tvTop;
    this.view = view;
  }

  @NonNull
  public static ActivityFunctionUnderDevelopmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFunctionUnderDevelopmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFunctionUnderDevelopmentBinding>inflateInternal(inflater, R.layout.activity_function_under_development, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFunctionUnderDevelopmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFunctionUnderDevelopmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the root gets no layout parameters from one until it is added
    // elsewhere.
    return ViewDataBinding.<ActivityFunctionUnderDevelopmentBinding>inflateInternal(inflater, R.layout.activity_function_under_development, null, false, component);
  }

  public static ActivityFunctionUnderDevelopmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFunctionUnderDevelopmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Reuses an existing view tree instead of inflating, and casts the base lookup to this type.
    return (ActivityFunctionUnderDevelopmentBinding)bind(component, view, R.layout.activity_function_under_development);
  }
}
