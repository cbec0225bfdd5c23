/*
 * Holds typed handles for the custom capture layout: the included title binding, a CameraX
 * PreviewView, a ViewfinderView from the com.king.zxing library and two image views. It also
 * provides static inflate and bind entry points, all of which resolve
 * R.layout.activity_custom_capture through ViewDataBinding. The layout declares no variables, so
 * there is no setter, and callers use the public fields directly once they have an instance.
 */
package com.valrarel.xiaotuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.king.zxing.ViewfinderView;
import com.valrarel.xiaotuan.R;

/**
 * Left abstract so the subclass can map layout slots to these five fields and pass them to the
 * constructor.
 */
public abstract class ActivityCustomCaptureBinding extends ViewDataBinding {
  @NonNull
  public final NormalLayoutTitleBinding include;

  @NonNull
  public final ImageView ivAlbum;

  @NonNull
  public final ImageView ivFlash;

  /**
   * Displays the camera preview, and ViewfinderView is drawn alongside it.
   */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final ViewfinderView viewfinderView;

  /**
   * The subclass passes 1 for _localFieldCount, covering only the included title binding.
   */
  protected ActivityCustomCaptureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NormalLayoutTitleBinding include, ImageView ivAlbum, ImageView ivFlash,
      PreviewView previewView, ViewfinderView viewfinderView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.ivAlbum = ivAlbum;
    this.ivFlash = ivFlash;
    this.previewView = previewView;
    this.viewfinderView = viewfinderView;
  }

  /**
   * The non-deprecated overloads fill in DataBindingUtil's default component and delegate to the
   * forms that take an Object component.
   */
  @NonNull
  public static ActivityCustomCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityCustomCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomCaptureBinding>inflateInternal(inflater, R.layout.activity_custom_capture, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCustomCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityCustomCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attachment mean the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ActivityCustomCaptureBinding>inflateInternal(inflater, R.layout.activity_custom_capture, null, false, component);
  }

  /**
   * For a view that was already inflated from this layout.
   */
  public static ActivityCustomCaptureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityCustomCaptureBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityCustomCaptureBinding)bind(component, view, R.layout.activity_custom_capture);
  }
}
