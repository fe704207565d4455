/*
 * Exposes three views of popup_course_category_choose3 as public final fields: a LoadingLayout,
 * the tvSure text view and a DWebView. A caller either inflates the layout through an inflate
 * overload or binds a view inflated from it earlier. The overloads without a component forward
 * with the default component to the deprecated versions. The data binding library then builds the
 * concrete subclass registered for this layout id and returns it under this type. It differs from
 * popup_course_category_choose2 by the extra tvSure field.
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

import com.belratro.common.widget.LoadingLayout;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.web.DWebView;

public abstract class PopupCourseCategoryChoose3Binding extends ViewDataBinding {
  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final DWebView webView;

  protected PopupCourseCategoryChoose3Binding(Object _bindingComponent, View _root,
      int _localFieldCount, LoadingLayout loadingLayout, TextView tvSure, DWebView webView) {
    // The base constructor has to run before the three fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingLayout = loadingLayout;
    this.tvSure = tvSure;
    this.webView = webView;
  }

  @NonNull
  public static PopupCourseCategoryChoose3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given its layout params are used. attachToRoot decides whether the tree is also
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupCourseCategoryChoose3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.popup_course_category_choose3 and obtains its binding at the same time.
    return ViewDataBinding.<PopupCourseCategoryChoose3Binding>inflateInternal(inflater, R.layout.popup_course_category_choose3, root, attachToRoot, component);
  }

  @NonNull
  public static PopupCourseCategoryChoose3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupCourseCategoryChoose3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is returned unattached, so callers add getRoot() to a container.
    return ViewDataBinding.<PopupCourseCategoryChoose3Binding>inflateInternal(inflater, R.layout.popup_course_category_choose3, null, false, component);
  }

  public static PopupCourseCategoryChoose3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupCourseCategoryChoose3Binding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from popup_course_category_choose3 yields this binding, since lookup
    // uses that layout id.
    return (PopupCourseCategoryChoose3Binding)bind(component, view, R.layout.popup_course_category_choose3);
  }
}
