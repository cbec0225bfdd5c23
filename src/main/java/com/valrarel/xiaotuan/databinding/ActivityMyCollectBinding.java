/*
 * Holds typed references to the views of the activity_my_collect layout and offers static ways to
 * inflate that layout or attach to a view tree already inflated from it. The constructor only
 * stores the view references it is handed; a concrete subclass finds those views and passes them
 * in. Each inflate or bind overload without a component argument looks up DataBindingUtil's
 * default component and forwards to the overload that takes one. As a result, every path reaches
 * inflateInternal or the library's bind with the same layout id.
 */
package com.valrarel.xiaotuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valrarel.xiaotuan.R;

public abstract class ActivityMyCollectBinding extends ViewDataBinding {
  /**
   * Typed as the included title layout's binding rather than a plain View, so the title's own
   * views and rebinding are reached through this object.
   */
  @NonNull
  public final NormalLayoutTitleBinding include;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RecyclerView rvCollect;

  @NonNull
  public final TextView tvCheckAll;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvNumLeft;

  @NonNull
  public final TextView tvNumRight;

  @NonNull
  public final View view;

  protected ActivityMyCollectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NormalLayoutTitleBinding include, RelativeLayout rlBottom, RecyclerView rvCollect,
      TextView tvCheckAll, TextView tvDelete, TextView tvEdit, TextView tvNum, TextView tvNumLeft,
      TextView tvNumRight, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.rlBottom = rlBottom;
    this.rvCollect = rvCollect;
    this.tvCheckAll = tvCheckAll;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvNum = tvNum;
    this.tvNumLeft = tvNumLeft;
    this.tvNumRight = tvNumRight;
    this.view = view;
  }

  /**
   * When attachToRoot is true the inflated tree is added to root; otherwise root only supplies
   * layout parameters, and a null root gives none.
   */
  @NonNull
  public static ActivityMyCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.valrarel.xiaotuan.R.layout.activity_my_collect, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMyCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its id and returns its binding; the type argument
    // only fixes the return type.
    return ViewDataBinding.<ActivityMyCollectBinding>inflateInternal(inflater, R.layout.activity_my_collect, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the tree comes back detached and without parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.valrarel.xiaotuan.R.layout.activity_my_collect, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMyCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyCollectBinding>inflateInternal(inflater, R.layout.activity_my_collect, null, false, component);
  }

  /**
   * Use on a view whose tree was inflated from activity_my_collect without going through these
   * inflate methods; the default component is supplied.
   */
  public static ActivityMyCollectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityMyCollectBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library choose the matching binding class. The cast holds only when
    // the view really came from this layout.
    return (ActivityMyCollectBinding)bind(component, view, R.layout.activity_my_collect);
  }
}
