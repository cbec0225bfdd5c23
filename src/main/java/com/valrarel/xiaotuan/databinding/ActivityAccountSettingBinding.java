/*
 * Gives typed access to the views of the account-setting layout and to the view model bound to it.
 * The constructor only stores view references that a generated subclass has found in the inflated
 * tree. The static inflate and bind methods create a binding, or attach one to an existing view,
 * through the data binding library using the activity_account_setting layout. The view model is
 * set through setAccountSet, which the subclass implements, and read back with getAccountSet.
 */
package com.valrarel.xiaotuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.person.viewmodel.AccountSettingViewModel;

public abstract class ActivityAccountSettingBinding extends ViewDataBinding {

  @NonNull
  public final Button btLogout;

  /**
   * Binding of the included title layout rather than a plain view; the title's own views are
   * reached through it.
   */
  @NonNull
  public final NormalLayoutTitleBinding include;

  @NonNull
  public final ImageView ivCatchArrow;

  @NonNull
  public final ImageView ivLogoutArrow;

  @NonNull
  public final ImageView ivProtocolArrow;

  @NonNull
  public final ImageView ivVersion;

  @NonNull
  public final RelativeLayout rlBindDy;

  @NonNull
  public final RelativeLayout rlBindWx;

  @NonNull
  public final RelativeLayout rlCertification;

  @NonNull
  public final RelativeLayout rlClearCatch;

  @NonNull
  public final RelativeLayout rlCurrentVersion;

  @NonNull
  public final RelativeLayout rlLogout;

  @NonNull
  public final RelativeLayout rlReback;

  @NonNull
  public final RelativeLayout rlUserPrivacy;

  @NonNull
  public final RelativeLayout rlUserProtocol;

  @NonNull
  public final TextView tvBindDyRight;

  @NonNull
  public final TextView tvBindRight;

  @NonNull
  public final TextView tvCatchLeftName;

  @NonNull
  public final TextView tvCertification;

  @NonNull
  public final TextView tvClearCatch;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvPrivacyLeftName;

  @NonNull
  public final TextView tvProtocolLeftName;

  @NonNull
  public final TextView tvVersion;

  @Bindable
  protected AccountSettingViewModel mAccountSet;

  protected ActivityAccountSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btLogout, NormalLayoutTitleBinding include, ImageView ivCatchArrow,
      ImageView ivLogoutArrow, ImageView ivProtocolArrow, ImageView ivVersion,
      RelativeLayout rlBindDy, RelativeLayout rlBindWx, RelativeLayout rlCertification,
      RelativeLayout rlClearCatch, RelativeLayout rlCurrentVersion, RelativeLayout rlLogout,
      RelativeLayout rlReback, RelativeLayout rlUserPrivacy, RelativeLayout rlUserProtocol,
      TextView tvBindDyRight, TextView tvBindRight, TextView tvCatchLeftName,
      TextView tvCertification, TextView tvClearCatch, TextView tvLogout,
      TextView tvPrivacyLeftName, TextView tvProtocolLeftName, TextView tvVersion) {
    // _localFieldCount tells the base class how many observed values the subclass tracks; the
    // subclass passes 2, for the title include and the view model.
    super(_bindingComponent, _root, _localFieldCount);
    this.btLogout = btLogout;
    this.include = include;
    this.ivCatchArrow = ivCatchArrow;
    this.ivLogoutArrow = ivLogoutArrow;
    this.ivProtocolArrow = ivProtocolArrow;
    this.ivVersion = ivVersion;
    this.rlBindDy = rlBindDy;
    this.rlBindWx = rlBindWx;
    this.rlCertification = rlCertification;
    this.rlClearCatch = rlClearCatch;
    this.rlCurrentVersion = rlCurrentVersion;
    this.rlLogout = rlLogout;
    this.rlReback = rlReback;
    this.rlUserPrivacy = rlUserPrivacy;
    this.rlUserProtocol = rlUserProtocol;
    this.tvBindDyRight = tvBindDyRight;
    this.tvBindRight = tvBindRight;
    this.tvCatchLeftName = tvCatchLeftName;
    this.tvCertification = tvCertification;
    this.tvClearCatch = tvClearCatch;
    this.tvLogout = tvLogout;
    this.tvPrivacyLeftName = tvPrivacyLeftName;
    this.tvProtocolLeftName = tvProtocolLeftName;
    this.tvVersion = tvVersion;
  }

  /**
   * The subclass stores the model, observes it and schedules a rebind; with null, clicks on the
   * bound rows are dropped.
   */
  public abstract void setAccountSet(@Nullable AccountSettingViewModel accountSet);

  @Nullable
  public AccountSettingViewModel getAccountSet() {
    return mAccountSet;
  }

  @NonNull
  public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless one has been set
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout against root, attaches it only when attachToRoot is
    // true, and returns the binding created for it.
    return ViewDataBinding.<ActivityAccountSettingBinding>inflateInternal(inflater, R.layout.activity_account_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // hierarchy itself.
    return ViewDataBinding.<ActivityAccountSettingBinding>inflateInternal(inflater, R.layout.activity_account_setting, null, false, component);
  }

  public static ActivityAccountSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view that was already inflated from activity_account_setting,
    // instead of inflating a new one.
    return (ActivityAccountSettingBinding)bind(component, view, R.layout.activity_account_setting);
  }
}
