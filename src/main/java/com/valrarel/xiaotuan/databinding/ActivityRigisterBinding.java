/*
 * Binds the activity_rigister layout to typed, final fields: edit texts, images, row containers,
 * labels, a register button and the binding of the included title layout. The static factories
 * inflate or bind that layout by R.layout.activity_rigister and return this abstract type. A
 * concrete subclass assigns every field through the protected constructor, so each field is filled
 * once the factory returns and never reassigned. Field names follow the layout's view ids as they
 * stand, including the spelling of the class name itself.
 */
package com.valrarel.xiaotuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valrarel.xiaotuan.R;

public abstract class ActivityRigisterBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRegister;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etKefuPhone;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNetCode;

  @NonNull
  public final EditText etPhoneCode;

  @NonNull
  public final EditText etPhoneNum;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final NormalLayoutTitleBinding include;

  @NonNull
  public final ImageView ivBackPhoto;

  @NonNull
  public final ImageView ivFrontPhoto;

  @NonNull
  public final ImageView ivLoginBanner;

  @NonNull
  public final ImageView ivNetCode;

  @NonNull
  public final LinearLayout llRegister;

  @NonNull
  public final RelativeLayout rlCityPicker;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final RelativeLayout rlNetCode;

  @NonNull
  public final RelativeLayout rlPhoneCode;

  @NonNull
  public final RelativeLayout rlPhoneNum;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvBackPhoto;

  @NonNull
  public final TextView tvCodeTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFrontPhoto;

  @NonNull
  public final TextView tvGainCode;

  @NonNull
  public final TextView tvKefuPhone;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhoneCode;

  @NonNull
  public final TextView tvPhoneNum;

  @NonNull
  public final TextView tvPhoto;

  /**
   * This constructor takes 30 parameters, and each value is stored in the field of the same name.
   * Its parameter order is alphabetical by field, and the subclass's super call must pass the
   * views in exactly this order, because several parameters share a type and would otherwise be
   * swapped silently. _localFieldCount is the number of observed fields the subclass tracks.
   */
  protected ActivityRigisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRegister, EditText etContent, EditText etKefuPhone, EditText etName,
      EditText etNetCode, EditText etPhoneCode, EditText etPhoneNum, ImageView image1,
      ImageView image2, NormalLayoutTitleBinding include, ImageView ivBackPhoto,
      ImageView ivFrontPhoto, ImageView ivLoginBanner, ImageView ivNetCode, LinearLayout llRegister,
      RelativeLayout rlCityPicker, RelativeLayout rlName, RelativeLayout rlNetCode,
      RelativeLayout rlPhoneCode, RelativeLayout rlPhoneNum, TextView tvAppName,
      TextView tvBackPhoto, TextView tvCodeTitle, TextView tvContent, TextView tvFrontPhoto,
      TextView tvGainCode, TextView tvKefuPhone, TextView tvName, TextView tvPhoneCode,
      TextView tvPhoneNum, TextView tvPhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRegister = btnRegister;
    this.etContent = etContent;
    this.etKefuPhone = etKefuPhone;
    this.etName = etName;
    this.etNetCode = etNetCode;
    this.etPhoneCode = etPhoneCode;
    this.etPhoneNum = etPhoneNum;
    this.image1 = image1;
    this.image2 = image2;
    this.include = include;
    this.ivBackPhoto = ivBackPhoto;
    this.ivFrontPhoto = ivFrontPhoto;
    this.ivLoginBanner = ivLoginBanner;
    this.ivNetCode = ivNetCode;
    this.llRegister = llRegister;
    this.rlCityPicker = rlCityPicker;
    this.rlName = rlName;
    this.rlNetCode = rlNetCode;
    this.rlPhoneCode = rlPhoneCode;
    this.rlPhoneNum = rlPhoneNum;
    this.tvAppName = tvAppName;
    this.tvBackPhoto = tvBackPhoto;
    this.tvCodeTitle = tvCodeTitle;
    this.tvContent = tvContent;
    this.tvFrontPhoto = tvFrontPhoto;
    this.tvGainCode = tvGainCode;
    this.tvKefuPhone = tvKefuPhone;
    this.tvName = tvName;
    this.tvPhoneCode = tvPhoneCode;
    this.tvPhoneNum = tvPhoneNum;
    this.tvPhoto = tvPhoto;
  }

  @NonNull
  public static ActivityRigisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so callers choose only the parent and whether
    // to attach to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRigisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout parameters, and the caller attaches the
    // returned root view later.
    return ViewDataBinding.<ActivityRigisterBinding>inflateInternal(inflater, R.layout.activity_rigister, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRigisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRigisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must place the returned root in a
    // container before it is laid out.
    return ViewDataBinding.<ActivityRigisterBinding>inflateInternal(inflater, R.layout.activity_rigister, null, false, component);
  }

  public static ActivityRigisterBinding bind(@NonNull View view) {
    // Binds an existing view tree using the default component, without inflating anything new.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRigisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from activity_rigister; the inherited bind wraps that
    // existing tree rather than building a new one.
    return (ActivityRigisterBinding)bind(component, view, R.layout.activity_rigister);
  }
}
