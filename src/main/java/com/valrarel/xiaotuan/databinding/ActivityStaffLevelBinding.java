/*
 * Declares typed, non-null fields for the six views of the activity_staff_level layout, including
 * the nested title binding, plus static factories that return a concrete instance. The overloads
 * without a component pass DataBindingUtil's default component. The deprecated overloads hand the
 * layout id to ViewDataBinding, which builds the matching subclass either by inflating the layout
 * or by wrapping an existing view.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valrarel.xiaotuan.R;

public abstract class ActivityStaffLevelBinding extends ViewDataBinding {
  @NonNull
  public final TextView btAdd;

  @NonNull
  public final TextView btSure;

  @NonNull
  public final NormalLayoutTitleBinding include;

  @NonNull
  public final RecyclerView rvAddress;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final TextView tvTop;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   * Each view is stored once, and the fields are final.
   */
  protected ActivityStaffLevelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btAdd, TextView btSure, NormalLayoutTitleBinding include, RecyclerView rvAddress,
      SmartRefreshLayout smartLayout, TextView tvTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btAdd = btAdd;
    this.btSure = btSure;
    this.include = include;
    this.rvAddress = rvAddress;
    this.smartLayout = smartLayout;
    this.tvTop = tvTop;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters; with true, the new tree is also
   * added to root.
   */
  @NonNull
  public static ActivityStaffLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStaffLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStaffLevelBinding>inflateInternal(inflater, R.layout.activity_staff_level, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStaffLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStaffLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<ActivityStaffLevelBinding>inflateInternal(inflater, R.layout.activity_staff_level, null, false, component);
  }

  public static ActivityStaffLevelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStaffLevelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated activity_staff_level layout.
    return (ActivityStaffLevelBinding)bind(component, view, R.layout.activity_staff_level);
  }
}
