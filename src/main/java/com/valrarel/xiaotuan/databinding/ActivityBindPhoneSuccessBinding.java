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

import com.valrarel.xiaotuan.R;

/**
 * Typed holder for the views of activity_bind_phone_success. Every field is set once in the
 * constructor and is never null.
 */
public abstract class ActivityBindPhoneSuccessBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;

  /**
   * Nested binding for the included title layout. Its views are reached through this object, not
   * directly on the holder.
   */
  @NonNull
  public final NormalLayoutTitleBinding include;

  @NonNull
  public final ImageView ivSuc;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvMiddle;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvSuc;

  /**
   * Subclasses must pass the views in this parameter order. _localFieldCount is how many
   * observable slots the subclass tracks.
   */
  protected ActivityBindPhoneSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogin, NormalLayoutTitleBinding include, ImageView ivSuc, TextView tvLeft,
      TextView tvMiddle, TextView tvRight, TextView tvSuc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.include = include;
    this.ivSuc = ivSuc;
    this.tvLeft = tvLeft;
    this.tvMiddle = tvMiddle;
    this.tvRight = tvRight;
    this.tvSuc = tvSuc;
  }

  @NonNull
  public static ActivityBindPhoneSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing linking error to apps that don't use data
   * binding. Normally, one should use the method {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   * to avoid the error.
   */
  @NonNull
  @Deprecated
  public static ActivityBindPhoneSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindPhoneSuccessBinding>inflateInternal(inflater, R.layout.activity_bind_phone_success, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindPhoneSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing linking error to apps that don't use data
   * binding. Normally, one should use the method {@link #inflate(LayoutInflater)}
   * to avoid the error.
   */
  @NonNull
  @Deprecated
  public static ActivityBindPhoneSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a hierarchy.
    return ViewDataBinding.<ActivityBindPhoneSuccessBinding>inflateInternal(inflater, R.layout.activity_bind_phone_success, null, false, component);
  }

  public static ActivityBindPhoneSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing linking error to apps that don't use data
   * binding. Normally, one should use the method {@link #bind(View)}
   * to avoid the error.
   */
  @Deprecated
  public static ActivityBindPhoneSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_bind_phone_success. A view from
    // another layout does not yield this type.
    return (ActivityBindPhoneSuccessBinding)bind(component, view, R.layout.activity_bind_phone_success);
  }
}
