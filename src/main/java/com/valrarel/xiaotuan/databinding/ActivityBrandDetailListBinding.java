/*
 * Abstract binding for the brand detail list layout: it holds typed references to twenty-two views
 * and one bindable BrandListViewModel, and offers static factories to inflate or bind the layout.
 * Each inflate or bind overload without a component forwards to the deprecated overload with
 * DataBindingUtil's default component. That overload calls into ViewDataBinding with
 * R.layout.activity_brand_detail_list. The concrete subclass supplies the views through the
 * protected constructor and implements setBrand.
 */
package com.valrarel.xiaotuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.classification.viewmodel.BrandListViewModel;

public abstract class ActivityBrandDetailListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout ctSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageButton expandCollapse;

  @NonNull
  public final ExpandableTextView expandTextView;

  @NonNull
  public final TextView expandableText;

  @NonNull
  public final ImageView ivBrandBg;

  @NonNull
  public final ImageView ivBrandLogo;

  @NonNull
  public final ImageView normalTitleBack;

  @NonNull
  public final RecyclerView rvBrand;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final TextView tvBrandDec;

  @NonNull
  public final TextView tvBrandName;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSearchFiltrate;

  @NonNull
  public final TextView tvSearchPrice;

  @NonNull
  public final TextView tvSearchSales;

  @NonNull
  public final TextView tvSearchSynthesis;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLogoBg;

  @NonNull
  public final View viewSearch;

  @NonNull
  public final View viewWhiteTopBg;

  /**
   * Backing field for the brand variable; the subclass's setBrand writes it and registers it for
   * change tracking, and its click handlers read it at click time.
   */
  @Bindable
  protected BrandListViewModel mBrand;

  /**
   * Receives views that the subclass has already resolved from the mapped bindings array, in
   * parameter order; _localFieldCount is the number of observed fields, 1 in the subclass for the
   * brand view model.
   */
  protected ActivityBrandDetailListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout ctSearch, EditText etSearch, ImageButton expandCollapse,
      ExpandableTextView expandTextView, TextView expandableText, ImageView ivBrandBg,
      ImageView ivBrandLogo, ImageView normalTitleBack, RecyclerView rvBrand,
      NestedScrollView scroll, SmartRefreshLayout smartLayout, TextView tvBrandDec,
      TextView tvBrandName, TextView tvSearch, TextView tvSearchFiltrate, TextView tvSearchPrice,
      TextView tvSearchSales, TextView tvSearchSynthesis, View viewLine, View viewLogoBg,
      View viewSearch, View viewWhiteTopBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctSearch = ctSearch;
    this.etSearch = etSearch;
    this.expandCollapse = expandCollapse;
    this.expandTextView = expandTextView;
    this.expandableText = expandableText;
    this.ivBrandBg = ivBrandBg;
    this.ivBrandLogo = ivBrandLogo;
    this.normalTitleBack = normalTitleBack;
    this.rvBrand = rvBrand;
    this.scroll = scroll;
    this.smartLayout = smartLayout;
    this.tvBrandDec = tvBrandDec;
    this.tvBrandName = tvBrandName;
    this.tvSearch = tvSearch;
    this.tvSearchFiltrate = tvSearchFiltrate;
    this.tvSearchPrice = tvSearchPrice;
    this.tvSearchSales = tvSearchSales;
    this.tvSearchSynthesis = tvSearchSynthesis;
    this.viewLine = viewLine;
    this.viewLogoBg = viewLogoBg;
    this.viewSearch = viewSearch;
    this.viewWhiteTopBg = viewWhiteTopBg;
  }

  /**
   * The subclass stores the model, registers it as observed field 0 and requests a rebind; null is
   * allowed and makes the search row clicks do nothing.
   */
  public abstract void setBrand(@Nullable BrandListViewModel brand);

  /**
   * Returns the last value passed to setBrand, or null if it was never called.
   */
  @Nullable
  public BrandListViewModel getBrand() {
    return mBrand;
  }

  /**
   * Inflates with the app-wide default DataBindingComponent; attachToRoot true adds the new view
   * to root, while false uses root only for layout params.
   */
  @NonNull
  public static ActivityBrandDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing linking error to apps that don't use data
   * binding. Normally, one should use the method {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   * to avoid the error.
   */
  @NonNull
  @Deprecated
  public static ActivityBrandDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout through data binding and returns the binding created
    // for it, cast to this type; component may be null.
    return ViewDataBinding.<ActivityBrandDetailListBinding>inflateInternal(inflater, R.layout.activity_brand_detail_list, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the new root is not attached and gets no layout params from a
   * container.
   */
  @NonNull
  public static ActivityBrandDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing linking error to apps that don't use data
   * binding. Normally, one should use the method {@link #inflate(LayoutInflater)}
   * to avoid the error.
   */
  @NonNull
  @Deprecated
  public static ActivityBrandDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, the same as inflating with no parent.
    return ViewDataBinding.<ActivityBrandDetailListBinding>inflateInternal(inflater, R.layout.activity_brand_detail_list, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout using the default component.
   */
  public static ActivityBrandDetailListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing linking error to apps that don't use data
   * binding. Normally, one should use the method {@link #bind(View)}
   * to avoid the error.
   */
  @Deprecated
  public static ActivityBrandDetailListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout's id and casts the result to this type.
    return (ActivityBrandDetailListBinding)bind(component, view, R.layout.activity_brand_detail_list);
  }
}
