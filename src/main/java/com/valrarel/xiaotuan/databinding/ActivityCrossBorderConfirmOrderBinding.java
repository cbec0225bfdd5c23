/*
 * Declares typed handles for every view of the cross-border confirm-order layout, a slot for the
 * ConfirmOrderViewModel, and the static entry points that create the binding. Callers get an
 * instance in one of two ways: inflate, which inflates
 * R.layout.activity_cross_border_confirm_order, or bind, which attaches to a view already inflated
 * from that layout. Both paths end in ViewDataBinding calls keyed by that layout id. The subclass
 * supplies the views to the constructor and implements setConfirmOrder, and getConfirmOrder reads
 * the protected field that setter writes.
 */
package com.valrarel.xiaotuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.pay.viewmodel.ConfirmOrderViewModel;

/**
 * Left abstract so the subclass can map layout slots to views and implement the view-model setter.
 * Every view field is final and is filled exactly once, in the constructor.
 */
public abstract class ActivityCrossBorderConfirmOrderBinding extends ViewDataBinding {
  @NonNull
  public final TextView btAddAddress;

  @NonNull
  public final EditText etIdNum;

  @NonNull
  public final EditText etLeaveMsg;

  @NonNull
  public final EditText etMyEarning;

  @NonNull
  public final EditText etName;

  /**
   * Group views change the visibility of the constraint-layout children they reference, so a whole
   * set of children can be shown or hidden together.
   */
  @NonNull
  public final Group groupEarning;

  @NonNull
  public final Group groupName;

  /**
   * Holds the binding object of the included title layout, not a View, so the title's own views
   * are reached through it.
   */
  @NonNull
  public final NormalLayoutTitleBinding include;

  @NonNull
  public final ImageView ivUserAddress;

  @NonNull
  public final TextView ivUserArrow;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlUserAddress;

  @NonNull
  public final RecyclerView rvBuy;

  @NonNull
  public final RecyclerView rvPayMessages;

  @NonNull
  public final TextView tvAddCert;

  @NonNull
  public final TextView tvAgreeLeft;

  @NonNull
  public final TextView tvAgreeRigjt;

  @NonNull
  public final TextView tvButtonRight;

  @NonNull
  public final TextView tvConsumerNotice;

  @NonNull
  public final TextView tvCrossBorderTitle;

  @NonNull
  public final TextView tvDiscountContent;

  @NonNull
  public final TextView tvDiscountLeft;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvIdNum;

  @NonNull
  public final TextView tvLeaveMsg;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvMyEarning;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRealPay;

  @NonNull
  public final TextView tvRealPayLeft;

  @NonNull
  public final TextView tvRealPayYuan;

  @NonNull
  public final TextView tvUserAddress;

  @NonNull
  public final TextView tvUserDefault;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserPhone;

  @NonNull
  public final TextView tvUserRealPay;

  @NonNull
  public final TextView tvUserRealPayLeft;

  @NonNull
  public final View viewBottomName;

  @NonNull
  public final View viewEarning;

  @NonNull
  public final View viewLeaveMsg;

  @NonNull
  public final View viewMyEarning;

  @NonNull
  public final View viewName;

  @NonNull
  public final View viewUsDiscount;

  /**
   * Backing field for the confirmOrder variable, and it stays null until a view model is set. The
   * subclass setter writes it and registers it for change tracking, and the click handlers read it
   * at the moment of each click.
   */
  @Bindable
  protected ConfirmOrderViewModel mConfirmOrder;

