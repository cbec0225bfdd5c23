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

/**
 * Typed holder for activity_certification. It has no bindable variables, only views and the nested
 * title binding.
 */
public abstract class ActivityCertificationBinding extends ViewDataBinding {
  @NonNull
  public final Button btSave;

  @NonNull
  public final TextView cardMsg;

  @NonNull
  public final EditText etIdNum;

  @NonNull
  public final EditText etName;

  /**
   * Nested binding for the included title layout. Its views are reached through this object.
   */
  @NonNull
  public final NormalLayoutTitleBinding include;

  @NonNull
  public final ImageView ivCardFront;

  @NonNull
  public final ImageView ivCradBack;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvIdNum;

  @NonNull
  public final TextView tvIdTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvWhy;

  @NonNull
  public final TextView tvWhyMsg;

  @NonNull
  public final View viewCard;

  @NonNull
  public final View viewId;

  @NonNull
  public final View viewIdBottom;

  @NonNull
  public final View viewIdNumBottom;

  /**
   * Subclasses must pass the views in this parameter order. Every field is assigned once here and
   * is never null.
   */
  protected ActivityCertificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btSave, TextView cardMsg, EditText etIdNum, EditText etName,
      NormalLayoutTitleBinding include, ImageView ivCardFront, ImageView ivCradBack,
      TextView tvCard, TextView tvIdNum, TextView tvIdTitle, TextView tvName, TextView tvWhy,
      TextView tvWhyMsg, View viewCard, View viewId, View viewIdBottom, View viewIdNumBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSave = btSave;
    this.cardMsg = cardMsg;
    this.etIdNum = etIdNum;
    this.etName = etName;
    this.include = include;
    this.ivCardFront = ivCardFront;
    this.ivCradBack = ivCradBack;
    this.tvCard = tvCard;
    this.tvIdNum = tvIdNum;
    this.tvIdTitle = tvIdTitle;
    this.tvName = tvName;
    this.tvWhy = tvWhy;
    this.tvWhyMsg = tvWhyMsg;
    this.viewCard = viewCard;
    this.viewId = viewId;
    this.viewIdBottom = viewIdBottom;
    this.viewIdNumBottom = viewIdNumBottom;
  }

  @NonNull
  public static ActivityCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing linking error to apps that don't use data
   * binding. Normally, one should use the method {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   * to avoid the error.
   */
  @NonNull
  @Deprecated
  public static ActivityCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is typed as Object. Passing a non-null value of another type fails at runtime
    // rather than at compile time.
    return ViewDataBinding.<ActivityCertificationBinding>inflateInternal(inflater, R.layout.activity_certification, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing linking error to apps that don't use data
   * binding. Normally, one should use the method {@link #inflate(LayoutInflater)}
   * to avoid the error.
   */
  @NonNull
  @Deprecated
  public static ActivityCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is not yet in any
    // hierarchy.
    return ViewDataBinding.<ActivityCertificationBinding>inflateInternal(inflater, R.layout.activity_certification, null, false, component);
  }

  public static ActivityCertificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing linking error to apps that don't use data
   * binding. Normally, one should use the method {@link #bind(View)}
   * to avoid the error.
   */
  @Deprecated
  public static ActivityCertificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_certification. A view from another
    // layout does not yield this type.
    return (ActivityCertificationBinding)bind(component, view, R.layout.activity_certification);
  }
}
