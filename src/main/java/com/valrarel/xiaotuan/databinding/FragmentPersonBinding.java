/*
 * Gives typed access to the views of the person layout and holds the person view model the layout
 * binds to. The constructor stores each view once, in final fields, and a concrete subclass
 * supplies them and implements setPerson. Every static factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_person. The
 * shorter overloads fill in DataBindingUtil.getDefaultComponent(), which is null unless the app
 * set a default component.
 */
package com.valrarel.xiaotuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.person.viewmodel.MineViewModel;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the views of fragment_person. The settings icon and the order row are not fields; they
 * are reached only through their click bindings.
 */
public abstract class FragmentPersonBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView circlePerson;

  @NonNull
  public final RecyclerView rvGuessYouLike;

  @NonNull
  public final RecyclerView rvPerson;

  @NonNull
  public final RecyclerView rvPersonAddress;

  @NonNull
  public final RecyclerView rvPersonCommonFun;

  /**
   * Wraps the page content so it can be pulled to refresh; callers attach the refresh listeners.
   */
  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvInviteCode;

  @NonNull
  public final TextView tvPersonName;

  /**
   * Null until setPerson runs. Only the subclass setter writes it.
   */
  @Bindable
  protected MineViewModel mPerson;

  /**
   * Views arrive in the alphabetical order of their field names, and the subclass must pass them
   * in that order; several neighbours share a type, such as the four RecyclerViews, so a swap
   * still compiles.
   */
  protected FragmentPersonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView circlePerson, RecyclerView rvGuessYouLike, RecyclerView rvPerson,
      RecyclerView rvPersonAddress, RecyclerView rvPersonCommonFun, SmartRefreshLayout smartLayout,
      TextView tvCopy, TextView tvInviteCode, TextView tvPersonName) {
    // _localFieldCount is the number of observable fields the subclass watches; the base class
    // sizes its per-field listener slots from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.circlePerson = circlePerson;
    this.rvGuessYouLike = rvGuessYouLike;
    this.rvPerson = rvPerson;
    this.rvPersonAddress = rvPersonAddress;
    this.rvPersonCommonFun = rvPersonCommonFun;
    this.smartLayout = smartLayout;
    this.tvCopy = tvCopy;
    this.tvInviteCode = tvInviteCode;
    this.tvPersonName = tvPersonName;
  }

  /**
   * Abstract so that the subclass, which owns the dirty flags, can mark the bindings that read the
   * model as stale.
   */
  public abstract void setPerson(@Nullable MineViewModel person);

  @Nullable
  public MineViewModel getPerson() {
    return mPerson;
  }

  @NonNull
  public static FragmentPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defers to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.inflate(inflater, R.layout.fragment_person, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false uses root only to build the tree's
    // layout params.
    return ViewDataBinding.<FragmentPersonBinding>inflateInternal(inflater, R.layout.fragment_person, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPersonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from the XML have no parent to resolve
    // against.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.inflate(inflater, R.layout.fragment_person, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The same path as the four-argument form, with root fixed to null and attachToRoot to false.
    return ViewDataBinding.<FragmentPersonBinding>inflateInternal(inflater, R.layout.fragment_person, null, false, component);
  }

  /**
   * view must be the root of a fragment_person layout, not a child of it.
   */
  public static FragmentPersonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentPersonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because bind is asked for R.layout.fragment_person, the layout this class
    // stands for.
    return (FragmentPersonBinding)bind(component, view, R.layout.fragment_person);
  }
}
