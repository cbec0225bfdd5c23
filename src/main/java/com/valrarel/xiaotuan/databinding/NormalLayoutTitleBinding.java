package com.valrarel.xiaotuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valrarel.xiaotuan.R;

/**
 * Holds the views of normal_layout_title, the title bar that most screens include as
 * "include". rlBg is the root; when included, the root carries the include id instead of
 * rl_bg.
 */
public abstract class NormalLayoutTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView normalRight;

  @NonNull
  public final TextView normalTitle;

  @NonNull
  public final ImageView normalTitleBack;

  @NonNull
  public final RelativeLayout rlBg;

  protected NormalLayoutTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView normalRight, TextView normalTitle, ImageView normalTitleBack, RelativeLayout rlBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.normalRight = normalRight;
    this.normalTitle = normalTitle;
    this.normalTitleBack = normalTitleBack;
    this.rlBg = rlBg;
  }

  /**
   * Uses the default binding component. root only supplies layout params unless attachToRoot is
   * true.
   */
  @NonNull
  public static NormalLayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.inflate(inflater, R.layout.normal_layout_title, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static NormalLayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NormalLayoutTitleBinding>inflateInternal(inflater, R.layout.normal_layout_title, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach, so the caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static NormalLayoutTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.inflate(inflater, R.layout.normal_layout_title, null, false, component)
   */
  @NonNull
  @Deprecated
  public static NormalLayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NormalLayoutTitleBinding>inflateInternal(inflater, R.layout.normal_layout_title, null, false, component);
  }

  /**
   * view must be the root of a normal_layout_title layout, not a child of it.
   */
  public static NormalLayoutTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static NormalLayoutTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (NormalLayoutTitleBinding)bind(component, view, R.layout.normal_layout_title);
  }
}
