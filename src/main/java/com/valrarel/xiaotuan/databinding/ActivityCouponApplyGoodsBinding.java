/*
 * Binds the activity_coupon_apply_goods layout: its views are exposed as final fields, a
 * CouponApplyGoodsViewModel is held as the bindable applyGoods variable, and every static inflate
 * and bind factory resolves to that layout through ViewDataBinding.
 * ActivityCouponApplyGoodsBindingImpl implements setApplyGoods and wires the four text views to
 * the view model. Callers get an instance from inflate or bind, then call setApplyGoods; until
 * then, clicks have no model to reach.
 */
package com.valrarel.xiaotuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.search.viewmodel.CouponApplyGoodsViewModel;

public abstract class ActivityCouponApplyGoodsBinding extends ViewDataBinding {
  /**
   * Binding of the included title layout, nested inside this one, rather than a plain view.
   */
  @NonNull
  public final NormalLayoutTitleBinding include;

  @NonNull
  public final RecyclerView rvSearchGoods;

  @NonNull
  public final TextView tvSearchFiltrate;

  @NonNull
  public final TextView tvSearchPrice;

  @NonNull
  public final TextView tvSearchSales;

  @NonNull
  public final TextView tvSearchSynthesis;

  @NonNull
  public final View viewSearch;

  /**
   * Read by getApplyGoods and by the click callbacks, and written only through setApplyGoods, so
   * it stays null until that is called.
   */
  @Bindable
  protected CouponApplyGoodsViewModel mApplyGoods;

  /**
   * The local field count tells ViewDataBinding how many observed slots to reserve; the Impl
   * passes 1, for the included title binding.
   */
  protected ActivityCouponApplyGoodsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NormalLayoutTitleBinding include, RecyclerView rvSearchGoods,
      TextView tvSearchFiltrate, TextView tvSearchPrice, TextView tvSearchSales,
      TextView tvSearchSynthesis, View viewSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.rvSearchGoods = rvSearchGoods;
    this.tvSearchFiltrate = tvSearchFiltrate;
    this.tvSearchPrice = tvSearchPrice;
    this.tvSearchSales = tvSearchSales;
    this.tvSearchSynthesis = tvSearchSynthesis;
    this.viewSearch = viewSearch;
  }

  public abstract void setApplyGoods(@Nullable CouponApplyGoodsViewModel applyGoods);

  @Nullable
  public CouponApplyGoodsViewModel getApplyGoods() {
    return mApplyGoods;
  }

  @NonNull
  public static ActivityCouponApplyGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil, which is null unless the app set
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityCouponApplyGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCouponApplyGoodsBinding>inflateInternal(inflater, R.layout.activity_coupon_apply_goods, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCouponApplyGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityCouponApplyGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view is detached and the
    // caller must place it in a hierarchy.
    return ViewDataBinding.<ActivityCouponApplyGoodsBinding>inflateInternal(inflater, R.layout.activity_coupon_apply_goods, null, false, component);
  }

  public static ActivityCouponApplyGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityCouponApplyGoodsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding class is built for the view, so the view must be the
    // root of an inflated activity_coupon_apply_goods layout.
    return (ActivityCouponApplyGoodsBinding)bind(component, view, R.layout.activity_coupon_apply_goods);
  }
}
