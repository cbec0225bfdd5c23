/*
 * Gives typed access to the views of activity_safe_center: two bind rows with their right-hand
 * text views, a button and the included title binding. The inflate overloads that take no
 * component supply DataBindingUtil.getDefaultComponent() and end in
 * ViewDataBinding.inflateInternal with R.layout.activity_safe_center. The bind overloads do the
 * same for a root view that is already inflated. The protected constructor stores whatever a
 * subclass passes.
 */
package com.valrarel.xiaotuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valrarel.xiaotuan.R;

/**
 * Holds the views of activity_safe_center: the WeChat and Douyin binding rows and the account
 * cancellation button.
 */
public abstract class ActivitySafeCenterBinding extends ViewDataBinding {
  @NonNull
  public final Button btLogout;

  /**
   * Child binding of the included title; the title's views are reached through it, not through
   * this class.
   */
  @NonNull
  public final NormalLayoutTitleBinding include;

  /**
   * A RelativeLayout row, so clicks are handled on the whole row rather than on its text.
   */
  @NonNull
  public final RelativeLayout rlBindDy;

  @NonNull
  public final RelativeLayout rlBindWx;

  @NonNull
  public final TextView tvBindDyRight;

  @NonNull
  public final TextView tvBindRight;

  /**
   * Parameters are in alphabetical field order: rlBindDy precedes rlBindWx, and tvBindDyRight
   * precedes tvBindRight. Each pair shares a type, so a swap compiles but wires the other row.
   */
  protected ActivitySafeCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btLogout, NormalLayoutTitleBinding include, RelativeLayout rlBindDy,
      RelativeLayout rlBindWx, TextView tvBindDyRight, TextView tvBindRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btLogout = btLogout;
    // Stores the child binding only; no invalidation is forwarded from here.
    this.include = include;
    this.rlBindDy = rlBindDy;
    this.rlBindWx = rlBindWx;
    this.tvBindDyRight = tvBindDyRight;
    this.tvBindRight = tvBindRight;
  }

  @NonNull
  public static ActivitySafeCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.inflate(inflater, R.layout.activity_safe_center, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySafeCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<ActivitySafeCenterBinding>inflateInternal(inflater, R.layout.activity_safe_center, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySafeCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.inflate(inflater, R.layout.activity_safe_center, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySafeCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching; the caller adds the returned root view.
    return ViewDataBinding.<ActivitySafeCenterBinding>inflateInternal(inflater, R.layout.activity_safe_center, null, false, component);
  }

  /**
   * view must be the root of a activity_safe_center layout, not a child of it.
   */
  public static ActivitySafeCenterBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivitySafeCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class; the cast holds only for the root of an
    // activity_safe_center layout.
    return (ActivitySafeCenterBinding)bind(component, view, R.layout.activity_safe_center);
  }
}
