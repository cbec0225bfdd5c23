/*
 * Declares typed, non-null fields for the seven views of the activity_staff_manager layout, among
 * them the nested title binding, plus static ways to get an instance, either by inflating the
 * layout or by wrapping an already inflated view. The plain overloads supply DataBindingUtil's
 * default component and forward to the deprecated ones. Those pass the layout id to
 * ViewDataBinding, which builds the concrete subclass.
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
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valrarel.xiaotuan.R;

public abstract class ActivityStaffManagerBinding extends ViewDataBinding {
  @NonNull
  public final TextView btAddAddress;

  @NonNull
  public final NormalLayoutTitleBinding include;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView rvAddress;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final TextView tvSet;

  @NonNull
  public final TextView tvTop;

  /**
   * The base class receives the local field count. Each view is stored once here, and the fields
   * are final.
   */
  protected ActivityStaffManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btAddAddress, NormalLayoutTitleBinding include, ImageView ivSearch,
      RecyclerView rvAddress, SmartRefreshLayout smartLayout, TextView tvSet, TextView tvTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btAddAddress = btAddAddress;
    this.include = include;
    this.ivSearch = ivSearch;
    this.rvAddress = rvAddress;
    this.smartLayout = smartLayout;
    this.tvSet = tvSet;
    this.tvTop = tvTop;
  }

  /**
   * When attachToRoot is true, the inflated tree is added to root; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityStaffManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStaffManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStaffManagerBinding>inflateInternal(inflater, R.layout.activity_staff_manager, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStaffManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStaffManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so callers must add the returned root view themselves.
    return ViewDataBinding.<ActivityStaffManagerBinding>inflateInternal(inflater, R.layout.activity_staff_manager, null, false, component);
  }

  public static ActivityStaffManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStaffManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_staff_manager layout for this cast to hold.
    return (ActivityStaffManagerBinding)bind(component, view, R.layout.activity_staff_manager);
  }
}
