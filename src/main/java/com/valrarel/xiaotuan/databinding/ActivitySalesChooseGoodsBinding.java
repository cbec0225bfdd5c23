/*
 * Gives typed access to the views of the goods-choosing screen: the nested title binding, a
 * RecyclerView and two TextViews. Each field is final and is set once, when the concrete subclass
 * passes the views it found to the protected constructor. The inflate and bind methods come in
 * pairs. The overload without a component fills in DataBindingUtil's default component and calls
 * the deprecated overload, which passes this layout's id to the base class.
 */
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
 * Holds the views of activity_sales_choose_goods: the goods list and the select-all and confirm
 * bar below it.
 */
public abstract class ActivitySalesChooseGoodsBinding extends ViewDataBinding {
  /**
   * This is the included title layout's own binding, not a View, so its views are reached through
   * its fields. The subclass registers it as a contained binding, so it rebinds along with this
   * one.
   */
  @NonNull
  public final NormalLayoutTitleBinding include;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final TextView tvCheckAll;

  @NonNull
  public final TextView tvSure;

  /**
   * Only the concrete subclass calls this, once it has resolved every view. _localFieldCount sizes
   * the base class's table of watched objects, and the subclass passes 1 for the title include.
   */
  protected ActivitySalesChooseGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NormalLayoutTitleBinding include, RecyclerView rvGoods, TextView tvCheckAll, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.rvGoods = rvGoods;
    this.tvCheckAll = tvCheckAll;
    this.tvSure = tvSure;
  }

  @NonNull
  public static ActivitySalesChooseGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. Otherwise root only supplies the
    // layout params, as with LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.inflate(inflater, R.layout.activity_sales_choose_goods, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySalesChooseGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySalesChooseGoodsBinding>inflateInternal(inflater, R.layout.activity_sales_choose_goods, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySalesChooseGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed and nothing is attached, so the caller must add getRoot() to a view tree
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.inflate(inflater, R.layout.activity_sales_choose_goods, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySalesChooseGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySalesChooseGoodsBinding>inflateInternal(inflater, R.layout.activity_sales_choose_goods, null, false, component);
  }

  /**
   * view must be the root of a activity_sales_choose_goods layout, not a child of it.
   */
  public static ActivitySalesChooseGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivitySalesChooseGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySalesChooseGoodsBinding)bind(component, view, R.layout.activity_sales_choose_goods);
  }
}
