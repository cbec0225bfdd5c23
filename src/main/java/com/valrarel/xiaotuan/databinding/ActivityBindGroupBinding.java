/*
 * Typed handle on the views of activity_bind_group, built either by inflating that layout or by
 * binding a view tree that already holds it. The inflate and bind overloads without a component
 * look up DataBindingUtil.getDefaultComponent() and delegate to the overloads that take one. Those
 * overloads reach ViewDataBinding with R.layout.activity_bind_group. A subclass locates the five
 * views and passes them to the protected constructor, which keeps them in final fields.
 */
package com.valrarel.xiaotuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valrarel.xiaotuan.R;

/**
 * Holds the views of activity_bind_group: the invite code field, the scan button and the
 * confirm and login buttons.
 */
public abstract class ActivityBindGroupBinding extends ViewDataBinding {
  @NonNull
  public final Button btLogin;

  @NonNull
  public final Button btSure;

  @NonNull
  public final EditText etInviteCode;

  /**
   * Binding object of the included title layout, not a plain view, so the title's own views are
   * reached through it.
   */
  @NonNull
  public final NormalLayoutTitleBinding include;

  @NonNull
  public final ImageView ivScan;

  /**
   * Arguments come in the alphabetical order of the field names, not in layout order, so a
   * subclass must pass each view in the matching position.
   */
  protected ActivityBindGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btLogin, Button btSure, EditText etInviteCode, NormalLayoutTitleBinding include,
      ImageView ivScan) {
    // super must run first; it receives the component, the root and the number of observed local
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btLogin = btLogin;
    this.btSure = btSure;
    this.etInviteCode = etInviteCode;
    this.include = include;
    this.ivScan = ivScan;
  }

  @NonNull
  public static ActivityBindGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.inflate(inflater, R.layout.activity_bind_group, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityBindGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated views under root; false only uses root, if given, for
    // layout parameters.
    return ViewDataBinding.<ActivityBindGroupBinding>inflateInternal(inflater, R.layout.activity_bind_group, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.inflate(inflater, R.layout.activity_bind_group, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityBindGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the result is detached and the caller must add the root view to a
    // hierarchy.
    return ViewDataBinding.<ActivityBindGroupBinding>inflateInternal(inflater, R.layout.activity_bind_group, null, false, component);
  }

  /**
   * view must be the root of a activity_bind_group layout, not a child of it.
   */
  public static ActivityBindGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityBindGroupBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBindGroupBinding)bind(component, view, R.layout.activity_bind_group);
  }
}
