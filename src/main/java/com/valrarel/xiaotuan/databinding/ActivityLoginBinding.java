/*
 * Gives typed access to the views of activity_login: the login button, the protocol checkbox, the
 * phone and code fields, a set of text views and the included title binding. The inflate overloads
 * that take no component supply DataBindingUtil.getDefaultComponent() and end in
 * ViewDataBinding.inflateInternal with R.layout.activity_login. The bind overloads do the same for
 * a root view that is already inflated. The protected constructor only stores the references a
 * subclass hands it.
 */
package com.valrarel.xiaotuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valrarel.xiaotuan.R;

/**
 * Holds the views of activity_login. btnLogin and tvGainCode start disabled; the text watchers
 * of the screen enable them.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;

  /**
   * A CheckBox, not a TextView, even though its name ends in Tv.
   */
  @NonNull
  public final CheckBox cbLoginProtocolTv;

  @NonNull
  public final EditText etPhoneNum;

  @NonNull
  public final EditText etVerificationCode;

  /**
   * A NormalLayoutTitleBinding rather than a View; the title's own views are reached through this
   * object.
   */
  @NonNull
  public final NormalLayoutTitleBinding include;

  @NonNull
  public final TextView tvDyLogin;

  /**
   * A TextView, so it reacts to clicks only through listeners the screen sets on it.
   */
  @NonNull
  public final TextView tvGainCode;

  @NonNull
  public final TextView tvPrivacyProtol;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvRegisterProtol;

  @NonNull
  public final TextView tvWxLogin;

  /**
   * Parameters are in alphabetical order of field name. Several neighbours share a type, such as
   * etPhoneNum and etVerificationCode, or the six TextViews, so swapping two of them still
   * compiles but wires the wrong view.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogin, CheckBox cbLoginProtocolTv, EditText etPhoneNum,
      EditText etVerificationCode, NormalLayoutTitleBinding include, TextView tvDyLogin,
      TextView tvGainCode, TextView tvPrivacyProtol, TextView tvRegister,
      TextView tvRegisterProtol, TextView tvWxLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.cbLoginProtocolTv = cbLoginProtocolTv;
    this.etPhoneNum = etPhoneNum;
    this.etVerificationCode = etVerificationCode;
    // Stores the child binding; this class never forwards invalidation or lifecycle calls to it.
    this.include = include;
    this.tvDyLogin = tvDyLogin;
    this.tvGainCode = tvGainCode;
    this.tvPrivacyProtol = tvPrivacyProtol;
    this.tvRegister = tvRegister;
    this.tvRegisterProtol = tvRegisterProtol;
    this.tvWxLogin = tvWxLogin;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.inflate(inflater, R.layout.activity_login, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.inflate(inflater, R.layout.activity_login, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching; the caller places the returned root view.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  /**
   * view must be the root of a activity_login layout, not a child of it.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_login layout.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
