/*
 * Exposes typed references for the activity_after_sales_detail layout: nineteen fields, including
 * a nested NormalLayoutTitleBinding for the included title bar, two RecyclerViews and a run of
 * TextViews. The constructor only stores what a subclass has already located. The static inflate
 * and bind overloads all end in ViewDataBinding calls keyed by
 * R.layout.activity_after_sales_detail, and those without a component argument first fetch
 * DataBindingUtil's default one and delegate.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valrarel.xiaotuan.R;

public abstract class ActivityAfterSalesDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout groupNotPass;

  /**
   * A child binding rather than a view: the included title layout gets its own binding object, and
   * its views are reached through that object.
   */
  @NonNull
  public final NormalLayoutTitleBinding include;

  /**
   * Declared as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View logistics;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RecyclerView rvDetail;

  @NonNull
  public final RecyclerView rvMoneyMsg;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvCancelApply;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContinueApply;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEditApply;

  @NonNull
  public final TextView tvPass;

  @NonNull
  public final TextView tvRefuse;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvUndo;

  @NonNull
  public final View viewLine;

  @NonNull
  public final ImageView viewTop;

  /**
   * Parameter order must match the order in which the subclass passes its bindings array entries;
   * since many parameters share the TextView type, a swapped pair would still compile but assign
   * the wrong view.
   */
  protected ActivityAfterSalesDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout groupNotPass, NormalLayoutTitleBinding include,
      View logistics, RelativeLayout rlContent, RecyclerView rvDetail, RecyclerView rvMoneyMsg,
      TextView tvCall, TextView tvCancelApply, TextView tvChat, TextView tvContent,
      TextView tvContinueApply, TextView tvDate, TextView tvEditApply, TextView tvPass,
      TextView tvRefuse, TextView tvState, TextView tvUndo, View viewLine, ImageView viewTop) {
    // _localFieldCount tells the base class how many observable slots to track; the subclass
    // passes 1, reserved for the included binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.groupNotPass = groupNotPass;
    this.include = include;
    this.logistics = logistics;
    this.rlContent = rlContent;
    this.rvDetail = rvDetail;
    this.rvMoneyMsg = rvMoneyMsg;
    this.tvCall = tvCall;
    this.tvCancelApply = tvCancelApply;
    this.tvChat = tvChat;
    this.tvContent = tvContent;
    this.tvContinueApply = tvContinueApply;
    this.tvDate = tvDate;
    this.tvEditApply = tvEditApply;
    this.tvPass = tvPass;
    this.tvRefuse = tvRefuse;
    this.tvState = tvState;
    this.tvUndo = tvUndo;
    this.viewLine = viewLine;
    this.viewTop = viewTop;
  }

  public static ActivityAfterSalesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.inflate(inflater, R.layout.activity_after_sales_detail, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAfterSalesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; when false, root, if given,
    // only supplies layout parameters.
    return ViewDataBinding.<ActivityAfterSalesDetailBinding>inflateInternal(inflater, R.layout.activity_after_sales_detail, root, attachToRoot, component);
  }

  public static ActivityAfterSalesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.inflate(inflater, R.layout.activity_after_sales_detail, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAfterSalesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attachment, so the caller attaches the returned root view
    // itself.
    return ViewDataBinding.<ActivityAfterSalesDetailBinding>inflateInternal(inflater, R.layout.activity_after_sales_detail, null, false, component);
  }

  public static ActivityAfterSalesDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityAfterSalesDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works on a view already inflated from this layout; the cast narrows the base result to this
    // type.
    return (ActivityAfterSalesDetailBinding)bind(component, view, R.layout.activity_after_sales_detail);
  }
}
