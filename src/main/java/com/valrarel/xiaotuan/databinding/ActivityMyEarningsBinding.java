/*
 * Holds typed references to the views of the activity_my_earnings layout, together with one
 * bindable MyEarningListViewModel that the layout is driven by. Writing the model goes through the
 * abstract setMyEarnings, which a subclass implements to store, observe and rebind. getMyEarnings
 * returns whatever that setter last stored. The static inflate and bind overloads without a
 * component take DataBindingUtil's default one and forward, so all of them end in inflateInternal
 * or bind with the activity_my_earnings layout id.
 */
package com.valrarel.xiaotuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.group.view.BottomTwoTabView;
import com.valrarel.xiaotuan.group.viewmodel.MyEarningListViewModel;

public abstract class ActivityMyEarningsBinding extends ViewDataBinding {
  /**
   * Binding of the included title layout, not a plain View, so its views are reached through it.
   */
  @NonNull
  public final NormalLayoutTitleBinding include;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llMiddle;

  @NonNull
  public final RelativeLayout rlIncomeLayout;

  @NonNull
  public final RecyclerView rvIncome;

  /**
   * The declared types of smartLayout and tabView must match the view classes in the layout, or
   * the casts made when the layout is mapped fail.
   */
  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final BottomTwoTabView tabView;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvAllIncome;

  @NonNull
  public final TextView tvAllIncomeTop;

  @NonNull
  public final TextView tvApplyWithdraw;

  @NonNull
  public final TextView tvEarningTitle;

  @NonNull
  public final TextView tvMyEarnings;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvStaff;

  @NonNull
  public final TextView tvToEnterAccount;

  @NonNull
  public final TextView tvToEnterAccountTop;

  @NonNull
  public final TextView tvToIncome;

  @NonNull
  public final TextView tvWithdrawDetail;

  @NonNull
  public final View viewEarningMiddle;

  @Bindable
  protected MyEarningListViewModel mMyEarnings;

  /**
   * Parameters follow alphabetical field order, not layout order. A subclass must pass each view
   * in exactly this order; swapping two arguments of the same type, such as two TextViews,
   * compiles but puts views in the wrong fields.
   */
  protected ActivityMyEarningsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NormalLayoutTitleBinding include, LinearLayout llLeft, LinearLayout llMiddle,
      RelativeLayout rlIncomeLayout, RecyclerView rvIncome, SmartRefreshLayout smartLayout,
      BottomTwoTabView tabView, TextView tvAll, TextView tvAllIncome, TextView tvAllIncomeTop,
      TextView tvApplyWithdraw, TextView tvEarningTitle, TextView tvMyEarnings, TextView tvRule,
      TextView tvStaff, TextView tvToEnterAccount, TextView tvToEnterAccountTop,
      TextView tvToIncome, TextView tvWithdrawDetail, View viewEarningMiddle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.llLeft = llLeft;
    this.llMiddle = llMiddle;
    this.rlIncomeLayout = rlIncomeLayout;
    this.rvIncome = rvIncome;
    this.smartLayout = smartLayout;
    this.tabView = tabView;
    this.tvAll = tvAll;
    this.tvAllIncome = tvAllIncome;
    this.tvAllIncomeTop = tvAllIncomeTop;
    this.tvApplyWithdraw = tvApplyWithdraw;
    this.tvEarningTitle = tvEarningTitle;
    this.tvMyEarnings = tvMyEarnings;
    this.tvRule = tvRule;
    this.tvStaff = tvStaff;
    this.tvToEnterAccount = tvToEnterAccount;
    this.tvToEnterAccountTop = tvToEnterAccountTop;
    this.tvToIncome = tvToIncome;
    this.tvWithdrawDetail = tvWithdrawDetail;
    this.viewEarningMiddle = viewEarningMiddle;
  }

  /**
   * Implementations store the model, register it for observation and request a rebind; null is
   * allowed and removes the model.
   */
  public abstract void setMyEarnings(@Nullable MyEarningListViewModel MyEarnings);

  @Nullable
  public MyEarningListViewModel getMyEarnings() {
    return mMyEarnings;
  }

  @NonNull
  public static ActivityMyEarningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, root only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.valrarel.xiaotuan.R.layout.activity_my_earnings, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMyEarningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by its id and returns its binding, typed by the argument in angle
    // brackets.
    return ViewDataBinding.<ActivityMyEarningsBinding>inflateInternal(inflater, R.layout.activity_my_earnings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyEarningsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.valrarel.xiaotuan.R.layout.activity_my_earnings, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMyEarningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyEarningsBinding>inflateInternal(inflater, R.layout.activity_my_earnings, null, false, component);
  }

  public static ActivityMyEarningsBinding bind(@NonNull View view) {
    // Attaches to a view tree already inflated from activity_my_earnings, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityMyEarningsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from this layout; the id lets the library pick the
    // right binding class.
    return (ActivityMyEarningsBinding)bind(component, view, R.layout.activity_my_earnings);
  }
}
