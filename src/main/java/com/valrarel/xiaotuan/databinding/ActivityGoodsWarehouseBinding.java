/*
 * Declares the typed view holder for the goods-warehouse layout, exposing its bound views as
 * public final fields and one bindable GoodsWarehouseViewModel. The static inflate and bind
 * factories pass the layout resource to ViewDataBinding and cast the result to this type. A
 * subclass supplies the located views through the protected constructor and implements
 * setGoodsWarehouse.
 */
package com.valrarel.xiaotuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.group.view.GoodsFiltrateView;
import com.valrarel.xiaotuan.group.view.SalesPriceFiltrateRankView;
import com.valrarel.xiaotuan.group.viewmodel.GoodsWarehouseViewModel;

public abstract class ActivityGoodsWarehouseBinding extends ViewDataBinding {
  @NonNull
  public final Button btChooseGoods;

  @NonNull
  public final Button btManage;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final GoodsFiltrateView goodsFiltrate;

  /**
   * Stays null until setGoodsWarehouse stores a model; getGoodsWarehouse just returns this field.
   */
  @Bindable
  protected GoodsWarehouseViewModel mGoodsWarehouse;

  /**
   * Nested binding for the title layout, the same binding type that ActivityGoodsManageBinding
   * uses for its include.
   */
  @NonNull
  public final NormalLayoutTitleBinding include;

  @NonNull
  public final SalesPriceFiltrateRankView rankView;

  @NonNull
  public final RecyclerView rvGoodsManage;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final TextView tvSelectAll;

  /**
   * Typed as a plain View, unlike the ConstraintLayout field of the same name in
   * ActivityGoodsManageBinding, so only View methods apply without a cast.
   */
  @NonNull
  public final View viewBottom;

  /**
   * Stores each argument unchanged; _localFieldCount goes to ViewDataBinding as the number of
   * observed slots the subclass tracks.
   */
  protected ActivityGoodsWarehouseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btChooseGoods, Button btManage, DrawerLayout drawerLayout,
      GoodsFiltrateView goodsFiltrate, NormalLayoutTitleBinding include,
      SalesPriceFiltrateRankView rankView, RecyclerView rvGoodsManage,
      SmartRefreshLayout smartLayout, TextView tvSelectAll, View viewBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btChooseGoods = btChooseGoods;
    this.btManage = btManage;
    this.drawerLayout = drawerLayout;
    this.goodsFiltrate = goodsFiltrate;
    this.include = include;
    this.rankView = rankView;
    this.rvGoodsManage = rvGoodsManage;
    this.smartLayout = smartLayout;
    this.tvSelectAll = tvSelectAll;
    this.viewBottom = viewBottom;
  }

  /**
   * Implementations must store the model in mGoodsWarehouse so that getGoodsWarehouse returns it;
   * null is allowed.
   */
  public abstract void setGoodsWarehouse(@Nullable GoodsWarehouseViewModel goodsWarehouse);

  @Nullable
  public GoodsWarehouseViewModel getGoodsWarehouse() {
    return mGoodsWarehouse;
  }

  @NonNull
  public static ActivityGoodsWarehouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Behaves like the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGoodsWarehouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the caller adds the
    // view itself.
    return ViewDataBinding.<ActivityGoodsWarehouseBinding>inflateInternal(inflater, R.layout.activity_goods_warehouse, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGoodsWarehouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGoodsWarehouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and does not attach, so the root view gets no parent layout parameters.
    return ViewDataBinding.<ActivityGoodsWarehouseBinding>inflateInternal(inflater, R.layout.activity_goods_warehouse, null, false, component);
  }

  public static ActivityGoodsWarehouseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoodsWarehouseBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_goods_warehouse; the cast relies on that layout
    // resolving to this binding type.
    return (ActivityGoodsWarehouseBinding)bind(component, view, R.layout.activity_goods_warehouse);
  }
}
