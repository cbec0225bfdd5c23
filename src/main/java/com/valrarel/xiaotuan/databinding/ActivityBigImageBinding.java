/*
 * Gives typed access to the views of the activity_big_image layout. Every inflate overload turns
 * the layout into views through ViewDataBinding.inflateInternal, and every bind overload wraps a
 * view tree that already exists. Either way a subclass instance comes back, and its constructor
 * hands the found views to this class. Overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and pass it on.
 */
package com.valrarel.xiaotuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valrarel.xiaotuan.R;

/**
 * Holds the views of activity_big_image: the title include and the image shown full width.
 */
public abstract class ActivityBigImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  /**
   * The title layout's own binding, not a plain view. The subclass registers it as a contained
   * binding and runs its pending bindings during this binding's pass.
   */
  @NonNull
  public final NormalLayoutTitleBinding include;

  /**
   * _localFieldCount is how many observed fields the subclass tracks; for this layout the subclass
   * passes 1, for the include.
   */
  protected ActivityBigImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, NormalLayoutTitleBinding include) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.include = include;
  }

  @NonNull
  public static ActivityBigImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.inflate(inflater, R.layout.activity_big_image, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityBigImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id given here decides which layout is inflated. With attachToRoot true, the new
    // views are also added under root.
    return ViewDataBinding.<ActivityBigImageBinding>inflateInternal(inflater, R.layout.activity_big_image, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBigImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.inflate(inflater, R.layout.activity_big_image, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityBigImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root nothing is attached, and the layout's root element gets no layout
    // parameters from a parent.
    return ViewDataBinding.<ActivityBigImageBinding>inflateInternal(inflater, R.layout.activity_big_image, null, false, component);
  }

  /**
   * view must be the root of a activity_big_image layout, not a child of it.
   */
  public static ActivityBigImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityBigImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is narrowed by a cast to this binding type.
    return (ActivityBigImageBinding)bind(component, view, R.layout.activity_big_image);
  }
}
