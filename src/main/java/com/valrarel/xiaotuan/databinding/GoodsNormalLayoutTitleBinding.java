/*
 * Gives typed access to the four views of the goods tab header layout and creates that binding
 * from a LayoutInflater or an existing root view. The constructor stores each view once, in final
 * fields, and the concrete subclass supplies them. The shorter factory overloads add
 * DataBindingUtil.getDefaultComponent() and defer to the deprecated ones. Those pass
 * R.layout.goods_normal_layout_title to ViewDataBinding.inflateInternal or bind.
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

import com.valrarel.xiaotuan.R;

/**
 * Holds the views of goods_normal_layout_title, the tab header of the goods detail screens.
 */
public abstract class GoodsNormalLayoutTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView normalRight;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvGoods;

  @NonNull
  public final TextView tvRecommend;

  /**
   * Parameters follow the alphabetical order of the field names, not the order in the layout;
   * three of them are TextViews, so passing them in the wrong order still compiles.
   */
  protected GoodsNormalLayoutTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView normalRight, TextView tvDetail, TextView tvGoods, TextView tvRecommend) {
    // _localFieldCount is the number of observable fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.normalRight = normalRight;
    this.tvDetail = tvDetail;
    this.tvGoods = tvGoods;
    this.tvRecommend = tvRecommend;
  }

  @NonNull
  public static GoodsNormalLayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.inflate(inflater, R.layout.goods_normal_layout_title, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static GoodsNormalLayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the tree stays detached.
    return ViewDataBinding.<GoodsNormalLayoutTitleBinding>inflateInternal(inflater, R.layout.goods_normal_layout_title, root, attachToRoot, component);
  }

  @NonNull
  public static GoodsNormalLayoutTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.inflate(inflater, R.layout.goods_normal_layout_title, null, false, component)
   */
  @NonNull
  @Deprecated
  public static GoodsNormalLayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the header root's layout params in the XML have nothing to resolve against.
    return ViewDataBinding.<GoodsNormalLayoutTitleBinding>inflateInternal(inflater, R.layout.goods_normal_layout_title, null, false, component);
  }

  /**
   * view must be the root of a goods_normal_layout_title layout, not a child of it.
   */
  public static GoodsNormalLayoutTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static GoodsNormalLayoutTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on bind being asked for this layout's id.
    return (GoodsNormalLayoutTitleBinding)bind(component, view, R.layout.goods_normal_layout_title);
  }
}
