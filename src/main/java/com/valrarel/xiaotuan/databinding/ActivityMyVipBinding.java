/*
 * Declares the typed view references of the activity_my_vip layout and the static entry points
 * that create them. inflate builds a new tree from R.layout.activity_my_vip and returns the
 * binding made for it, while bind wraps a view that is already inflated. Each overload without a
 * component passes DataBindingUtil's default component to its deprecated counterpart, which does
 * the work. The constructor only stores the views a concrete subclass hands over, in parameter
 * order.
 */
package com.valrarel.xiaotuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.group.view.BottomTwoTabView;

public abstract class ActivityMyVipBinding extends ViewDataBinding {

  @NonNull public final ConstraintLayout consLayout;

  /**
   * This is the binding of the included title layout, not a view. Its own views are reached
   * through it.
   */
  @NonNull public final NormalLayoutTitleBinding include;

  @NonNull public final RecyclerView rvVip;

  @NonNull public final SmartRefreshLayout smartLayout;

  @NonNull public final BottomTwoTabView tabView;

  @NonNull public final TextView tvDate;

  @NonNull public final TextView tvNewVipNum;

  @NonNull public final TextView tvStaff;

  @NonNull public final TextView tvTodayNewVipNum;

  @NonNull public final TextView tvVipMsg;

  @NonNull public final TextView tvVipNum;

  @NonNull public final TextView tvVipNumBottom;

  @NonNull public final TextView tvWithdrawRule;

  @NonNull public final View viewBg;

  /**
   * The parameters are sorted by field name, and several share the TextView type. A subclass that
   * swaps two of them still compiles but fills the wrong fields. _localFieldCount tells the base
   * class how many observed fields the subclass tracks.
   */
  protected ActivityMyVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout consLayout, NormalLayoutTitleBinding include, RecyclerView rvVip,
      SmartRefreshLayout smartLayout, BottomTwoTabView tabView, TextView tvDate,
      TextView tvNewVipNum, TextView tvStaff, TextView tvTodayNewVipNum, TextView tvVipMsg,
      TextView tvVipNum, TextView tvVipNumBottom, TextView tvWithdrawRule, View viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.consLayout = consLayout;
    this.include = include;
    this.rvVip = rvVip;
    this.smartLayout = smartLayout;
    this.tabView = tabView;
    this.tvDate = tvDate;
    this.tvNewVipNum = tvNewVipNum;
    this.tvStaff = tvStaff;
    this.tvTodayNewVipNum = tvTodayNewVipNum;
    this.tvVipMsg = tvVipMsg;
    this.tvVipNum = tvVipNum;
    this.tvVipNumBottom = tvVipNumBottom;
    this.tvWithdrawRule = tvWithdrawRule;
    this.viewBg = viewBg;
  }

  @NonNull
  public static ActivityMyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component. With attachToRoot true the new tree is added under
    // root; with false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyVipBinding>inflateInternal(inflater, R.layout.activity_my_vip, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the tree comes back detached, without layout parameters
    // from any container.
    return ViewDataBinding.<ActivityMyVipBinding>inflateInternal(inflater, R.layout.activity_my_vip, null, false, component);
  }

  public static ActivityMyVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyVipBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_my_vip tree. The base bind looks up
    // the binding for that layout id.
    return (ActivityMyVipBinding)bind(component, view, R.layout.activity_my_vip);
  }
}
