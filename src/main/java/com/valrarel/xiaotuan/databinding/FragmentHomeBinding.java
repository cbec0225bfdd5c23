/*
 * Holds the seventeen views of fragment_home as public final fields, each set once by the
 * protected constructor that a subclass calls with the views it has looked up. The static inflate
 * overloads pass R.layout.fragment_home to ViewDataBinding.inflateInternal, and the bind overloads
 * pass it to ViewDataBinding.bind. Overloads without a component use
 * DataBindingUtil.getDefaultComponent, so the choice of component is the only difference between
 * each pair.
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
import com.youth.banner.Banner;

/**
 * Holds the views of fragment_home. The section headers start gone and are shown once their
 * data arrives.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView ivBestSelect;

  @NonNull
  public final ImageView ivBestSelectBrand;

  @NonNull
  public final ImageView ivBrandDay;

  @NonNull
  public final ImageView ivExplosiveGoods;

  @NonNull
  public final ImageView ivHotTop;

  @NonNull
  public final RecyclerView rvBestSelect;

  @NonNull
  public final RecyclerView rvBestSelectBrand;

  @NonNull
  public final RecyclerView rvExplosiveGoods;

  @NonNull
  public final RecyclerView rvGuessYouLike;

  @NonNull
  public final RecyclerView rvHot;

  @NonNull
  public final RecyclerView rvHotList;

  @NonNull
  public final RecyclerView rvWeekHot;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvSearch;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewHotList;

  /**
   * _localFieldCount sizes the base class's table of observed fields; FragmentHomeBindingImpl
   * passes 0 because it observes nothing.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, ImageView ivBestSelect, ImageView ivBestSelectBrand, ImageView ivBrandDay,
      ImageView ivExplosiveGoods, ImageView ivHotTop, RecyclerView rvBestSelect,
      RecyclerView rvBestSelectBrand, RecyclerView rvExplosiveGoods, RecyclerView rvGuessYouLike,
      RecyclerView rvHot, RecyclerView rvHotList, RecyclerView rvWeekHot,
      SmartRefreshLayout smartLayout, TextView tvLike, TextView tvSearch, View viewHotList) {
    // The base constructor runs first, so the view fields below are still unset while it runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.ivBestSelect = ivBestSelect;
    this.ivBestSelectBrand = ivBestSelectBrand;
    this.ivBrandDay = ivBrandDay;
    this.ivExplosiveGoods = ivExplosiveGoods;
    this.ivHotTop = ivHotTop;
    this.rvBestSelect = rvBestSelect;
    this.rvBestSelectBrand = rvBestSelectBrand;
    this.rvExplosiveGoods = rvExplosiveGoods;
    this.rvGuessYouLike = rvGuessYouLike;
    this.rvHot = rvHot;
    this.rvHotList = rvHotList;
    this.rvWeekHot = rvWeekHot;
    this.smartLayout = smartLayout;
    this.tvLike = tvLike;
    this.tvSearch = tvSearch;
    this.viewHotList = viewHotList;
  }

  /**
   * Uses the default binding component. root only supplies layout params unless attachToRoot is
   * true.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, which does the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.inflate(inflater, R.layout.fragment_home, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The resulting binding's type comes from the layout id, so R.layout.fragment_home must be the
    // layout whose binding is a FragmentHomeBinding.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach, so the caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false for attaching, through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.inflate(inflater, R.layout.fragment_home, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's XML layout params are not applied at inflation time.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  /**
   * view must be the root of a fragment_home layout, not a child of it.
   */
  public static FragmentHomeBinding bind(@NonNull View view) {
    // Delegates to the two-argument overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind, then casts its result to this type.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
