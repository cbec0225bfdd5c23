/*
 * Gives typed access to the views of activity_my_browsing_history: the history list, the bottom
 * bar, four text views and the included title binding. The inflate overloads that take no
 * component fill in DataBindingUtil.getDefaultComponent() and reach
 * ViewDataBinding.inflateInternal with R.layout.activity_my_browsing_history. The bind overloads
 * do the same for a view that is already inflated. The protected constructor only stores the
 * references a subclass supplies.
 */
package com.valrarel.xiaotuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valrarel.xiaotuan.R;

/**
 * Holds the views of activity_my_browsing_history. rlBottom, the select-all and delete bar,
 * starts gone and shows only in edit mode.
 */
public abstract class ActivityMyBrowsingHistoryBinding extends ViewDataBinding {
  /**
   * Binding of the included title rather than a View; the title's views are reached through it.
   */
  @NonNull
  public final NormalLayoutTitleBinding include;

  /**
   * Container for tvCheckAll and tvDelete.
   */
  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final TextView tvCheckAll;

  @NonNull
  public final TextView tvDelete;

  /**
   * Unlike tvCheckAll and tvDelete, this one sits outside rlBottom.
   */
  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvNum;

  /**
   * Parameters follow alphabetical field order. The four TextViews come in a row (tvCheckAll,
   * tvDelete, tvEdit, tvNum), so swapping any two compiles but binds the wrong view.
   */
  protected ActivityMyBrowsingHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NormalLayoutTitleBinding include, RelativeLayout rlBottom, RecyclerView rvHistory,
      TextView tvCheckAll, TextView tvDelete, TextView tvEdit, TextView tvNum) {
    super(_bindingComponent, _root, _localFieldCount);
    // Stores the child binding only; nothing in this class passes invalidation on to it.
    this.include = include;
    this.rlBottom = rlBottom;
    this.rvHistory = rvHistory;
    this.tvCheckAll = tvCheckAll;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvNum = tvNum;
  }

  @NonNull
  public static ActivityMyBrowsingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.inflate(inflater, R.layout.activity_my_browsing_history, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMyBrowsingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<ActivityMyBrowsingHistoryBinding>inflateInternal(inflater, R.layout.activity_my_browsing_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyBrowsingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.inflate(inflater, R.layout.activity_my_browsing_history, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMyBrowsingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns the layout without a parent; the caller must attach the root view.
    return ViewDataBinding.<ActivityMyBrowsingHistoryBinding>inflateInternal(inflater, R.layout.activity_my_browsing_history, null, false, component);
  }

  /**
   * view must be the root of a activity_my_browsing_history layout, not a child of it.
   */
  public static ActivityMyBrowsingHistoryBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityMyBrowsingHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of this layout.
    return (ActivityMyBrowsingHistoryBinding)bind(component, view, R.layout.activity_my_browsing_history);
  }
}
