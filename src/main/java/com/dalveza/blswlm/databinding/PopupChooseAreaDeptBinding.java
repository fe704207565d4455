/*
 * Gives typed access to the views of the popup_choose_area_dept layout through seven public final
 * fields: a divider view, a close image, four RecyclerView lists and a confirm text view. Callers
 * get an instance in one of two ways: by inflating the layout with an inflate overload, or by
 * wrapping an already inflated view with bind. The overloads without a component argument pass the
 * library's default component to the deprecated overloads. Every path ends in the data binding
 * library building the concrete subclass it maps to this layout id, which fills these fields.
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

public abstract class PopupChooseAreaDeptBinding extends ViewDataBinding {
  @NonNull
  public final View dictLine;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvCity;

  @NonNull
  public final RecyclerView rvDept;

  @NonNull
  public final RecyclerView rvDict;

  @NonNull
  public final RecyclerView rvProvince;

  @NonNull
  public final TextView tvSure;

  protected PopupChooseAreaDeptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dictLine, ImageView ivClose, RecyclerView rvCity, RecyclerView rvDept,
      RecyclerView rvDict, RecyclerView rvProvince, TextView tvSure) {
    // The base constructor must run first, so the view fields are assigned only after the
    // component, root and local field count reach ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.dictLine = dictLine;
    this.ivClose = ivClose;
    this.rvCity = rvCity;
    this.rvDept = rvDept;
    this.rvDict = rvDict;
    this.rvProvince = rvProvince;
    this.tvSure = tvSure;
  }

  @NonNull
  public static PopupChooseAreaDeptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root. With a null root the root
    // element's XML layout params are not applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupChooseAreaDeptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.popup_choose_area_dept and returns the binding created for
    // that layout, cast to this type.
    return ViewDataBinding.<PopupChooseAreaDeptBinding>inflateInternal(inflater, R.layout.popup_choose_area_dept, root, attachToRoot, component);
  }

  @NonNull
  public static PopupChooseAreaDeptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupChooseAreaDeptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add getRoot() to a container
    // itself.
    return ViewDataBinding.<PopupChooseAreaDeptBinding>inflateInternal(inflater, R.layout.popup_choose_area_dept, null, false, component);
  }

  public static PopupChooseAreaDeptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupChooseAreaDeptBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from popup_choose_area_dept, because the lookup is keyed on that layout
    // id before the cast.
    return (PopupChooseAreaDeptBinding)bind(component, view, R.layout.popup_choose_area_dept);
  }
}
