/*
 * Binding type for the popup_select_area layout that exposes its title TextView and three
 * RecyclerViews as public final fields. Every static inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.popup_select_area, and the overloads
 * without a component pass DataBindingUtil's default component. The fields are assigned only in
 * the protected constructor, which a concrete subclass calls with views it has already found in
 * the inflated tree.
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

import com.dalveza.blswlm.R;

public abstract class PopupSelectAreaBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvCity;

  @NonNull
  public final RecyclerView rvDistrict;

  @NonNull
  public final RecyclerView rvProvince;

  @NonNull
  public final TextView tvSelectTitle;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and the four views must arrive in this
   * parameter order.
   */
  protected PopupSelectAreaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvCity, RecyclerView rvDistrict, RecyclerView rvProvince,
      TextView tvSelectTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCity = rvCity;
    this.rvDistrict = rvDistrict;
    this.rvProvince = rvProvince;
    this.tvSelectTitle = tvSelectTitle;
  }

  @NonNull
  public static PopupSelectAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so the result matches the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupSelectAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root, and the returned binding wraps
    // that view.
    return ViewDataBinding.<PopupSelectAreaBinding>inflateInternal(inflater, R.layout.popup_select_area, root, attachToRoot, component);
  }

  @NonNull
  public static PopupSelectAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupSelectAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view stays detached and the caller must add it.
    return ViewDataBinding.<PopupSelectAreaBinding>inflateInternal(inflater, R.layout.popup_select_area, null, false, component);
  }

  public static PopupSelectAreaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupSelectAreaBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from popup_select_area; the cast is needed because the base
    // bind returns a plain ViewDataBinding.
    return (PopupSelectAreaBinding)bind(component, view, R.layout.popup_select_area);
  }
}
