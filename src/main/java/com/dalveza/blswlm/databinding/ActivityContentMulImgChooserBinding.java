/*
 * Typed handle on the activity_content_mul_img_chooser layout. It keeps final references to the
 * grid, title bar and text view that carry ids, and its static factories either inflate that
 * layout or wrap a view that is already inflated. Every path ends in a ViewDataBinding lookup
 * keyed by R.layout.activity_content_mul_img_chooser, which picks the concrete binding class that
 * is returned.
 */
package com.dalveza.blswlm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.title.TitleBarView;
import com.dalveza.blswlm.R;

public abstract class ActivityContentMulImgChooserBinding extends ViewDataBinding {
  @NonNull
  public final GridView gvImages;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvSend;

  /**
   * Only subclasses call this, passing views already resolved from the inflated tree;
   * _localFieldCount goes straight to ViewDataBinding.
   */
  protected ActivityContentMulImgChooserBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GridView gvImages, TitleBarView titleBar, TextView tvSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gvImages = gvImages;
    this.titleBar = titleBar;
    this.tvSend = tvSend;
  }

  @NonNull
  public static ActivityContentMulImgChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component held by DataBindingUtil, so callers that never set one need
    // not pass it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContentMulImgChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which layout to inflate and which binding to build;
    // attachToRoot decides whether the new tree is added to root.
    return ViewDataBinding.<ActivityContentMulImgChooserBinding>inflateInternal(inflater, R.layout.activity_content_mul_img_chooser, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityContentMulImgChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContentMulImgChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return the tree detached, so the layout's root is inflated without
    // parent layout params.
    return ViewDataBinding.<ActivityContentMulImgChooserBinding>inflateInternal(inflater, R.layout.activity_content_mul_img_chooser, null, false, component);
  }

  public static ActivityContentMulImgChooserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContentMulImgChooserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when view is the root of this same layout, because the lookup is made by
    // that layout id.
    return (ActivityContentMulImgChooserBinding)bind(component, view, R.layout.activity_content_mul_img_chooser);
  }
}
