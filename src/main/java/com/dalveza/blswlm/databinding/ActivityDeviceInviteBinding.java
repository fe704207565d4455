/*
 * Typed handle on the activity_device_invite layout, exposing an action grid, a QR code image and
 * the title bar by id. Inflation and binding go through ViewDataBinding keyed by
 * R.layout.activity_device_invite, and the result is cast to this type. Forms without a component
 * use DataBindingUtil's default.
 */
package com.dalveza.blswlm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.title.TitleBarView;
import com.dalveza.blswlm.R;

public abstract class ActivityDeviceInviteBinding extends ViewDataBinding {
  @NonNull
  public final GridView gvInviteAction;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * Views arrive in field-name order; callers must keep that order, since nothing checks it at run
   * time.
   */
  protected ActivityDeviceInviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GridView gvInviteAction, ImageView ivQrCode, TitleBarView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gvInviteAction = gvInviteAction;
    this.ivQrCode = ivQrCode;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityDeviceInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root.
    return ViewDataBinding.<ActivityDeviceInviteBinding>inflateInternal(inflater, R.layout.activity_device_invite, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the inflated root detached and without parent layout params.
    return ViewDataBinding.<ActivityDeviceInviteBinding>inflateInternal(inflater, R.layout.activity_device_invite, null, false, component);
  }

  public static ActivityDeviceInviteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceInviteBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for the root view of this layout; other views fail the cast or the lookup.
    return (ActivityDeviceInviteBinding)bind(component, view, R.layout.activity_device_invite);
  }
}
