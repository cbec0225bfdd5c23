/*
 * Exposes typed references for the activity_aplly_withdraw layout: a button, four EditTexts, an
 * included title binding, three RelativeLayouts, eleven TextViews and four plain Views,
 * twenty-four fields in all. The constructor only stores what a subclass has already located.
 * Static inflate overloads build the binding from R.layout.activity_aplly_withdraw, and bind
 * overloads attach it to a view inflated from that layout. Overloads without a component argument
 * fetch DataBindingUtil's default component and delegate to the overload that takes one.
 */
package com.valrarel.xiaotuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valrarel.xiaotuan.R;

public abstract class ActivityApllyWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final Button btApply;

  /**
   * The four EditText fields below give direct access to the input views, so callers read and set
   * their text through these references.
   */
  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etVerificationCode;

  @NonNull
  public final EditText etZfbName;

  @NonNull
  public final EditText etZfbPhone;

  /**
   * Nested binding for the included title layout; its own fields give access to the title bar's
   * views.
   */
  @NonNull
  public final NormalLayoutTitleBinding include;

  @NonNull
  public final RelativeLayout rlAmount;

  @NonNull
  public final RelativeLayout rlIncomeLayout;

  @NonNull
  public final RelativeLayout rlZhifub;

  @NonNull
  public final TextView tvCanWithdraw;

  @NonNull
  public final TextView tvGainCode;

  @NonNull
  public final TextView tvMyEarnings;

  @NonNull
  public final TextView tvSafeTitle;

  @NonNull
  public final TextView tvSm;

  @NonNull
  public final TextView tvToZhifubao;

  @NonNull
  public final TextView tvWithdrawAll;

  @NonNull
  public final TextView tvWithdrawAmount;

  @NonNull
  public final TextView tvWithdrawYuan;

  @NonNull
  public final TextView tvZfb;

  @NonNull
  public final TextView tvZfbPhone;

  /**
   * These four are typed only as View, so anything beyond View methods needs a cast.
   */
  @NonNull
  public final View viewLineCode;

  @NonNull
  public final View viewLineZfb;

  @NonNull
  public final View viewLineZfbPhone;

  @NonNull
  public final View viewZfb;

  /**
   * Argument order fixes which located view becomes which field; with eleven TextView and four
   * View parameters in runs, a swap would still compile but assign the wrong view.
   */
  protected ActivityApllyWithdrawBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btApply, EditText etAmount, EditText etVerificationCode,
      EditText etZfbName, EditText etZfbPhone, NormalLayoutTitleBinding include,
      RelativeLayout rlAmount, RelativeLayout rlIncomeLayout, RelativeLayout rlZhifub,
      TextView tvCanWithdraw, TextView tvGainCode, TextView tvMyEarnings, TextView tvSafeTitle,
      TextView tvSm, TextView tvToZhifubao, TextView tvWithdrawAll, TextView tvWithdrawAmount,
      TextView tvWithdrawYuan, TextView tvZfb, TextView tvZfbPhone, View viewLineCode,
      View viewLineZfb, View viewLineZfbPhone, View viewZfb) {
    // The local field count sizes the base class's observable slots and is supplied by the
    // subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.btApply = btApply;
    this.etAmount = etAmount;
    this.etVerificationCode = etVerificationCode;
    this.etZfbName = etZfbName;
    this.etZfbPhone = etZfbPhone;
    this.include = include;
    this.rlAmount = rlAmount;
    this.rlIncomeLayout = rlIncomeLayout;
    this.rlZhifub = rlZhifub;
    this.tvCanWithdraw = tvCanWithdraw;
    this.tvGainCode = tvGainCode;
    this.tvMyEarnings = tvMyEarnings;
    this.tvSafeTitle = tvSafeTitle;
    this.tvSm = tvSm;
    this.tvToZhifubao = tvToZhifubao;
    this.tvWithdrawAll = tvWithdrawAll;
    this.tvWithdrawAmount = tvWithdrawAmount;
    this.tvWithdrawYuan = tvWithdrawYuan;
    this.tvZfb = tvZfb;
    this.tvZfbPhone = tvZfbPhone;
    this.viewLineCode = viewLineCode;
    this.viewLineZfb = viewLineZfb;
    this.viewLineZfbPhone = viewLineZfbPhone;
    this.viewZfb = viewZfb;
  }

  public static ActivityApllyWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the default component path, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.inflate(inflater, R.layout.activity_aplly_withdraw, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityApllyWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root view is added to root; with false, root, if given, only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityApllyWithdrawBinding>inflateInternal(inflater, R.layout.activity_aplly_withdraw, root, attachToRoot, component);
  }

  public static ActivityApllyWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.inflate(inflater, R.layout.activity_aplly_withdraw, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityApllyWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to passing a null root and false, so the caller attaches the returned root view
    // itself.
    return ViewDataBinding.<ActivityApllyWithdrawBinding>inflateInternal(inflater, R.layout.activity_aplly_withdraw, null, false, component);
  }

  public static ActivityApllyWithdrawBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityApllyWithdrawBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base result; the view must come from activity_aplly_withdraw for the
    // lookup to match.
    return (ActivityApllyWithdrawBinding)bind(component, view, R.layout.activity_aplly_withdraw);
  }
}
