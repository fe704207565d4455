/*
 * Typed handle on the activity_course_category layout, holding the category grid, the
 * LoadingLayout and the title bar found by id. Inflating and binding all route through
 * ViewDataBinding with R.layout.activity_course_category, and the cast result is the subclass
 * registered for that layout. The overloads without a component fill in DataBindingUtil's default
 * component.
 */
package com.dalveza.blswlm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.title.TitleBarView;
import com.belratro.common.widget.LoadingLayout;
import com.dalveza.blswlm.R;

public abstract class ActivityCourseCategoryBinding extends ViewDataBinding {
  @NonNull
  public final GridView gvCourseCategory;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * Arguments arrive in field-name order, not layout order; subclasses must match this order,
   * since a wrong order compiles whenever types agree.
   */
  protected ActivityCourseCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GridView gvCourseCategory, LoadingLayout loadingLayout,
      TitleBarView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gvCourseCategory = gvCourseCategory;
    this.loadingLayout = loadingLayout;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityCourseCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and otherwise behaves like the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns a binding whose root is attached to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityCourseCategoryBinding>inflateInternal(inflater, R.layout.activity_course_category, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCourseCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the inflated root gets no parent layout params and stays detached.
    return ViewDataBinding.<ActivityCourseCategoryBinding>inflateInternal(inflater, R.layout.activity_course_category, null, false, component);
  }

  public static ActivityCourseCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCourseCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on the root view of this layout; any other view makes the cast or lookup fail.
    return (ActivityCourseCategoryBinding)bind(component, view, R.layout.activity_course_category);
  }
}
