package com.valrarel.xiaotuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valrarel.xiaotuan.R;

/**
 * Holds the views of fragment_classify: the category list on the left and the title, brand and
 * sub-category lists on the right.
 */
public abstract class FragmentClassifyBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvBrand;

  @NonNull
  public final RecyclerView rvLeft;

  @NonNull
  public final RecyclerView rvRight;

  @NonNull
  public final TextView tvTitle;

  protected FragmentClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvBrand, RecyclerView rvLeft, RecyclerView rvRight, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvBrand = rvBrand;
    this.rvLeft = rvLeft;
    this.rvRight = rvRight;
    this.tvTitle = tvTitle;
  }

  /**
   * Uses the default binding component. root only supplies layout params unless attachToRoot is
   * true.
   */
  @NonNull
  public static FragmentClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.inflate(inflater, R.layout.fragment_classify, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentClassifyBinding>inflateInternal(inflater, R.layout.fragment_classify, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach, so the caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static FragmentClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.inflate(inflater, R.layout.fragment_classify, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentClassifyBinding>inflateInternal(inflater, R.layout.fragment_classify, null, false, component);
  }

  /**
   * view must be the root of a fragment_classify layout, not a child of it.
   */
  public static FragmentClassifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentClassifyBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentClassifyBinding)bind(component, view, R.layout.fragment_classify);
  }
}
