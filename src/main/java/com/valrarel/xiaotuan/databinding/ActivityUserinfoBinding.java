/*
 * Gives typed access to the user-info layout: the nested title binding, an EditText and a Button.
 * The concrete subclass finds the views and passes them once to the protected constructor, after
 * which the final fields never change. Each inflate or bind overload without a component supplies
 * DataBindingUtil's default component. It then delegates to a deprecated overload that calls the
 * base class with this layout's id.
 */
package com.valrarel.xiaotuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valrarel.xiaotuan.R;

/**
 * Holds the views of activity_userinfo. tvName is the editable nickname field.
 */
public abstract class ActivityUserinfoBinding extends ViewDataBinding {
  @NonNull
  public final Button btSave;

  @NonNull
  public final NormalLayoutTitleBinding include;

  @NonNull
  public final EditText tvName;

  /**
   * The arguments arrive sorted by field name, so the Button comes before the include and the
   * EditText. The subclass must cast its array slots in that same order.
   */
  protected ActivityUserinfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btSave, NormalLayoutTitleBinding include, EditText tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSave = btSave;
    this.include = include;
    this.tvName = tvName;
  }

  @NonNull
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root is used only for layout params and the tree stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.inflate(inflater, R.layout.activity_userinfo, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserinfoBinding>inflateInternal(inflater, R.layout.activity_userinfo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither a parent nor attaching is used, so the caller places getRoot() into a view tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.inflate(inflater, R.layout.activity_userinfo, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserinfoBinding>inflateInternal(inflater, R.layout.activity_userinfo, null, false, component);
  }

  /**
   * view must be the root of a activity_userinfo layout, not a child of it.
   */
  public static ActivityUserinfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityUserinfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUserinfoBinding)bind(component, view, R.layout.activity_userinfo);
  }
}
