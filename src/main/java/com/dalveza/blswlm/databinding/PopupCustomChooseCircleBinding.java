/*
 * Gives typed access to three views of the popup_custom_choose_circle layout: a LoadingLayout, a
 * cancel TextView and the RecyclerView vrvCircleList. inflate builds the layout and bind wraps an
 * existing view. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated ones that take it. Every path reaches ViewDataBinding's inflateInternal or bind with
 * this layout id, and those return the concrete binding that sets the three final fields.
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

import com.belratro.common.widget.LoadingLayout;
import com.dalveza.blswlm.R;

public abstract class PopupCustomChooseCircleBinding extends ViewDataBinding {
  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final TextView tvPopupCancel;

  @NonNull
  public final RecyclerView vrvCircleList;

  /**
   * The concrete binding passes the views in this parameter order, which is not their slot order
   * in its bindings array (loadingLayout 1, vrvCircleList 2, tvPopupCancel 3). Swapping arguments
   * would fail with a ClassCastException or put a view in the wrong field.
   */
  protected PopupCustomChooseCircleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LoadingLayout loadingLayout, TextView tvPopupCancel,
      RecyclerView vrvCircleList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingLayout = loadingLayout;
    this.tvPopupCancel = tvPopupCancel;
    this.vrvCircleList = vrvCircleList;
  }

  @NonNull
  public static PopupCustomChooseCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupCustomChooseCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is false, LayoutInflater uses root only for layout
    // params and leaves the view unattached.
    return ViewDataBinding.<PopupCustomChooseCircleBinding>inflateInternal(inflater, R.layout.popup_custom_choose_circle, root, attachToRoot, component);
  }

  @NonNull
  public static PopupCustomChooseCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupCustomChooseCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the root element's layout params are not resolved against a
    // container.
    return ViewDataBinding.<PopupCustomChooseCircleBinding>inflateInternal(inflater, R.layout.popup_custom_choose_circle, null, false, component);
  }

  public static PopupCustomChooseCircleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupCustomChooseCircleBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding class is chosen by this layout id, so the cast holds only for a view inflated
    // from popup_custom_choose_circle.
    return (PopupCustomChooseCircleBinding)bind(component, view, R.layout.popup_custom_choose_circle);
  }
}
