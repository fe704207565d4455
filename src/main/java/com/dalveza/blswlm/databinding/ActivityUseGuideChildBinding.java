/*
 * Holds typed references to the loading layout, recycler, refresh layout and title bar of the
 * use-guide child layout. It builds instances either by inflating
 * R.layout.activity_use_guide_child or by binding an already inflated root. The factories without
 * a component supply DataBindingUtil's default and forward to the deprecated overloads, which call
 * the ViewDataBinding helpers.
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

public abstract class ActivityUseGuideChildBinding extends ViewDataBinding {
  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * Stores each view as passed. An implementation must supply them in the order loadingLayout,
   * recycler, refreshLayout, titleBar, matching the field names alphabetically rather than their
   * place in the layout.
   */
  protected ActivityUseGuideChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingLayout loadingLayout, RecyclerView recycler, SmartRefreshLayout refreshLayout,
      TitleBarView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingLayout = loadingLayout;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityUseGuideChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUseGuideChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root serves only for layout parameters and the view is returned
    // detached.
    return ViewDataBinding.<ActivityUseGuideChildBinding>inflateInternal(inflater, R.layout.activity_use_guide_child, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUseGuideChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the parent-less overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUseGuideChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the inflated root gets no parent layout parameters and is attached
    // nowhere.
    return ViewDataBinding.<ActivityUseGuideChildBinding>inflateInternal(inflater, R.layout.activity_use_guide_child, null, false, component);
  }

  public static ActivityUseGuideChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUseGuideChildBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chosen here determines the binding built for view, which this cast assumes is
    // an ActivityUseGuideChildBinding.
    return (ActivityUseGuideChildBinding)bind(component, view, R.layout.activity_use_guide_child);
  }
}
