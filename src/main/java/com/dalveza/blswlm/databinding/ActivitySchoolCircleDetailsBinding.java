/*
 * Gives typed access to the four id-tagged views of activity_school_circle_details (a
 * LoadingLayout, a RecyclerView, a SmartRefreshLayout and a TitleBarView) and supplies static
 * inflate and bind factories for that layout. Every factory routes to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_school_circle_details, and the library's mapper builds the subclass that
 * locates the views and calls this constructor. Overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent().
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

import com.aries.ui.view.title.TitleBarView;
import com.belratro.common.widget.LoadingLayout;
import com.dalveza.blswlm.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivitySchoolCircleDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * Accepts views in field-name order (loadingLayout, recycler, refreshLayout, titleBar), each
   * marked non-null.
   */
  protected ActivitySchoolCircleDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LoadingLayout loadingLayout, RecyclerView recycler,
      SmartRefreshLayout refreshLayout, TitleBarView titleBar) {
    // _localFieldCount sizes the base class's storage for observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingLayout = loadingLayout;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivitySchoolCircleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so only the inflater, the parent and the attach flag are needed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySchoolCircleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding, not the view; the inflated tree is reached through getRoot().
    return ViewDataBinding.<ActivitySchoolCircleDetailsBinding>inflateInternal(inflater, R.layout.activity_school_circle_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySchoolCircleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySchoolCircleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller places the returned root.
    return ViewDataBinding.<ActivitySchoolCircleDetailsBinding>inflateInternal(inflater, R.layout.activity_school_circle_details, null, false, component);
  }

  public static ActivitySchoolCircleDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySchoolCircleDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of this layout for the mapper to hand back this binding type.
    return (ActivitySchoolCircleDetailsBinding)bind(component, view, R.layout.activity_school_circle_details);
  }
}
