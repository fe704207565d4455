/*
 * Exposes the camera preview container, title bar and tip text of the activity_face_living layout
 * as public final fields. It also provides static helpers that inflate that layout or bind to an
 * existing root. The overloads without a component fetch DataBindingUtil's default component and
 * delegate, so every route reaches inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_face_living.
 */
package com.dalveza.blswlm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.title.TitleBarView;
import com.dalveza.blswlm.R;

public abstract class ActivityFaceLivingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flCameraPreview;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvFaceTip;

  /**
   * Receives views that the subclass has already located and cast. The field count is forwarded so
   * ViewDataBinding can size its observable-field tracking.
   */
  protected ActivityFaceLivingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flCameraPreview, TitleBarView titleBar, TextView tvFaceTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flCameraPreview = flCameraPreview;
    this.titleBar = titleBar;
    this.tvFaceTip = tvFaceTip;
  }

  @NonNull
  public static ActivityFaceLivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFaceLivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether root becomes the parent of the inflated view or only lends it
    // layout parameters.
    return ViewDataBinding.<ActivityFaceLivingBinding>inflateInternal(inflater, R.layout.activity_face_living, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFaceLivingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFaceLivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned view is detached and carries no parent-derived
    // layout params.
    return ViewDataBinding.<ActivityFaceLivingBinding>inflateInternal(inflater, R.layout.activity_face_living, null, false, component);
  }

  public static ActivityFaceLivingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFaceLivingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_face_living, because the layout
    // id selects which binding the library creates.
    return (ActivityFaceLivingBinding)bind(component, view, R.layout.activity_face_living);
  }
}
