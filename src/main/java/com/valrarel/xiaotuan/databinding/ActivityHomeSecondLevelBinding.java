/*
 * Exposes the views of the activity_home_second_level layout as typed fields and holds the
 * MainSecondLevelViewModel bound to it. The static inflate and bind methods hand the work to
 * ViewDataBinding. ViewDataBinding picks the concrete binding for the layout id and fills these
 * fields through the protected constructor. The view model lives in mSecondLevel, written by the
 * subclass's setSecondLevel and read back by getSecondLevel. The included title layout is reached
 * through its own binding in include rather than as a plain view.
 */
package com.valrarel.xiaotuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.main.viewmodel.MainSecondLevelViewModel;

public abstract class ActivityHomeSecondLevelBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSearchFiltrate;

  @NonNull
  public final TextView tvSearchPrice;

  @NonNull
  public final TextView tvSearchSales;

  @NonNull
  public final TextView tvSearchSynthesis;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final RecyclerView rvBrand;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewSearch;

  /**
   * Binding of the included title layout, so its views and bindings are driven through this object
   * rather than found by id from this root.
   */
  @NonNull
  public final NormalLayoutTitleBinding include;

  /**
   * Only the subclass setter writes this; it stays null until setSecondLevel is called, and
   * getSecondLevel returns whatever was last set, null included.
   */
  @Bindable
  protected MainSecondLevelViewModel mSecondLevel;

  /**
   * _localFieldCount sizes ViewDataBinding's table of observed objects; each view argument is
   * stored as given, with no null checks.
   */
  protected ActivityHomeSecondLevelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NormalLayoutTitleBinding include, ImageView ivBg,
      RecyclerView rvBrand, SmartRefreshLayout smartLayout, TextView tvSearchFiltrate,
      TextView tvSearchPrice, TextView tvSearchSales, TextView tvSearchSynthesis, View viewLine,
      View viewSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSearchFiltrate = tvSearchFiltrate;
    this.tvSearchPrice = tvSearchPrice;
    this.tvSearchSales = tvSearchSales;
    this.tvSearchSynthesis = tvSearchSynthesis;
    this.ivBg = ivBg;
    this.rvBrand = rvBrand;
    this.smartLayout = smartLayout;
    this.viewLine = viewLine;
    this.viewSearch = viewSearch;
    this.include = include;
  }

  public abstract void setSecondLevel(@Nullable MainSecondLevelViewModel secondLevel);

  public MainSecondLevelViewModel getSecondLevel() {
    return mSecondLevel;
  }

  @NonNull
  public static ActivityHomeSecondLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component from DataBindingUtil, which is null unless one was
    // installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeSecondLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching only when attachToRoot is true, and
    // returns the binding created for it, cast to this type.
    return ViewDataBinding.<ActivityHomeSecondLevelBinding>inflateInternal(inflater, R.layout.activity_home_second_level, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeSecondLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and the caller must
    // attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeSecondLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeSecondLevelBinding>inflateInternal(inflater, R.layout.activity_home_second_level, null, false, component);
  }

  public static ActivityHomeSecondLevelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeSecondLevelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for a view already inflated from this layout; the cast holds
    // because the layout id selects this class.
    return (ActivityHomeSecondLevelBinding)bind(component, view, R.layout.activity_home_second_level);
  }
}
