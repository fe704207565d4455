/*
 * Declares the typed view handles of the school parents meeting layout and the static entry points
 * that create them. The inflate overloads build a new hierarchy from
 * R.layout.activity_school_parents_meeting, while bind attaches to an already inflated view.
 * Overloads without a component fill in DataBindingUtil's default component and route to the
 * deprecated Object-typed variants, which hand off to ViewDataBinding.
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
import com.dalveza.blswlm.R;
import com.belratro.common.widget.LoadingLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivitySchoolParentsMeetingBinding extends ViewDataBinding {
  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * Receives views the subclass has already located. _localFieldCount tells the parent how many
   * observable fields it tracks.
   */
  protected ActivitySchoolParentsMeetingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LoadingLayout loadingLayout, RecyclerView recycler,
      SmartRefreshLayout refreshLayout, TitleBarView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingLayout = loadingLayout;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivitySchoolParentsMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySchoolParentsMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new hierarchy is added to root. When it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivitySchoolParentsMeetingBinding>inflateInternal(inflater, R.layout.activity_school_parents_meeting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySchoolParentsMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySchoolParentsMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<ActivitySchoolParentsMeetingBinding>inflateInternal(inflater, R.layout.activity_school_parents_meeting, null, false, component);
  }

  public static ActivitySchoolParentsMeetingBinding bind(@NonNull View view) {
    // Uses the default component. The lookup itself happens in the deprecated overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivitySchoolParentsMeetingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves to ViewDataBinding's protected static bind with this layout id, and the result is
    // cast to this type.
    return (ActivitySchoolParentsMeetingBinding)bind(component, view, R.layout.activity_school_parents_meeting);
  }
}
