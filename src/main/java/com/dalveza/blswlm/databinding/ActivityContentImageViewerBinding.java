/*
 * Declares the three view handles of the content image viewer: a view pager, a button bar and a
 * share text view. A subclass supplies them once through the protected constructor. The static
 * factories create instances by inflating the content image viewer layout or by binding a view
 * already inflated from it, using the default component unless one is given.
 */
package com.dalveza.blswlm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalveza.blswlm.R;

public abstract class ActivityContentImageViewerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttonBar;

  @NonNull
  public final ViewPager imageViewer;

  @NonNull
  public final TextView share;

  /**
   * Stores the views as passed, and _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ActivityContentImageViewerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout buttonBar, ViewPager imageViewer, TextView share) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBar = buttonBar;
    this.imageViewer = imageViewer;
    this.share = share;
  }

  /**
   * Inflates under root, and the binding's root view is added to root only when attachToRoot is
   * true.
   */
  @NonNull
  public static ActivityContentImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContentImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityContentImageViewerBinding>inflateInternal(inflater, R.layout.activity_content_image_viewer, root, attachToRoot, component);
  }

  /**
   * No parent is used, so the caller decides where the returned root view goes.
   */
  @NonNull
  public static ActivityContentImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContentImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityContentImageViewerBinding>inflateInternal(inflater, R.layout.activity_content_image_viewer, null, false, component);
  }

  public static ActivityContentImageViewerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated. The cast to this type requires the view to have been inflated from the content
   * image viewer layout.
   */
  @Deprecated
  public static ActivityContentImageViewerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityContentImageViewerBinding)bind(component, view, R.layout.activity_content_image_viewer);
  }
}
