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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valrarel.xiaotuan.R;

/**
 * Holds the views of activity_trade_address, a titled list with a bottom button that several
 * list screens share. tvMark starts gone and covers the page when a watermark is set.
 */
public abstract class ActivityTradeAddressBinding extends ViewDataBinding {
  @NonNull
  public final Button btAddAddress;

  @NonNull
  public final NormalLayoutTitleBinding include;

  @NonNull
  public final RecyclerView rvAddress;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final TextView tvMark;

  protected ActivityTradeAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btAddAddress, NormalLayoutTitleBinding include, RecyclerView rvAddress,
      SmartRefreshLayout smartLayout, TextView tvMark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btAddAddress = btAddAddress;
    this.include = include;
    this.rvAddress = rvAddress;
    this.smartLayout = smartLayout;
    this.tvMark = tvMark;
  }

  /**
   * Uses the default binding component. root only supplies layout params unless attachToRoot is
   * true.
   */
  @NonNull
  public static ActivityTradeAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.inflate(inflater, R.layout.activity_trade_address, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityTradeAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTradeAddressBinding>inflateInternal(inflater, R.layout.activity_trade_address, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach, so the caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static ActivityTradeAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.inflate(inflater, R.layout.activity_trade_address, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityTradeAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTradeAddressBinding>inflateInternal(inflater, R.layout.activity_trade_address, null, false, component);
  }

  /**
   * view must be the root of a activity_trade_address layout, not a child of it.
   */
  public static ActivityTradeAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityTradeAddressBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTradeAddressBinding)bind(component, view, R.layout.activity_trade_address);
  }
}
