/*
 * Declares the typed view references of the activity_order_detail layout together with one
 * bindable variable of type OrderDetailViewModel. A concrete subclass passes every view in through
 * the protected constructor and implements setOrderDetail. getOrderDetail simply returns
 * mOrderDetail, which is null until something assigns it. The static inflate overloads build a new
 * tree from the layout resource, and bind wraps a tree that already exists. The forms without a
 * component pass DataBindingUtil's default component to their deprecated counterparts, which call
 * into ViewDataBinding.
 */
package com.valrarel.xiaotuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;

import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.order.viewmodel.OrderDetailViewModel;

public abstract class ActivityOrderDetailBinding extends ViewDataBinding {

  @Bindable
  protected OrderDetailViewModel mOrderDetail;

  /**
   * This is the binding of the included title layout rather than a view; the title's own views are
   * reached through it.
   */
  @NonNull public final NormalLayoutTitleBinding include;

  @NonNull public final ImageView ivLogisticsArrow;

  @NonNull public final ImageView ivRemark;

  @NonNull public final ImageView ivRemarkArrow;

  @NonNull public final ImageView ivState;

  @NonNull public final ImageView ivUserArrow;

  /**
   * Typed as LinearLayout despite the rl prefix of the RelativeLayout fields below.
   * RelativeLayout-specific code does not apply to it.
   */
  @NonNull public final LinearLayout rlBottom;

  @NonNull public final RelativeLayout rlLogistics;

  @NonNull public final RelativeLayout rlMsg;

  @NonNull public final RelativeLayout rlRemark;

  @NonNull public final RelativeLayout rlType;

  @NonNull public final RelativeLayout rlUserAddress;

  @NonNull public final RecyclerView rvBuy;

  @NonNull public final RecyclerView rvPayMessages;

  @NonNull public final TextView tvApplyDrawback;

  @NonNull public final TextView tvApplySevice;

  @NonNull public final TextView tvBuyAgain;

  @NonNull public final TextView tvCancelOrder;

  @NonNull public final TextView tvCheckDelivery;

  @NonNull public final TextView tvConfirmReceipt;

  @NonNull public final TextView tvDeleteOrder;

  @NonNull public final TextView tvGoPay;

  @NonNull public final TextView tvKefu;

  @NonNull public final TextView tvLogistics;

  @NonNull public final TextView tvLogisticsTime;

  @NonNull public final TextView tvMark;

  @NonNull public final TextView tvMarkMsg;

  @NonNull public final TextView tvOrderCopy;

  @NonNull public final TextView tvOrderDate;

  @NonNull public final TextView tvOrderDateLeft;

  @NonNull public final TextView tvOrderNum;

  @NonNull public final TextView tvOrderNumLeft;

  @NonNull public final TextView tvPayOrder;

  @NonNull public final TextView tvPayOrderCopy;

  @NonNull public final TextView tvPayOrderLeft;

  /**
   * A CountdownView from the cn.iwgang library, not a TextView like the other tv-prefixed fields.
   * Code that treats those fields alike must handle this one on its own.
   */
  @NonNull public final CountdownView tvPayTime;

  @NonNull public final TextView tvPayTimeLeft;

  @NonNull public final TextView tvPayWay;

  @NonNull public final TextView tvPayWayLeft;

  @NonNull public final TextView tvRemark;

  @NonNull public final TextView tvRemindDelivery;

  @NonNull public final TextView tvShare;

  @NonNull public final TextView tvState;

  @NonNull public final TextView tvStateCenter;

  @NonNull public final TextView tvSureTime;

  @NonNull public final TextView tvTeamKefu;

  @NonNull public final TextView tvUserAddress;

  @NonNull public final TextView tvUserName;

  @NonNull public final TextView tvUserPhone;

