/*
 * Holds typed, final references to the views of the activity_pay_offline layout and to the binding
 * of its included title layout, and offers static factories that build the binding. Every factory
 * ends in ViewDataBinding.inflateInternal or the inherited bind, both keyed by
 * R.layout.activity_pay_offline. The concrete subclass's constructor then fills each field through
 * the protected constructor here. Callers read the fields only after inflate or bind returns, and
 * never construct the class themselves.
 */
package com.valrarel.xiaotuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valrarel.xiaotuan.R;

public abstract class ActivityPayOfflineBinding extends ViewDataBinding {
  @NonNull
  public final Button btSubmit;

  @NonNull
  public final NormalLayoutTitleBinding include;

  @NonNull
  public final ImageView ivPayAccount;

  @NonNull
  public final ImageView ivPayVoucher;

  @NonNull
  public final RecyclerView rvLimitPic;

  @NonNull
  public final RecyclerView rvPayAccount;

  @NonNull
  public final TextView tvLimitPic;

  @NonNull
  public final TextView tvPayAccount;

  @NonNull
  public final TextView tvPayVoucher;

  @NonNull
  public final View viewLimit;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLinePic;

  /**
   * _localFieldCount tells the base class how many observed fields to track; the concrete subclass
   * passes 1, for include alone.
   */
  protected ActivityPayOfflineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btSubmit, NormalLayoutTitleBinding include, ImageView ivPayAccount,
      ImageView ivPayVoucher, RecyclerView rvLimitPic, RecyclerView rvPayAccount,
      TextView tvLimitPic, TextView tvPayAccount, TextView tvPayVoucher, View viewLimit,
      View viewLine, View viewLinePic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSubmit = btSubmit;
    this.include = include;
    this.ivPayAccount = ivPayAccount;
    this.ivPayVoucher = ivPayVoucher;
    this.rvLimitPic = rvLimitPic;
    this.rvPayAccount = rvPayAccount;
    this.tvLimitPic = tvLimitPic;
    this.tvPayAccount = tvPayAccount;
    this.tvPayVoucher = tvPayVoucher;
    this.viewLimit = viewLimit;
    this.viewLine = viewLine;
    this.viewLinePic = viewLinePic;
  }

  @NonNull
  public static ActivityPayOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the process-wide default component, so callers only choose the parent and whether
    // to attach to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPayOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated tree, and the
    // caller adds the view to a parent later.
    return ViewDataBinding.<ActivityPayOfflineBinding>inflateInternal(inflater, R.layout.activity_pay_offline, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPayOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPayOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the root gets no layout parameters until it is
    // placed in a container.
    return ViewDataBinding.<ActivityPayOfflineBinding>inflateInternal(inflater, R.layout.activity_pay_offline, null, false, component);
  }

  public static ActivityPayOfflineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPayOfflineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view came from activity_pay_offline; it reuses the tree already
    // inflated instead of inflating a new one.
    return (ActivityPayOfflineBinding)bind(component, view, R.layout.activity_pay_offline);
  }
}
