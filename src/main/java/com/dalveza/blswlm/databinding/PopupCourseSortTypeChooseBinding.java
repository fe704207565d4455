/*
 * Gives typed access to the views of the popup_course_sort_type_choose layout, whose only exposed
 * view is the RecyclerView in recycler. The static inflate methods build the layout from scratch,
 * and bind wraps a view that is already inflated. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads that take one. Both paths end in
 * ViewDataBinding's inflateInternal or bind, called with this layout id, which return the concrete
 * binding that fills the field.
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

public abstract class PopupCourseSortTypeChooseBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  /**
   * Called by the concrete binding once the view tree is mapped. Because the field is final and
   * marked non-null, recycler must already be the RecyclerView found in the layout.
   */
  protected PopupCourseSortTypeChooseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
  }

  @NonNull
  public static PopupCourseSortTypeChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupCourseSortTypeChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This follows LayoutInflater's rules: with attachToRoot false and a non-null root, root only
    // supplies layout params and the new view is not added to it.
    return ViewDataBinding.<PopupCourseSortTypeChooseBinding>inflateInternal(inflater, R.layout.popup_course_sort_type_choose, root, attachToRoot, component);
  }

  @NonNull
  public static PopupCourseSortTypeChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupCourseSortTypeChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root element's layout params are not resolved against any
    // container.
    return ViewDataBinding.<PopupCourseSortTypeChooseBinding>inflateInternal(inflater, R.layout.popup_course_sort_type_choose, null, false, component);
  }

  public static PopupCourseSortTypeChooseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupCourseSortTypeChooseBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the cast holds only for a view inflated from
    // popup_course_sort_type_choose.
    return (PopupCourseSortTypeChooseBinding)bind(component, view, R.layout.popup_course_sort_type_choose);
  }
}
