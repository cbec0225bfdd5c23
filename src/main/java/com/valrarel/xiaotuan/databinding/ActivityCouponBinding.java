/*
 * Binds the activity_coupon layout: a container, three image views, a relative layout, a list and
 * three text views are exposed as final fields. A CouponListViewModel is held as the bindable
 * coupon variable, and every static inflate and bind factory resolves to R.layout.activity_coupon
 * through ViewDataBinding. ActivityCouponBindingImpl supplies setCoupon, observes the model and
 * sends clicks on the three text views to it.
 */
package com.valrarel.xiaotuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.person.viewmodel.CouponListViewModel;

public abstract class ActivityCouponBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cons;

  /**
   * Nested binding of the included title layout; in the Impl it sits inside cons rather than
   * directly in the root.
   */
  @NonNull
  public final NormalLayoutTitleBinding include;

  @NonNull
  public final ImageView ivOutState;

  @NonNull
  public final ImageView ivUnUse;

  @NonNull
  public final ImageView ivUsed;

  @NonNull
  public final TextView outDate;

  @NonNull
  public final RelativeLayout rlUse;

  @NonNull
  public final RecyclerView rvUse;

  @NonNull
  public final TextView unUse;

  @NonNull
  public final TextView used;

  /**
   * Read by getCoupon and by the click callbacks, and null until setCoupon is called.
   */
  @Bindable
  protected CouponListViewModel mCoupon;

  /**
   * The Impl passes a local field count of 2, because both the title binding and the coupon model
   * are observed.
   */
  protected ActivityCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cons, NormalLayoutTitleBinding include, ImageView ivOutState,
      ImageView ivUnUse, ImageView ivUsed, TextView outDate, RelativeLayout rlUse,
      RecyclerView rvUse, TextView unUse, TextView used) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cons = cons;
    this.include = include;
    this.ivOutState = ivOutState;
    this.ivUnUse = ivUnUse;
    this.ivUsed = ivUsed;
    this.outDate = outDate;
    this.rlUse = rlUse;
    this.rvUse = rvUse;
    this.unUse = unUse;
    this.used = used;
  }

  /**
   * The subclass also registers the model, so its change notifications trigger rebinds.
   */
  public abstract void setCoupon(@Nullable CouponListViewModel coupon);

  @Nullable
  public CouponListViewModel getCoupon() {
    return mCoupon;
  }

  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil, which is null unless the app set
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCouponBinding>inflateInternal(inflater, R.layout.activity_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back detached for the caller to
    // place, for example with setContentView.
    return ViewDataBinding.<ActivityCouponBinding>inflateInternal(inflater, R.layout.activity_coupon, null, false, component);
  }

  public static ActivityCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class, so the view must be the root of an inflated
    // activity_coupon layout.
    return (ActivityCouponBinding)bind(component, view, R.layout.activity_coupon);
  }
}
