/*
 * Wraps popup_course_category_choose, whose only named view is the RecyclerView exposed as
 * recycler. Callers get the binding by inflating the layout with one of the inflate overloads or
 * by calling bind on a view inflated from it. The overloads without a component pass the library
 * default on to the deprecated versions. The data binding library then creates the concrete
 * subclass mapped to this layout id, and that subclass sets recycler.
 */
package com.dalveza.blswlm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveza.blswlm.R;

public abstract class PopupCourseCategoryChooseBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  protected PopupCourseCategoryChooseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recycler) {
    // ViewDataBinding must be set up before recycler is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
  }

  @NonNull
  public static PopupCourseCategoryChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true inserts the list into root. A null root drops the XML layout params of the
    // root element.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupCourseCategoryChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.popup_course_category_choose and returns its binding.
    return ViewDataBinding.<PopupCourseCategoryChooseBinding>inflateInternal(inflater, R.layout.popup_course_category_choose, root, attachToRoot, component);
  }

  @NonNull
  public static PopupCourseCategoryChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupCourseCategoryChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result has no parent; the caller attaches getRoot() itself.
    return ViewDataBinding.<PopupCourseCategoryChooseBinding>inflateInternal(inflater, R.layout.popup_course_category_choose, null, false, component);
  }

  public static PopupCourseCategoryChooseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupCourseCategoryChooseBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from popup_course_category_choose, because the binding is found by that
    // layout id.
    return (PopupCourseCategoryChooseBinding)bind(component, view, R.layout.popup_course_category_choose);
  }
}
