/*
 * Gives typed access to the search screen's views: an EditText, an ImageView, a RecyclerView, two
 * ChipGroups and two TextViews. Every field is final and is set once, when the concrete subclass
 * calls the protected constructor. The inflate and bind methods come in pairs. The overload
 * without a component passes DataBindingUtil's default component to the deprecated overload, which
 * hands this layout's id to the base class.
 */
package com.valrarel.xiaotuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.valrarel.xiaotuan.R;

/**
 * Holds the views of activity_search. The two ChipGroups wrap the keyword views the screen adds
 * to them.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivDeleteRecent;

  @NonNull
  public final RecyclerView rvCommon;

  @NonNull
  public final ChipGroup searchListHotContainer;

  @NonNull
  public final ChipGroup searchListRecentContainer;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvSearch;

  /**
   * The arguments are sorted by field name, not by layout order. The subclass casts each one from
   * its array slot, so swapping two of the same type, such as the ChipGroups or the TextViews,
   * would still compile but bind the wrong view.
   */
  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, ImageView ivDeleteRecent, RecyclerView rvCommon,
      ChipGroup searchListHotContainer, ChipGroup searchListRecentContainer, TextView tvChange,
      TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivDeleteRecent = ivDeleteRecent;
    this.rvCommon = rvCommon;
    this.searchListHotContainer = searchListHotContainer;
    this.searchListRecentContainer = searchListRecentContainer;
    this.tvChange = tvChange;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root. When it is false, root only
    // supplies the layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.inflate(inflater, R.layout.activity_search, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout's root params are not applied and the caller must attach
    // getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.inflate(inflater, R.layout.activity_search, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the inflated tree is never attached here, whatever component is
    // given.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  /**
   * view must be the root of a activity_search layout, not a child of it.
   */
  public static ActivitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
