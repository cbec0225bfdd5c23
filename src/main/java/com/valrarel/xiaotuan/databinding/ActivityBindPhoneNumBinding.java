/*
 * Typed access to the five views of activity_bind_phone_num: two EditText fields, a button, a text
 * view and the included title binding. Inflating creates the views from
 * R.layout.activity_bind_phone_num, while binding reuses a tree the caller already has. Both paths
 * return the subclass whose constructor supplies the views. Each overload lacking a component
 * passes DataBindingUtil.getDefaultComponent() to its counterpart.
 */
package com.valrarel.xiaotuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valrarel.xiaotuan.R;

/**
 * Holds the views of activity_bind_phone_num: phone and code fields, the code button and the
 * bind button.
 */
public abstract class ActivityBindPhoneNumBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhoneNum;

  @NonNull
  public final NormalLayoutTitleBinding include;

  @NonNull
  public final TextView tvGainCode;

  /**
   * Parameters follow the alphabetical order of the field names. The two EditText arguments share
   * a type, so swapping them would still compile but fill the wrong fields.
   */
  protected ActivityBindPhoneNumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogin, EditText etCode, EditText etPhoneNum, NormalLayoutTitleBinding include,
      TextView tvGainCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.etCode = etCode;
    this.etPhoneNum = etPhoneNum;
    this.include = include;
    this.tvGainCode = tvGainCode;
  }

  @NonNull
  public static ActivityBindPhoneNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component and keeps the caller's root and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.inflate(inflater, R.layout.activity_bind_phone_num, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityBindPhoneNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation goes through inflateInternal with this layout id; root and attachToRoot behave
    // as in LayoutInflater.
    return ViewDataBinding.<ActivityBindPhoneNumBinding>inflateInternal(inflater, R.layout.activity_bind_phone_num, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindPhoneNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.inflate(inflater, R.layout.activity_bind_phone_num, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityBindPhoneNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns views with no parent, ready for setContentView or a manual addView.
    return ViewDataBinding.<ActivityBindPhoneNumBinding>inflateInternal(inflater, R.layout.activity_bind_phone_num, null, false, component);
  }

  /**
   * view must be the root of a activity_bind_phone_num layout, not a child of it.
   */
  public static ActivityBindPhoneNumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityBindPhoneNumBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout from an existing tree and narrows it to this type.
    return (ActivityBindPhoneNumBinding)bind(component, view, R.layout.activity_bind_phone_num);
  }
}
