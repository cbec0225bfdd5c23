/*
 * Exposes the four id-bearing views of the withdraw detail layout as final fields, and offers
 * static factories that either inflate the layout or attach to a root already inflated from it.
 * Each inflate overload without a component passes DataBindingUtil's default component to the
 * overload that takes one, and that overload calls inflateInternal. The bind overloads do the same
 * through the base bind. ActivityWithdrawDetailBindingImpl supplies the views to the protected
 * constructor.
 */
package com.valrarel.xiaotuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valrarel.xiaotuan.R;

/**
 * Holds the views of activity_withdraw_detail. The page background shows through the title,
 * which the screen makes transparent.
 */
public abstract class ActivityWithdrawDetailBinding extends ViewDataBinding {
  /**
   * A nested binding for the included title layout, not a View; its widgets are reached through
   * this object's own fields.
   */
  @NonNull
  public final NormalLayoutTitleBinding include;

  @NonNull
  public final RecyclerView rvWithdraw;

  @NonNull
  public final TextView tvOnTop;

  @NonNull
  public final TextView tvTotalTop;

  /**
   * Called after the concrete binding has mapped the layout's views; _localFieldCount is the
   * number of observable slots the base class tracks.
   */
  protected ActivityWithdrawDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NormalLayoutTitleBinding include, RecyclerView rvWithdraw, TextView tvOnTop,
      TextView tvTotalTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.rvWithdraw = rvWithdraw;
    this.tvOnTop = tvOnTop;
    this.tvTotalTop = tvTotalTop;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with root null the layout
   * attributes on the top element have no parent to be resolved against.
   */
  @NonNull
  public static ActivityWithdrawDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.inflate(inflater, R.layout.activity_withdraw_detail, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityWithdrawDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWithdrawDetailBinding>inflateInternal(inflater, R.layout.activity_withdraw_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWithdrawDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, exactly like passing null and false to the three-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.inflate(inflater, R.layout.activity_withdraw_detail, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityWithdrawDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWithdrawDetailBinding>inflateInternal(inflater, R.layout.activity_withdraw_detail, null, false, component);
  }

  /**
   * view must be the root of a activity_withdraw_detail layout, not a child of it.
   */
  public static ActivityWithdrawDetailBinding bind(@NonNull View view) {
    // Uses the default component, which is null unless one was registered through
    // DataBindingUtil.setDefaultComponent.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityWithdrawDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWithdrawDetailBinding)bind(component, view, R.layout.activity_withdraw_detail);
  }
}
