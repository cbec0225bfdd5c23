/*
 * Presents the home template screen's views as final typed fields: the scan icon, the search and
 * message texts, the refresh container and two lists. Instances are created either by inflating
 * fragment_home_template or by wrapping a root already inflated from it. Overloads without a
 * component look up DataBindingUtil's default component and forward to the overload that takes
 * one, which calls into ViewDataBinding.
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

/**
 * Holds the views of fragment_home_template: the top bar, the template list and the
 * recommendations below it.
 */
public abstract class FragmentHomeTemplateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final RecyclerView multiRecycler;

  @NonNull
  public final TextView noGoods;

  @NonNull
  public final RecyclerView rvGuessYouLike;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvSearch;

  /**
   * Parameters come in alphabetical field order, not layout order. The concrete binding maps its
   * numbered slots onto them, so ivScan receives slot 3.
   */
  protected FragmentHomeTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivScan, RecyclerView multiRecycler, TextView noGoods, RecyclerView rvGuessYouLike,
      SmartRefreshLayout smartLayout, TextView tvGroupName, TextView tvMessage, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivScan = ivScan;
    this.multiRecycler = multiRecycler;
    this.noGoods = noGoods;
    this.rvGuessYouLike = rvGuessYouLike;
    this.smartLayout = smartLayout;
    this.tvGroupName = tvGroupName;
    this.tvMessage = tvMessage;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static FragmentHomeTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.inflate(inflater, R.layout.fragment_home_template, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentHomeTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component must be null or a DataBindingComponent; inflateInternal rejects anything else.
    return ViewDataBinding.<FragmentHomeTemplateBinding>inflateInternal(inflater, R.layout.fragment_home_template, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing null and false: the root comes back without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.inflate(inflater, R.layout.fragment_home_template, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentHomeTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeTemplateBinding>inflateInternal(inflater, R.layout.fragment_home_template, null, false, component);
  }

  /**
   * view must be the root of a fragment_home_template layout, not a child of it.
   */
  public static FragmentHomeTemplateBinding bind(@NonNull View view) {
    // Delegates with the default component, which is null unless one was registered.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentHomeTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class the lookup creates for this view.
    return (FragmentHomeTemplateBinding)bind(component, view, R.layout.fragment_home_template);
  }
}
