/*
 * Exposes the close icon, confirm text and two lists of the popup_choose_area layout as final
 * fields, and provides static inflate and bind factories for that layout. The overloads without a
 * component argument supply DataBindingUtil's default component. The overloads that take one send
 * R.layout.popup_choose_area to ViewDataBinding.inflateInternal or bind.
 */
package com.dalveza.blswlm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveza.blswlm.R;

/**
 * Abstract; a subclass locates the four views and passes them to the constructor.
 */
public abstract class PopupChooseAreaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvCity;

  @NonNull
  public final RecyclerView rvProvince;

  @NonNull
  public final TextView tvSure;

  /**
   * The views arrive in field-name order: ivClose, rvCity, rvProvince, then tvSure. The local
   * field count goes to the base.
   */
  protected PopupChooseAreaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, RecyclerView rvCity, RecyclerView rvProvince, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rvCity = rvCity;
    this.rvProvince = rvProvince;
    this.tvSure = tvSure;
  }

  @NonNull
  public static PopupChooseAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters; with true, the view is also
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupChooseAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.popup_choose_area and returns the typed binding without a cast.
    return ViewDataBinding.<PopupChooseAreaBinding>inflateInternal(inflater, R.layout.popup_choose_area, root, attachToRoot, component);
  }

  @NonNull
  public static PopupChooseAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the view has no container-derived layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupChooseAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves the inflated view detached.
    return ViewDataBinding.<PopupChooseAreaBinding>inflateInternal(inflater, R.layout.popup_choose_area, null, false, component);
  }

  public static PopupChooseAreaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupChooseAreaBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a popup_choose_area layout, because the lookup uses that layout id
    // before the cast.
    return (PopupChooseAreaBinding)bind(component, view, R.layout.popup_choose_area);
  }
}
