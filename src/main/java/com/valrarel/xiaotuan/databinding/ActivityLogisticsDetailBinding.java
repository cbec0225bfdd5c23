/*
 * Gives typed access to the views of activity_logistics_detail: two RecyclerViews and the binding
 * of the included title. Each inflate overload that takes no component supplies
 * DataBindingUtil.getDefaultComponent() and passes through to ViewDataBinding.inflateInternal with
 * R.layout.activity_logistics_detail. The bind overloads do the same for a view that is already
 * inflated. ActivityLogisticsDetailBindingImpl fills the fields through the protected constructor.
 */
package com.valrarel.xiaotuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valrarel.xiaotuan.R;

/**
 * Holds the views of activity_logistics_detail: the unshipped goods list above the logistics
 * steps.
 */
public abstract class ActivityLogisticsDetailBinding extends ViewDataBinding {
  /**
   * Child binding of the normal_layout_title include; the subclass registers it as contained, so
   * passes on this binding also run it.
   */
  @NonNull
  public final NormalLayoutTitleBinding include;

  @NonNull
  public final RecyclerView rvLogistics;

  @NonNull
  public final RecyclerView rvUnshipped;

  /**
   * rvLogistics comes before rvUnshipped here; both are RecyclerViews, so swapping them compiles
   * but puts each list into the other's view.
   */
  protected ActivityLogisticsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NormalLayoutTitleBinding include, RecyclerView rvLogistics, RecyclerView rvUnshipped) {
    // The subclass passes 1 here, the single observed local field being include.
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.rvLogistics = rvLogistics;
    this.rvUnshipped = rvUnshipped;
  }

  @NonNull
  public static ActivityLogisticsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.inflate(inflater, R.layout.activity_logistics_detail, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityLogisticsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<ActivityLogisticsDetailBinding>inflateInternal(inflater, R.layout.activity_logistics_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLogisticsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.inflate(inflater, R.layout.activity_logistics_detail, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityLogisticsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false return the layout unattached.
    return ViewDataBinding.<ActivityLogisticsDetailBinding>inflateInternal(inflater, R.layout.activity_logistics_detail, null, false, component);
  }

  /**
   * view must be the root of a activity_logistics_detail layout, not a child of it.
   */
  public static ActivityLogisticsDetailBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityLogisticsDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is this layout's root.
    return (ActivityLogisticsDetailBinding)bind(component, view, R.layout.activity_logistics_detail);
  }
}