  /**
   * _localFieldCount tells the base class how many observed slots to track. The subclass passes 2,
   * one for the included title binding and one for the view model.
   */
  protected ActivityCrossBorderConfirmOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btAddAddress, EditText etIdNum, EditText etLeaveMsg,
      EditText etMyEarning, EditText etName, Group groupEarning, Group groupName,
      NormalLayoutTitleBinding include, ImageView ivUserAddress, TextView ivUserArrow,
      RelativeLayout rlBottom, RelativeLayout rlUserAddress, RecyclerView rvBuy,
      RecyclerView rvPayMessages, TextView tvAddCert, TextView tvAgreeLeft, TextView tvAgreeRigjt,
      TextView tvButtonRight, TextView tvConsumerNotice, TextView tvCrossBorderTitle,
      TextView tvDiscountContent, TextView tvDiscountLeft, TextView tvDiscountPrice,
      TextView tvIdNum, TextView tvLeaveMsg, TextView tvMark, TextView tvMyEarning,
      TextView tvName, TextView tvRealPay, TextView tvRealPayLeft, TextView tvRealPayYuan,
      TextView tvUserAddress, TextView tvUserDefault, TextView tvUserName, TextView tvUserPhone,
      TextView tvUserRealPay, TextView tvUserRealPayLeft, View viewBottomName, View viewEarning,
      View viewLeaveMsg, View viewMyEarning, View viewName, View viewUsDiscount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btAddAddress = btAddAddress;
    this.etIdNum = etIdNum;
    this.etLeaveMsg = etLeaveMsg;
    this.etMyEarning = etMyEarning;
    this.etName = etName;
    this.groupEarning = groupEarning;
    this.groupName = groupName;
    this.include = include;
    this.ivUserAddress = ivUserAddress;
    this.ivUserArrow = ivUserArrow;
    this.rlBottom = rlBottom;
    this.rlUserAddress = rlUserAddress;
    this.rvBuy = rvBuy;
    this.rvPayMessages = rvPayMessages;
    this.tvAddCert = tvAddCert;
    this.tvAgreeLeft = tvAgreeLeft;
    this.tvAgreeRigjt = tvAgreeRigjt;
    this.tvButtonRight = tvButtonRight;
    this.tvConsumerNotice = tvConsumerNotice;
    this.tvCrossBorderTitle = tvCrossBorderTitle;
    this.tvDiscountContent = tvDiscountContent;
    this.tvDiscountLeft = tvDiscountLeft;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvIdNum = tvIdNum;
    this.tvLeaveMsg = tvLeaveMsg;
    this.tvMark = tvMark;
    this.tvMyEarning = tvMyEarning;
    this.tvName = tvName;
    this.tvRealPay = tvRealPay;
    this.tvRealPayLeft = tvRealPayLeft;
    this.tvRealPayYuan = tvRealPayYuan;
    this.tvUserAddress = tvUserAddress;
    this.tvUserDefault = tvUserDefault;
    this.tvUserName = tvUserName;
    this.tvUserPhone = tvUserPhone;
    this.tvUserRealPay = tvUserRealPay;
    this.tvUserRealPayLeft = tvUserRealPayLeft;
    this.viewBottomName = viewBottomName;
    this.viewEarning = viewEarning;
    this.viewLeaveMsg = viewLeaveMsg;
    this.viewMyEarning = viewMyEarning;
    this.viewName = viewName;
    this.viewUsDiscount = viewUsDiscount;
  }

  /**
   * The subclass implementation also marks the binding dirty and requests a rebind. Null is
   * accepted, and while it is set every click handler does nothing.
   */
  public abstract void setConfirmOrder(@Nullable ConfirmOrderViewModel confirmOrder);

  /**
   * Returns whatever the last setConfirmOrder call stored, or null before any call.
   */
  @Nullable
  public ConfirmOrderViewModel getConfirmOrder() {
    return mConfirmOrder;
  }

  /**
   * Fills in DataBindingUtil's default component. When attachToRoot is true, the inflated layout
   * is added to root, following LayoutInflater's rules.
   */
  @NonNull
  public static ActivityCrossBorderConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityCrossBorderConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the confirm-order layout and binds it in one step, passing component through
    // unchanged.
    return ViewDataBinding.<ActivityCrossBorderConfirmOrderBinding>inflateInternal(inflater, R.layout.activity_cross_border_confirm_order, root, attachToRoot, component);
  }

  /**
   * Same as the three-argument form with no parent and no attachment, so the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static ActivityCrossBorderConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityCrossBorderConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means no parent supplies layout params during inflation, and false keeps the
    // view detached.
    return ViewDataBinding.<ActivityCrossBorderConfirmOrderBinding>inflateInternal(inflater, R.layout.activity_cross_border_confirm_order, null, false, component);
  }

  /**
   * For a view that was already inflated from this layout. It fills in the default component
   * before delegating.
   */
  public static ActivityCrossBorderConfirmOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityCrossBorderConfirmOrderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the base class select the binding for this layout, and the result is cast
    // to this type.
    return (ActivityCrossBorderConfirmOrderBinding)bind(component, view, R.layout.activity_cross_border_confirm_order);
  }
}
