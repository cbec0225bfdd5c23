/*
 * Exposes the views of fragment_cart plus one layout variable, a ShopCartViewModel. Callers get an
 * instance through inflate or bind; each resolves a component and hands off to the base class.
 * Callers then pass the view model to setShopCart, which the concrete subclass implements.
 * getShopCart reads back the stored value.
 */
package com.valrarel.xiaotuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.valrarel.xiaotuan.main.viewmodel.ShopCartViewModel;

/**
 * Holds the views of fragment_cart. The four Groups switch the coupon hint, the invalid goods
 * block, the checkout bar and the edit bar on and off as units.
 */
public abstract class FragmentCartBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group applies its visibility to every view it references.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final Group groupDelete;

  @NonNull
  public final Group groupInvalid;

  @NonNull
  public final Group groupShop;

  @NonNull
  public final RecyclerView rvCartOrder;

  @NonNull
  public final RecyclerView rvCartOrderInvalid;

  @NonNull
  public final RecyclerView rvGuessYouLike;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCommon;

  @NonNull
  public final TextView tvCross;

  @NonNull
  public final TextView tvDirect;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvHaveCoupon;

  @NonNull
  public final TextView tvIncludeTax;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvShop;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Null until setShopCart runs. Only the subclass setter writes it.
   */
  @Bindable
  protected ShopCartViewModel mShopCart;

  /**
   * Nineteen views arrive in a fixed order. Many of them share the TextView or Group type, so a
   * subclass that swaps two of them still compiles but wires the wrong view.
   */
  protected FragmentCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group group, Group groupDelete, Group groupInvalid, Group groupShop,
      RecyclerView rvCartOrder, RecyclerView rvCartOrderInvalid, RecyclerView rvGuessYouLike,
      SmartRefreshLayout smartLayout, TextView tvAddress, TextView tvCommon, TextView tvCross,
      TextView tvDirect, TextView tvEdit, TextView tvHaveCoupon, TextView tvIncludeTax,
      TextView tvNum, TextView tvSelectAll, TextView tvShop, TextView tvTotalPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.group = group;
    this.groupDelete = groupDelete;
    this.groupInvalid = groupInvalid;
    this.groupShop = groupShop;
    this.rvCartOrder = rvCartOrder;
    this.rvCartOrderInvalid = rvCartOrderInvalid;
    this.rvGuessYouLike = rvGuessYouLike;
    this.smartLayout = smartLayout;
    this.tvAddress = tvAddress;
    this.tvCommon = tvCommon;
    this.tvCross = tvCross;
    this.tvDirect = tvDirect;
    this.tvEdit = tvEdit;
    this.tvHaveCoupon = tvHaveCoupon;
    this.tvIncludeTax = tvIncludeTax;
    this.tvNum = tvNum;
    this.tvSelectAll = tvSelectAll;
    this.tvShop = tvShop;
    this.tvTotalPrice = tvTotalPrice;
  }

  /**
   * Declared here so callers can set the model through this type. The concrete subclass supplies
   * the body, and null is permitted.
   */
  public abstract void setShopCart(@Nullable ShopCartViewModel shopCart);

  @Nullable
  public ShopCartViewModel getShopCart() {
    return mShopCart;
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component first; it stays null unless the app registered one with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.inflate(inflater, R.layout.fragment_cart, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new root view to root; a null root with false gives a detached
    // view.
    return ViewDataBinding.<FragmentCartBinding>inflateInternal(inflater, R.layout.fragment_cart, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.inflate(inflater, R.layout.fragment_cart, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The component must be null or a DataBindingComponent, or the base rejects it before
    // inflating.
    return ViewDataBinding.<FragmentCartBinding>inflateInternal(inflater, R.layout.fragment_cart, null, false, component);
  }

  /**
   * view must be the root of a fragment_cart layout, not a child of it.
   */
  public static FragmentCartBinding bind(@NonNull View view) {
    // Uses the default component, then the two-argument bind below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentCartBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is unchecked at compile time; the base lookup picks the binding from the layout id.
    return (FragmentCartBinding)bind(component, view, R.layout.fragment_cart);
  }
}
