/*
 * Gives typed access to the inputs, photo list, title include and buttons of the write-logistics
 * layout. Instances are built by inflating that layout or by attaching to a root already inflated
 * from it. The factories without a component fetch DataBindingUtil's default component and hand
 * off to the overload that takes one, so each path ends in a single call into the base class.
 */
package com.valrarel.xiaotuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valrarel.xiaotuan.R;

/**
 * Holds the views of activity_write_logistics: company choice, waybill number, phone, remark,
 * photos and the submit button.
 */
public abstract class ActivityWriteLogisticsBinding extends ViewDataBinding {
  @NonNull
  public final EditText etMsg;

  @NonNull
  public final EditText etOrder;

  @NonNull
  public final EditText etPhone;

  /**
   * The title include appears as its binding object, so its own widgets sit one level deeper.
   */
  @NonNull
  public final NormalLayoutTitleBinding include;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Views arrive in the parameter order fixed here, and the subclass must pass them in that order.
   * The three EditTexts share a type, so swapping two of them would still compile.
   */
  protected ActivityWriteLogisticsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etMsg, EditText etOrder, EditText etPhone, NormalLayoutTitleBinding include,
      RecyclerView rvPhoto, TextView tvChoose, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etMsg = etMsg;
    this.etOrder = etOrder;
    this.etPhone = etPhone;
    this.include = include;
    this.rvPhoto = rvPhoto;
    this.tvChoose = tvChoose;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static ActivityWriteLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.inflate(inflater, R.layout.activity_write_logistics, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityWriteLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is accepted as Object and must be null or a DataBindingComponent; the library
    // checks this before inflating.
    return ViewDataBinding.<ActivityWriteLogisticsBinding>inflateInternal(inflater, R.layout.activity_write_logistics, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWriteLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.inflate(inflater, R.layout.activity_write_logistics, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityWriteLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached, and the layout attributes on its top
    // element are not turned into layout parameters.
    return ViewDataBinding.<ActivityWriteLogisticsBinding>inflateInternal(inflater, R.layout.activity_write_logistics, null, false, component);
  }

  /**
   * view must be the root of a activity_write_logistics layout, not a child of it.
   */
  public static ActivityWriteLogisticsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityWriteLogisticsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the lookup which binding class to build for the view.
    return (ActivityWriteLogisticsBinding)bind(component, view, R.layout.activity_write_logistics);
  }
}
