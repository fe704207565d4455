/*
 * Gives typed access to four views of the activity_law_match_home layout: a TitleBarView, a
 * LoadingLayout, a SmartRefreshLayout and a RecyclerView. It also provides static factories that
 * inflate that layout or wrap an existing view. Overloads without a component use
 * DataBindingUtil's default component. Overloads that take a component pass the layout id to
 * ViewDataBinding, which creates the concrete binding.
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

public abstract class ActivityLawMatchHomeBinding extends ViewDataBinding {
  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * The parameters follow the alphabetical order of the field names, not the order of the views in
   * the layout. The subclass has to match this order.
   */
  protected ActivityLawMatchHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingLayout loadingLayout, RecyclerView recycler, SmartRefreshLayout refreshLayout,
      TitleBarView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingLayout = loadingLayout;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  /**
   * Uses the default component, then defers to the four-argument overload.
   */
  @NonNull
  public static ActivityLawMatchHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLawMatchHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root. The view is added to root only if attachToRoot is true; otherwise root
    // only supplies layout parameters.
    return ViewDataBinding.<ActivityLawMatchHomeBinding>inflateInternal(inflater, R.layout.activity_law_match_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLawMatchHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLawMatchHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ActivityLawMatchHomeBinding>inflateInternal(inflater, R.layout.activity_law_match_home, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout.
   */
  public static ActivityLawMatchHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLawMatchHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view from this layout.
    return (ActivityLawMatchHomeBinding)bind(component, view, R.layout.activity_law_match_home);
  }
}
