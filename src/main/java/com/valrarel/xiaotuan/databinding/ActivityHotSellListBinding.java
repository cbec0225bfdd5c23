/*
 * Holds typed references to the views of the activity_hot_sell_list layout: two image views, four
 * text views, a MagicIndicator and a ViewPager. It has no bound variables. The static inflate and
 * bind methods hand the work to ViewDataBinding, which creates the concrete binding for the layout
 * id and fills these fields through the protected constructor.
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
import androidx.viewpager.widget.ViewPager;

import com.valrarel.xiaotuan.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityHotSellListBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ImageView normalTitleBack;

  @NonNull
  public final TextView tvGlobalList;

  @NonNull
  public final TextView tvGlobalListEng;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvMzList;

  @NonNull
  public final ImageView viewHot;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Stores each view as given; the concrete class passes 0 for _localFieldCount because nothing is
   * observed.
   */
  protected ActivityHotSellListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator magicIndicator, ImageView normalTitleBack, TextView tvGlobalList,
      TextView tvGlobalListEng, TextView tvMsg, TextView tvMzList, ImageView viewHot,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magicIndicator = magicIndicator;
    this.normalTitleBack = normalTitleBack;
    this.tvGlobalList = tvGlobalList;
    this.tvGlobalListEng = tvGlobalListEng;
    this.tvMsg = tvMsg;
    this.tvMzList = tvMzList;
    this.viewHot = viewHot;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityHotSellListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHotSellListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root and attaches only when attachToRoot is true; a non-null root still
    // supplies layout params when not attached.
    return ViewDataBinding.<ActivityHotSellListBinding>inflateInternal(inflater, R.layout.activity_hot_sell_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHotSellListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHotSellListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHotSellListBinding>inflateInternal(inflater, R.layout.activity_hot_sell_list, null, false, component);
  }

  public static ActivityHotSellListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHotSellListBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout; the cast relies on the
    // layout id mapping to this class.
    return (ActivityHotSellListBinding)bind(component, view, R.layout.activity_hot_sell_list);
  }
}
