/*
 * Gives typed access to four views of the popup_look_live_join_user layout: a close ImageView, a
 * LoadingLayout, a SmartRefreshLayout and the RecyclerView it wraps. The static inflate methods
 * create the layout and bind attaches to an inflated view. The overloads without a component
 * supply DataBindingUtil's default component to the deprecated overloads. All of them reach
 * ViewDataBinding's inflateInternal or bind with this layout id, which returns the concrete
 * binding that sets the four fields.
 */
package com.dalveza.blswlm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belratro.common.widget.LoadingLayout;
import com.dalveza.blswlm.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class PopupLookLiveJoinUserBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The parameters are in alphabetical order. The concrete binding reads them from array slots 1,
   * 2, 4 and 3, so a swapped argument fails with a ClassCastException or puts a view in the wrong
   * field.
   */
  protected PopupLookLiveJoinUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, LoadingLayout loadingLayout, RecyclerView recycler,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.loadingLayout = loadingLayout;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static PopupLookLiveJoinUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupLookLiveJoinUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Following LayoutInflater, a non-null root with attachToRoot false supplies only layout
    // params, and the returned view is not added to it.
    return ViewDataBinding.<PopupLookLiveJoinUserBinding>inflateInternal(inflater, R.layout.popup_look_live_join_user, root, attachToRoot, component);
  }

  @NonNull
  public static PopupLookLiveJoinUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupLookLiveJoinUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root element's layout params stay unresolved against any
    // container.
    return ViewDataBinding.<PopupLookLiveJoinUserBinding>inflateInternal(inflater, R.layout.popup_look_live_join_user, null, false, component);
  }

  public static PopupLookLiveJoinUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupLookLiveJoinUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from popup_live_join_user's layout,
    // popup_look_live_join_user, because bind selects the binding class by this id.
    return (PopupLookLiveJoinUserBinding)bind(component, view, R.layout.popup_look_live_join_user);
  }
}
