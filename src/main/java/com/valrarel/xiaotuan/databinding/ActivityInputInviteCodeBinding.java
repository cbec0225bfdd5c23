/*
 * Gives typed access to the views of the activity_input_invite_code layout: a button, an EditText,
 * an ImageView, a TextView and the included title layout's binding. It declares no variables. The
 * inflate and bind methods hand the work to ViewDataBinding, which builds the concrete binding for
 * the layout id and passes the views to the protected constructor.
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

public abstract class ActivityInputInviteCodeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText etInviteCode;

  /**
   * Binding of the included title layout, driven together with this one.
   */
  @NonNull
  public final NormalLayoutTitleBinding include;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final TextView tvInviteCode;

  /**
   * Views are stored as given; the concrete class passes 1 for _localFieldCount, the slot used for
   * include.
   */
  protected ActivityInputInviteCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnLogin, EditText etInviteCode,
      NormalLayoutTitleBinding include, ImageView ivScan, TextView tvInviteCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.etInviteCode = etInviteCode;
    this.include = include;
    this.ivScan = ivScan;
    this.tvInviteCode = tvInviteCode;
  }

  @NonNull
  public static ActivityInputInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInputInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInputInviteCodeBinding>inflateInternal(inflater, R.layout.activity_input_invite_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInputInviteCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller must attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInputInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes the layout id so ViewDataBinding picks the binding class registered for it.
    return ViewDataBinding.<ActivityInputInviteCodeBinding>inflateInternal(inflater, R.layout.activity_input_invite_code, null, false, component);
  }

  public static ActivityInputInviteCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInputInviteCodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast relies on the layout id mapping to
    // this class.
    return (ActivityInputInviteCodeBinding)bind(component, view, R.layout.activity_input_invite_code);
  }
}
