/*
 * Declares the typed view fields for the activity_pay_center layout and the static entry points
 * that create a binding for it. The inflate overloads fill in the default binding component when
 * none is given, and each one ends in inflateInternal with R.layout.activity_pay_center. bind
 * wraps a view that is already inflated, and the subclass supplies the concrete views through the
 * protected constructor.
 */
package com.valrarel.xiaotuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;

import com.valrarel.xiaotuan.R;

public abstract class ActivityPayCenterBinding extends ViewDataBinding {
  @NonNull
  public final Button btPay;

  @NonNull
  public final NormalLayoutTitleBinding include;

  @NonNull
  public final RecyclerView rvPayWay;

  @NonNull
  public final CountdownView tvCountDown;

  @NonNull
  public final TextView tvPayPrice;

  @NonNull
  public final TextView tvPayTimeLeft;

  @NonNull
  public final TextView tvPayTimeRight;

  @NonNull
  public final TextView tvPayWay;

  @NonNull
  public final View viewPayTop;

  /**
   * _localFieldCount tells the base class how many observed objects the subclass tracks; each view
   * argument is stored once in a final field.
   */
  protected ActivityPayCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btPay, NormalLayoutTitleBinding include, RecyclerView rvPayWay,
      CountdownView tvCountDown, TextView tvPayPrice, TextView tvPayTimeLeft, TextView tvPayTimeRight,
      TextView tvPayWay, View viewPayTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btPay = btPay;
    this.include = include;
    this.rvPayWay = rvPayWay;
    this.tvCountDown = tvCountDown;
    this.tvPayPrice = tvPayPrice;
    this.tvPayTimeLeft = tvPayTimeLeft;
    this.tvPayTimeRight = tvPayTimeRight;
    this.tvPayWay = tvPayWay;
    this.viewPayTop = viewPayTop;
  }

  @NonNull
  public static ActivityPayCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil so that callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or only takes its layout
    // parameters from it.
    return ViewDataBinding.<ActivityPayCenterBinding>inflateInternal(inflater, R.layout.activity_pay_center, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPayCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a container itself.
    return ViewDataBinding.<ActivityPayCenterBinding>inflateInternal(inflater, R.layout.activity_pay_center, null, false, component);
  }

  public static ActivityPayCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPayCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view inflated from activity_pay_center and casts it to this type.
    return (ActivityPayCenterBinding)bind(component, view, R.layout.activity_pay_center);
  }
}