  /**
   * Parameters are sorted by field name, not by position in the layout. Dozens share the TextView
   * type, so a subclass that swaps two arguments still compiles but binds the wrong views, for
   * example tvOrderNum and tvOrderNumLeft.
   */
  protected ActivityOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NormalLayoutTitleBinding include, ImageView ivLogisticsArrow, ImageView ivRemark,
      ImageView ivRemarkArrow, ImageView ivState, ImageView ivUserArrow, LinearLayout rlBottom,
      RelativeLayout rlLogistics, RelativeLayout rlMsg, RelativeLayout rlRemark,
      RelativeLayout rlType, RelativeLayout rlUserAddress, RecyclerView rvBuy,
      RecyclerView rvPayMessages, TextView tvApplyDrawback, TextView tvApplySevice,
      TextView tvBuyAgain, TextView tvCancelOrder, TextView tvCheckDelivery,
      TextView tvConfirmReceipt, TextView tvDeleteOrder, TextView tvGoPay, TextView tvKefu,
      TextView tvLogistics, TextView tvLogisticsTime, TextView tvMark, TextView tvMarkMsg,
      TextView tvOrderCopy, TextView tvOrderDate, TextView tvOrderDateLeft, TextView tvOrderNum,
      TextView tvOrderNumLeft, TextView tvPayOrder, TextView tvPayOrderCopy, TextView tvPayOrderLeft,
      CountdownView tvPayTime, TextView tvPayTimeLeft, TextView tvPayWay, TextView tvPayWayLeft,
      TextView tvRemark, TextView tvRemindDelivery, TextView tvShare, TextView tvState,
      TextView tvStateCenter, TextView tvSureTime, TextView tvTeamKefu, TextView tvUserAddress,
      TextView tvUserName, TextView tvUserPhone) {
    // _localFieldCount sizes the base class's table of observed fields for the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.ivLogisticsArrow = ivLogisticsArrow;
    this.ivRemark = ivRemark;
    this.ivRemarkArrow = ivRemarkArrow;
    this.ivState = ivState;
    this.ivUserArrow = ivUserArrow;
    this.rlBottom = rlBottom;
    this.rlLogistics = rlLogistics;
    this.rlMsg = rlMsg;
    this.rlRemark = rlRemark;
    this.rlType = rlType;
    this.rlUserAddress = rlUserAddress;
    this.rvBuy = rvBuy;
    this.rvPayMessages = rvPayMessages;
    this.tvApplyDrawback = tvApplyDrawback;
    this.tvApplySevice = tvApplySevice;
    this.tvBuyAgain = tvBuyAgain;
    this.tvCancelOrder = tvCancelOrder;
    this.tvCheckDelivery = tvCheckDelivery;
    this.tvConfirmReceipt = tvConfirmReceipt;
    this.tvDeleteOrder = tvDeleteOrder;
    this.tvGoPay = tvGoPay;
    this.tvKefu = tvKefu;
    this.tvLogistics = tvLogistics;
    this.tvLogisticsTime = tvLogisticsTime;
    this.tvMark = tvMark;
    this.tvMarkMsg = tvMarkMsg;
    this.tvOrderCopy = tvOrderCopy;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderDateLeft = tvOrderDateLeft;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderNumLeft = tvOrderNumLeft;
    this.tvPayOrder = tvPayOrder;
    this.tvPayOrderCopy = tvPayOrderCopy;
    this.tvPayOrderLeft = tvPayOrderLeft;
    this.tvPayTime = tvPayTime;
    this.tvPayTimeLeft = tvPayTimeLeft;
    this.tvPayWay = tvPayWay;
    this.tvPayWayLeft = tvPayWayLeft;
    this.tvRemark = tvRemark;
    this.tvRemindDelivery = tvRemindDelivery;
    this.tvShare = tvShare;
    this.tvState = tvState;
    this.tvStateCenter = tvStateCenter;
    this.tvSureTime = tvSureTime;
    this.tvTeamKefu = tvTeamKefu;
    this.tvUserAddress = tvUserAddress;
    this.tvUserName = tvUserName;
    this.tvUserPhone = tvUserPhone;
  }

  public abstract void setOrderDetail(@Nullable OrderDetailViewModel orderDetail);

  /**
   * Reads the field directly with no fallback, so it returns null until a model has been stored.
   */
  @Nullable
  public OrderDetailViewModel getOrderDetail() {
    return mOrderDetail;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot true adds the new tree under root; false uses root
    // only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_order_detail and returns the binding created for
    // that layout, cast to this type.
    return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without any parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false returns a detached tree whose root has no layout parameters from a
    // container.
    return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, null, false, component);
  }

  /**
   * Wraps an already inflated view using the default component.
   */
  public static ActivityOrderDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if view is the root of an activity_order_detail tree, since the
    // lookup is keyed by that layout id.
    return (ActivityOrderDetailBinding)bind(component, view, R.layout.activity_order_detail);
  }
}
