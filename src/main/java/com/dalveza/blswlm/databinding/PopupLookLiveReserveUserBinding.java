/*
 * Gives typed access to the same four views as the join-user popup binding (close ImageView,
 * LoadingLayout, SmartRefreshLayout and RecyclerView), but for the popup_look_live_reserve_user
 * layout. inflate builds the layout and bind wraps one already inflated. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated ones. Each path reaches
 * ViewDataBinding's inflateInternal or bind with this layout id, which returns the concrete
 * binding that fills the four fields.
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

public abstract class PopupLookLiveReserveUserBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The arguments are in alphabetical order. The concrete binding supplies them from slots 1, 2, 4
   * and 3, so reordering them would cast the wrong view or fail with a ClassCastException.
   */
  protected PopupLookLiveReserveUserBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, LoadingLayout loadingLayout, RecyclerView recycler,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.loadingLayout = loadingLayout;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static PopupLookLiveReserveUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupLookLiveReserveUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // LayoutInflater uses a non-null root only for layout params when attachToRoot is false, and
    // the view is left unattached.
    return ViewDataBinding.<PopupLookLiveReserveUserBinding>inflateInternal(inflater, R.layout.popup_look_live_reserve_user, root, attachToRoot, component);
  }

  @NonNull
  public static PopupLookLiveReserveUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupLookLiveReserveUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root element's layout params are not resolved against any
    // container.
    return ViewDataBinding.<PopupLookLiveReserveUserBinding>inflateInternal(inflater, R.layout.popup_look_live_reserve_user, null, false, component);
  }

  public static PopupLookLiveReserveUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupLookLiveReserveUserBinding bind(@NonNull View view, @Nullable Object component) {
    // bind picks the binding class by this layout id, so the cast holds only for a view inflated
    // from popup_look_live_reserve_user.
    return (PopupLookLiveReserveUserBinding)bind(component, view, R.layout.popup_look_live_reserve_user);
  }
}
