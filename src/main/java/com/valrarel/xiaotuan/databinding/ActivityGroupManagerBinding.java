/*
 * Keeps one final reference to each of the eight views of activity_group_manager that carry an id;
 * the subclass constructor hands them in. Inflate overloads build the layout through
 * ViewDataBinding.inflateInternal, and bind overloads attach to a tree that already exists. Any
 * overload called without a component substitutes DataBindingUtil.getDefaultComponent(). The
 * subclass passes 0 as the observed-field count, since this layout has no include and no
 * variables.
 */
package com.valrarel.xiaotuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valrarel.xiaotuan.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the views of activity_group_manager. smartLayout wraps the whole page, so a pull
 * refreshes the earnings figures.
 */
public abstract class ActivityGroupManagerBinding extends ViewDataBinding {
  /**
   * CircleImageView is still an ImageView, so the usual image setters apply.
   */
  @NonNull
  public final CircleImageView circlePerson;

  @NonNull
  public final ImageView ivShare;

  /**
   * The list needs a layout manager and an adapter set by the caller before it shows any items.
   */
  @NonNull
  public final RecyclerView mangeList;

  /**
   * The subclass reads it from binding slot 1, the first slot after the root LinearLayout.
   */
  @NonNull
  public final SmartRefreshLayout smartLayout;

  /**
   * tvForecastEarnings, tvName, tvOrder and tvTurnover are all TextView, so only their ids set
   * them apart; the subclass takes them from slots 5, 3, 7 and 6.
   */
  @NonNull
  public final TextView tvForecastEarnings;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvTurnover;

  /**
   * Views come in field-name order, which differs from slot order. For example, circlePerson is
   * first here but comes from slot 2, and smartLayout is fourth but comes from slot 1.
   */
  protected ActivityGroupManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView circlePerson, ImageView ivShare, RecyclerView mangeList,
      SmartRefreshLayout smartLayout, TextView tvForecastEarnings, TextView tvName,
      TextView tvOrder, TextView tvTurnover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circlePerson = circlePerson;
    this.ivShare = ivShare;
    this.mangeList = mangeList;
    this.smartLayout = smartLayout;
    this.tvForecastEarnings = tvForecastEarnings;
    this.tvName = tvName;
    this.tvOrder = tvOrder;
    this.tvTurnover = tvTurnover;
  }

  @NonNull
  public static ActivityGroupManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.inflate(inflater, R.layout.activity_group_manager, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityGroupManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGroupManagerBinding>inflateInternal(inflater, R.layout.activity_group_manager, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGroupManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.inflate(inflater, R.layout.activity_group_manager, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityGroupManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGroupManagerBinding>inflateInternal(inflater, R.layout.activity_group_manager, null, false, component);
  }

  /**
   * view must be the root of a activity_group_manager layout, not a child of it.
   */
  public static ActivityGroupManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityGroupManagerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGroupManagerBinding)bind(component, view, R.layout.activity_group_manager);
  }
}
