/*
 * Gives typed access to the views of the activity_invite_vip layout: two buttons, a
 * CircleImageView, two image views, three text views, two ConstraintLayout containers and the
 * included title layout's binding. It declares no bound variables, so it only holds the views and
 * creates itself. The static inflate and bind methods hand the work to ViewDataBinding, which
 * builds the concrete binding for the layout id and fills these fields through the protected
 * constructor.
 */
package com.valrarel.xiaotuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valrarel.xiaotuan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityInviteVipBinding extends ViewDataBinding {
  @NonNull
  public final Button btShare;

  @NonNull
  public final Button btShareImg;

  @NonNull
  public final CircleImageView circlePerson;

  @NonNull
  public final ConstraintLayout consLayout;

  /**
   * Binding of the included title layout, so its views are reached through it rather than by id
   * from this root.
   */
  @NonNull
  public final NormalLayoutTitleBinding include;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final ImageView ivCodeBg;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvInviteCode;

  @NonNull
  public final TextView tvInviteContent;

  @NonNull
  public final ConstraintLayout viewBg;

  /**
   * Stores each view as given, without null checks; _localFieldCount sizes ViewDataBinding's table
   * of observed objects.
   */
  protected ActivityInviteVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btShare, Button btShareImg, CircleImageView circlePerson, ConstraintLayout consLayout,
      NormalLayoutTitleBinding include, ImageView ivCode, ImageView ivCodeBg,
      TextView tvGroupName, TextView tvInviteCode, TextView tvInviteContent,
      ConstraintLayout viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btShare = btShare;
    this.btShareImg = btShareImg;
    this.circlePerson = circlePerson;
    this.consLayout = consLayout;
    this.include = include;
    this.ivCode = ivCode;
    this.ivCodeBg = ivCodeBg;
    this.tvGroupName = tvGroupName;
    this.tvInviteCode = tvInviteCode;
    this.tvInviteContent = tvInviteContent;
    this.viewBg = viewBg;
  }

  @NonNull
  public static ActivityInviteVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInviteVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, attaching only when attachToRoot is true, then returns the binding made
    // for this layout.
    return ViewDataBinding.<ActivityInviteVipBinding>inflateInternal(inflater, R.layout.activity_invite_vip, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInviteVipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: layout params from a container are not applied and the caller attaches the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInviteVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityInviteVipBinding>inflateInternal(inflater, R.layout.activity_invite_vip, null, false, component);
  }

  public static ActivityInviteVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInviteVipBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from this layout; the cast relies on the layout id mapping to
    // this class.
    return (ActivityInviteVipBinding)bind(component, view, R.layout.activity_invite_vip);
  }
}
