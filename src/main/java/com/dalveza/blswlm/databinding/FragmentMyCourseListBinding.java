/*
 * Gives typed access to the three views of the fragment_my_course_list layout: a LoadingLayout, a
 * RecyclerView and a SmartRefreshLayout. Static factories return this abstract type either by
 * inflating that layout or by attaching to a tree already inflated from it. Each inflate overload
 * ends in ViewDataBinding.inflateInternal and each bind overload ends in ViewDataBinding.bind,
 * always with R.layout.fragment_my_course_list. The overloads that take no component pass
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

import com.belratro.common.widget.LoadingLayout;
import com.dalveza.blswlm.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentMyCourseListBinding extends ViewDataBinding {
  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * A subclass must pass the views already cast and in the order loading, recycler, refresh,
   * because each one is stored exactly as given and never reassigned.
   */
  protected FragmentMyCourseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingLayout loadingLayout, RecyclerView recycler, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingLayout = loadingLayout;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
  }

  /**
   * With attachToRoot true the new tree is added to root. With false, root only supplies layout
   * parameters for the top view.
   */
  @NonNull
  public static FragmentMyCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyCourseListBinding>inflateInternal(inflater, R.layout.fragment_my_course_list, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the top view's layout_ attributes are not turned into layout parameters
   * until the view is added to a container.
   */
  @NonNull
  public static FragmentMyCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyCourseListBinding>inflateInternal(inflater, R.layout.fragment_my_course_list, null, false, component);
  }

  /**
   * The view must come from a fragment_my_course_list inflation for the lookup by layout id to
   * produce this type.
   */
  public static FragmentMyCourseListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyCourseListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMyCourseListBinding)bind(component, view, R.layout.fragment_my_course_list);
  }
}
