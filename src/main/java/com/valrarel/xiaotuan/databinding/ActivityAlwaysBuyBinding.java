/*
 * Exposes the seven fields of the activity_always_buy layout: an included title-bar binding, a
 * RecyclerView, three TextViews and two plain Views. Static inflate and bind overloads let a
 * caller create the binding from a LayoutInflater or attach it to a view already inflated from
 * this layout. Those without a component argument fetch DataBindingUtil's default component and
 * delegate to the overload that takes one.
 */
package com.valrarel.xiaotuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valrarel.xiaotuan.R;

public abstract class ActivityAlwaysBuyBinding extends ViewDataBinding {
  /**
   * Child binding for the included title layout, not a view; the title bar's views are reached
   * through it.
   */
  @NonNull
  public final NormalLayoutTitleBinding include;

  @NonNull
  public final RecyclerView rvAlwaysBuy;

  @NonNull
  public final TextView tvAlways;

  @NonNull
  public final TextView tvDown;

  @NonNull
  public final TextView tvHave;

  /**
   * Typed only as View, so any subclass-specific calls need a cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewTop;

  /**
   * Argument order pairs with the array slots the subclass casts; for example, tvAlways, tvDown
   * and tvHave come from slots 4, 5 and 3, so reordering parameters silently mismatches views.
   */
  protected ActivityAlwaysBuyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NormalLayoutTitleBinding include, RecyclerView rvAlwaysBuy, TextView tvAlways,
      TextView tvDown, TextView tvHave, View view, View viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.rvAlwaysBuy = rvAlwaysBuy;
    this.tvAlways = tvAlways;
    this.tvDown = tvDown;
    this.tvHave = tvHave;
    this.view = view;
    this.viewTop = viewTop;
  }

  public static ActivityAlwaysBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.inflate(inflater, R.layout.activity_always_buy, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAlwaysBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is the only input tying this overload to activity_always_buy; root and
    // attachToRoot pass straight through.
    return ViewDataBinding.<ActivityAlwaysBuyBinding>inflateInternal(inflater, R.layout.activity_always_buy, root, attachToRoot, component);
  }

  public static ActivityAlwaysBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.inflate(inflater, R.layout.activity_always_buy, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAlwaysBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityAlwaysBuyBinding>inflateInternal(inflater, R.layout.activity_always_buy, null, false, component);
  }

  public static ActivityAlwaysBuyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityAlwaysBuyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base result; the view must come from activity_always_buy for the lookup
    // to match.
    return (ActivityAlwaysBuyBinding)bind(component, view, R.layout.activity_always_buy);
  }
}
