/*
 * Holds typed references to the views of the school circle home layout. Static factories either
 * inflate that layout or bind to a root that is already inflated. The factories that take no
 * component fill in the default component and forward to the deprecated overloads, which hand the
 * layout id to ViewDataBinding's inflateInternal or bind helpers. A subclass supplies the views
 * through the protected constructor.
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

import com.aries.ui.view.radius.RadiusTextView;
import com.aries.ui.view.title.TitleBarView;
import com.belratro.common.widget.LoadingLayout;
import com.belratro.common.widget.NonScrollRecyclerView;
import com.dalveza.blswlm.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivitySchoolCircleHomeBinding extends ViewDataBinding {
  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RadiusTextView rtvJoinCircle;

  @NonNull
  public final RadiusTextView rtvManageCircle;

  @NonNull
  public final NonScrollRecyclerView rvUnderAgeList;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * Stores each view exactly as passed. rtvJoinCircle and rtvManageCircle share a type, so a
   * caller that swaps them still compiles but wires each field to the other view.
   */
  protected ActivitySchoolCircleHomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LoadingLayout loadingLayout, RecyclerView recycler,
      SmartRefreshLayout refreshLayout, RadiusTextView rtvJoinCircle,
      RadiusTextView rtvManageCircle, NonScrollRecyclerView rvUnderAgeList, TitleBarView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingLayout = loadingLayout;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.rtvJoinCircle = rtvJoinCircle;
    this.rtvManageCircle = rtvManageCircle;
    this.rvUnderAgeList = rvUnderAgeList;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivitySchoolCircleHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySchoolCircleHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view comes
    // back unattached.
    return ViewDataBinding.<ActivitySchoolCircleHomeBinding>inflateInternal(inflater, R.layout.activity_school_circle_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySchoolCircleHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component; the overload it calls inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySchoolCircleHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root view gets no parent layout parameters and is not
    // attached anywhere.
    return ViewDataBinding.<ActivitySchoolCircleHomeBinding>inflateInternal(inflater, R.layout.activity_school_circle_home, null, false, component);
  }

  public static ActivitySchoolCircleHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySchoolCircleHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here decides which binding the lookup builds, so view should be the
    // root of activity_school_circle_home.
    return (ActivitySchoolCircleHomeBinding)bind(component, view, R.layout.activity_school_circle_home);
  }
}
