/*
 * Gives typed access to the views of the activity_guide_page layout and creates that binding
 * either by inflating the layout or by attaching to a root view that is already inflated. Each
 * inflate overload that takes no component fills in DataBindingUtil.getDefaultComponent() and
 * hands off to an overload that does take one. Those overloads call
 * ViewDataBinding.inflateInternal with R.layout.activity_guide_page. The bind pair follows the
 * same pattern for an existing view. The view references arrive through the protected constructor
 * from ActivityGuidePageBindingImpl and are stored in final fields.
 */
package com.valrarel.xiaotuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valrarel.xiaotuan.R;
import com.youth.banner.Banner;

/**
 * Holds the views of activity_guide_page. curPage, btGoHome and tvMark start gone; the screens
 * show the one they need.
 */
public abstract class ActivityGuidePageBinding extends ViewDataBinding {
  /**
   * Banner from the com.youth.banner library; like every field here it is assigned once in the
   * constructor.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final Button btGoHome;

  @NonNull
  public final TextView curPage;

  @NonNull
  public final TextView tvMark;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the subclass passes 0 because this layout
   * observes no fields.
   */
  protected ActivityGuidePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, Button btGoHome, TextView curPage, TextView tvMark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.btGoHome = btGoHome;
    this.curPage = curPage;
    this.tvMark = tvMark;
  }

  /**
   * Same result as the four-argument form called with the default component.
   */
  @NonNull
  public static ActivityGuidePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.inflate(inflater, R.layout.activity_guide_page, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityGuidePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_guide_page into root and adds the result to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityGuidePageBinding>inflateInternal(inflater, R.layout.activity_guide_page, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGuidePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, which inflates with a null parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.inflate(inflater, R.layout.activity_guide_page, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityGuidePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns the layout unattached, so the caller must add
    // the root view somewhere itself.
    return ViewDataBinding.<ActivityGuidePageBinding>inflateInternal(inflater, R.layout.activity_guide_page, null, false, component);
  }

  /**
   * view must be the root of a activity_guide_page layout, not a child of it.
   */
  public static ActivityGuidePageBinding bind(@NonNull View view) {
    // Uses the default component, just as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityGuidePageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding class to build; the cast holds only
    // if view really is the root of this layout.
    return (ActivityGuidePageBinding)bind(component, view, R.layout.activity_guide_page);
  }
}
