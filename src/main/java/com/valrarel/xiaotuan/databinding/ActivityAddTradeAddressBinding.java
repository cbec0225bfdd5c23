/*
 * Holds typed references to the views of the add-trade-address layout, namely three EditText
 * inputs, several TextViews, plain View elements, an ImageView and a save Button, plus the binding
 * of the included title layout. The layout declares no binding variables, so there is no model
 * setter or getter. The constructor only stores what a generated subclass finds in the view tree.
 * The static inflate and bind methods create a binding, or attach one to an existing view, for the
 * activity_add_trade_address layout through the data binding library.
 */
package com.valrarel.xiaotuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valrarel.xiaotuan.R;

public abstract class ActivityAddTradeAddressBinding extends ViewDataBinding {

  @NonNull
  public final Button btSave;

  @NonNull
  public final EditText etLocationDetail;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  /**
   * Binding of the included title layout rather than a view; the title's own views are reached
   * through it.
   */
  @NonNull
  public final NormalLayoutTitleBinding include;

  @NonNull
  public final ImageView ivDefault;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLocationDetail;

  @NonNull
  public final TextView tvLocationLeft;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSetDefault;

  /**
   * These fields are typed only as View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View viewDefault;

  @NonNull
  public final View viewLocation;

  @NonNull
  public final View viewName;

  @NonNull
  public final View viewPhone;

  @NonNull
  public final View viewTop;

  protected ActivityAddTradeAddressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btSave, EditText etLocationDetail, EditText etName,
      EditText etPhone, NormalLayoutTitleBinding include, ImageView ivDefault, TextView tvLocation,
      TextView tvLocationDetail, TextView tvLocationLeft, TextView tvName, TextView tvPhone,
      TextView tvSetDefault, View viewDefault, View viewLocation, View viewName, View viewPhone,
      View viewTop) {
    // The subclass passes 1 as the local field count, for the observed title include.
    super(_bindingComponent, _root, _localFieldCount);
    this.btSave = btSave;
    this.etLocationDetail = etLocationDetail;
    this.etName = etName;
    this.etPhone = etPhone;
    this.include = include;
    this.ivDefault = ivDefault;
    this.tvLocation = tvLocation;
    this.tvLocationDetail = tvLocationDetail;
    this.tvLocationLeft = tvLocationLeft;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvSetDefault = tvSetDefault;
    this.viewDefault = viewDefault;
    this.viewLocation = viewLocation;
    this.viewName = viewName;
    this.viewPhone = viewPhone;
    this.viewTop = viewTop;
  }

  @NonNull
  public static ActivityAddTradeAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one has been set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddTradeAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout against root, attaches it only when attachToRoot is true, and returns
    // the new binding.
    return ViewDataBinding.<ActivityAddTradeAddressBinding>inflateInternal(inflater, R.layout.activity_add_trade_address, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddTradeAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddTradeAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityAddTradeAddressBinding>inflateInternal(inflater, R.layout.activity_add_trade_address, null, false, component);
  }

  public static ActivityAddTradeAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddTradeAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view already inflated from this layout, instead of inflating a new
    // one.
    return (ActivityAddTradeAddressBinding)bind(component, view, R.layout.activity_add_trade_address);
  }
}
