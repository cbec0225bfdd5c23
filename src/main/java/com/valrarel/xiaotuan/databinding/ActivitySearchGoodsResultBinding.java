/*
 * Gives typed access to the search goods result layout: final references to its views with ids,
 * two nested bindings for included layouts, and a bindable SearchGoodsResultViewModel. A concrete
 * subclass implements setSearchResult and the binding logic. The static factories pass the layout
 * resource to ViewDataBinding.inflateInternal or bind, so callers get that subclass back typed as
 * this class.
 */
package com.valrarel.xiaotuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.group.view.SalesPriceFiltrateRankView;
import com.valrarel.xiaotuan.search.viewmodel.SearchGoodsResultViewModel;

public abstract class ActivitySearchGoodsResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView etSearch;

  @NonNull
  public final Group group;

  /**
   * A nested binding for an included layout, not a view; the included layout's own views are
   * reached through its fields.
   */
  @NonNull
  public final NormalLayoutTitleBinding include;

  /**
   * Also a nested binding; its root sits inside rlIncludeCoupon in the layout.
   */
  @NonNull
  public final ItemCouponListBinding includeCoupon;

  @NonNull
  public final ImageView normalTitleBack;

  @NonNull
  public final SalesPriceFiltrateRankView rankView;

  @NonNull
  public final RelativeLayout rlIncludeCoupon;

  @NonNull
  public final RecyclerView rvSearchGoods;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final TextView tvSearchContent;

  @NonNull
  public final View viewTitle;

  @Bindable
  protected SearchGoodsResultViewModel mSearchResult;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the views arrive
   * already looked up, so this constructor only stores them.
   */
  protected ActivitySearchGoodsResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView etSearch, Group group, NormalLayoutTitleBinding include,
      ItemCouponListBinding includeCoupon, ImageView normalTitleBack,
      SalesPriceFiltrateRankView rankView, RelativeLayout rlIncludeCoupon,
      RecyclerView rvSearchGoods, SmartRefreshLayout smartLayout, TextView tvSearchContent,
      View viewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.group = group;
    this.include = include;
    this.includeCoupon = includeCoupon;
    this.normalTitleBack = normalTitleBack;
    this.rankView = rankView;
    this.rlIncludeCoupon = rlIncludeCoupon;
    this.rvSearchGoods = rvSearchGoods;
    this.smartLayout = smartLayout;
    this.tvSearchContent = tvSearchContent;
    this.viewTitle = viewTitle;
  }

  /**
   * The implementation must store the model in mSearchResult, or getSearchResult keeps returning
   * the old value.
   */
  public abstract void setSearchResult(@Nullable SearchGoodsResultViewModel searchResult);

  @Nullable
  public SearchGoodsResultViewModel getSearchResult() {
    return mSearchResult;
  }

  /**
   * Uses the default DataBindingComponent from DataBindingUtil, which is null when the app never
   * set one.
   */
  @NonNull
  public static ActivitySearchGoodsResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchGoodsResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchGoodsResultBinding>inflateInternal(inflater, R.layout.activity_search_goods_result, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root is not attached and no parent layout params are applied
   * to it.
   */
  @NonNull
  public static ActivitySearchGoodsResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchGoodsResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchGoodsResultBinding>inflateInternal(inflater, R.layout.activity_search_goods_result, null, false, component);
  }

  /**
   * The view must be the root of activity_search_goods_result, because the result is cast to this
   * type.
   */
  public static ActivitySearchGoodsResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchGoodsResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySearchGoodsResultBinding)bind(component, view, R.layout.activity_search_goods_result);
  }
}
