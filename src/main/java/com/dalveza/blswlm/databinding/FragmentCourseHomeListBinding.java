/*
 * Declares typed handles for the course home list fragment: a ConstraintLayout condition panel
 * with category and sort labels, a LoadingLayout, and a RecyclerView inside a SmartRefreshLayout.
 * The constructor is protected; instances come from the static inflate overloads, which inflate
 * fragment_course_home_list, or from bind on an already inflated view. All paths pass this
 * layout's id to ViewDataBinding, which creates the concrete subclass that supplies the views.
 * Overloads without a component forward to their deprecated twins with
 * DataBindingUtil.getDefaultComponent().
 */
package com.dalveza.blswlm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belratro.common.widget.LoadingLayout;
import com.dalveza.blswlm.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentCourseHomeListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clConditionPanel;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvPageCategory;

  @NonNull
  public final TextView tvPageSort;

  /**
   * The views arrive already cast, in alphabetical field order, from whichever subclass
   * ViewDataBinding created for fragment_course_home_list.
   */
  protected FragmentCourseHomeListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clConditionPanel, LoadingLayout loadingLayout,
      RecyclerView recycler, SmartRefreshLayout refreshLayout, TextView tvPageCategory,
      TextView tvPageSort) {
    // Passes _localFieldCount on to ViewDataBinding, which uses it as the number of observable
    // fields the binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.clConditionPanel = clConditionPanel;
    this.loadingLayout = loadingLayout;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.tvPageCategory = tvPageCategory;
    this.tvPageSort = tvPageSort;
  }

  @NonNull
  public static FragmentCourseHomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component. root gives layout parameters and becomes the parent only when
    // attachToRoot is true; a fragment normally passes its container with false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCourseHomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here decides which binding subclass inflateInternal builds and returns.
    return ViewDataBinding.<FragmentCourseHomeListBinding>inflateInternal(inflater, R.layout.fragment_course_home_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCourseHomeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument form, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCourseHomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned root is detached and has no container layout
    // parameters.
    return ViewDataBinding.<FragmentCourseHomeListBinding>inflateInternal(inflater, R.layout.fragment_course_home_list, null, false, component);
  }

  public static FragmentCourseHomeListBinding bind(@NonNull View view) {
    // Wraps an existing view tree from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCourseHomeListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from fragment_course_home_list, the layout id
    // passed with it.
    return (FragmentCourseHomeListBinding)bind(component, view, R.layout.fragment_course_home_list);
  }
}
