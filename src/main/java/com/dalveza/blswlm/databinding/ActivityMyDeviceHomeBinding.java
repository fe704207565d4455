/*
 * Declares the typed view handles for the activity_my_device_home layout and the static entry
 * points that inflate it or bind an existing view tree. Every inflate and bind overload ends in a
 * ViewDataBinding call keyed by R.layout.activity_my_device_home, which builds the concrete
 * binding and returns it as this type. The overloads without a component fill in DataBindingUtil's
 * default component and delegate to the deprecated ones that take it explicitly.
 */
package com.dalveza.blswlm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aries.ui.view.radius.RadiusTextView;
import com.aries.ui.view.title.TitleBarView;
import com.dalveza.blswlm.R;
import com.belratro.common.widget.LoadingLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views are public final fields set once by the constructor, so callers reach them directly after
 * inflation and they never change.
 */
public abstract class ActivityMyDeviceHomeBinding extends ViewDataBinding {
  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvApplyWatch;

  @NonNull
  public final RadiusTextView tvInvite;

  @NonNull
  public final TextView tvInviteRecord;

  /**
   * The views arrive in alphabetical field order, not layout order; the subclass must pass them in
   * exactly this order, and because tvApplyWatch and tvInviteRecord share the TextView type,
   * swapping them would still compile while putting each view in the wrong field.
   */
  protected ActivityMyDeviceHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingLayout loadingLayout, RecyclerView recycler, SmartRefreshLayout refreshLayout,
      TitleBarView titleBar, TextView tvApplyWatch, RadiusTextView tvInvite,
      TextView tvInviteRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingLayout = loadingLayout;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.tvApplyWatch = tvApplyWatch;
    this.tvInvite = tvInvite;
    this.tvInviteRecord = tvInviteRecord;
  }

  @NonNull
  public static ActivityMyDeviceHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was set on DataBindingUtil, or null if none was.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyDeviceHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<ActivityMyDeviceHomeBinding>inflateInternal(inflater, R.layout.activity_my_device_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyDeviceHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyDeviceHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout parameters from a container and
    // stays detached.
    return ViewDataBinding.<ActivityMyDeviceHomeBinding>inflateInternal(inflater, R.layout.activity_my_device_home, null, false, component);
  }

  public static ActivityMyDeviceHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyDeviceHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_my_device_home.
    return (ActivityMyDeviceHomeBinding)bind(component, view, R.layout.activity_my_device_home);
  }
}
