/*
 * Exposes the views of the activity_pay_success layout as final fields, together with the binding
 * of its included title layout. Its static inflate and bind factories resolve through
 * R.layout.activity_pay_success. The concrete subclass's constructor assigns every field through
 * the protected constructor, so the fields are usable as soon as a factory returns.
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

public abstract class ActivityPaySuccessBinding extends ViewDataBinding {
  @NonNull
  public final NormalLayoutTitleBinding include;

  @NonNull
  public final ImageView ivPaySuccess;

  @NonNull
  public final RecyclerView rvGuessYouLike;

  /**
   * This field is typed with the refresh library's SmartRefreshLayout, so the layout must declare
   * that class for the subclass's cast to succeed.
   */
  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvPayCheckOrder;

  @NonNull
  public final TextView tvPaySuccess;

  @NonNull
  public final View viewLine;

  /**
   * The subclass passes 1 as _localFieldCount, because include is the only observed field; the
   * parameter order must match the subclass's super call.
   */
  protected ActivityPaySuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NormalLayoutTitleBinding include, ImageView ivPaySuccess, RecyclerView rvGuessYouLike,
      SmartRefreshLayout smartLayout, TextView tvGo, TextView tvLike, TextView tvPayCheckOrder,
      TextView tvPaySuccess, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.ivPaySuccess = ivPaySuccess;
    this.rvGuessYouLike = rvGuessYouLike;
    this.smartLayout = smartLayout;
    this.tvGo = tvGo;
    this.tvLike = tvLike;
    this.tvPayCheckOrder = tvPayCheckOrder;
    this.tvPaySuccess = tvPaySuccess;
    this.viewLine = viewLine;
  }

  @NonNull
  public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, so callers give only the parent and the
    // attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated tree is added to root at once; otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityPaySuccessBinding>inflateInternal(inflater, R.layout.activity_pay_success, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<ActivityPaySuccessBinding>inflateInternal(inflater, R.layout.activity_pay_success, null, false, component);
  }

  public static ActivityPaySuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaySuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a tree that is already inflated; the cast is valid only for views built from
    // activity_pay_success.
    return (ActivityPaySuccessBinding)bind(component, view, R.layout.activity_pay_success);
  }
}
