/*
 * Holds typed, final references to seven views of R.layout.activity_integral_home_v20 and provides
 * the static factories that produce this binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id. The bind overloads wrap a root view that is
 * already inflated. Overloads without a component argument fill it in with
 * DataBindingUtil.getDefaultComponent(). A concrete subclass finds the views in the tree and hands
 * them to the protected constructor, so the fields are set exactly once.
 */
package com.dalveza.blswlm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aries.ui.view.title.TitleBarView;
import com.belratro.common.widget.LoadingLayout;
import com.dalveza.blswlm.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityIntegralHomeV20Binding extends ViewDataBinding {
  /**
   * Each view field is final and is assigned only in the constructor, from the view the subclass
   * found by its id in this layout.
   */
  @NonNull
  public final ImageView ivPointsfor;

  @NonNull
  public final LoadingLayout loading;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvTodayoints;

  @NonNull
  public final TextView tvTotalPoints;

  /**
   * The parameter order is fixed by this signature, not by the order in which the subclass looks
   * up views, so a subclass must pass each view in the matching position. _localFieldCount tells
   * the base class how many observable fields it tracks.
   */
  protected ActivityIntegralHomeV20Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivPointsfor, LoadingLayout loading, RecyclerView recycler,
      SmartRefreshLayout refreshLayout, TitleBarView titleBar, TextView tvTodayoints,
      TextView tvTotalPoints) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPointsfor = ivPointsfor;
    this.loading = loading;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.tvTodayoints = tvTodayoints;
    this.tvTotalPoints = tvTotalPoints;
  }

  @NonNull
  public static ActivityIntegralHomeV20Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent, the inflater can apply the root element's layout parameters. attachToRoot
    // true also adds the inflated tree to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIntegralHomeV20Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding instance registered for it,
    // typed as this class.
    return ViewDataBinding.<ActivityIntegralHomeV20Binding>inflateInternal(inflater, R.layout.activity_integral_home_v20, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIntegralHomeV20Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIntegralHomeV20Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the root's layout parameters are not
    // resolved against any parent and the caller must add the view itself.
    return ViewDataBinding.<ActivityIntegralHomeV20Binding>inflateInternal(inflater, R.layout.activity_integral_home_v20, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from this layout.
   */
  public static ActivityIntegralHomeV20Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIntegralHomeV20Binding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by this layout id and casts the result to this class.
    return (ActivityIntegralHomeV20Binding)bind(component, view, R.layout.activity_integral_home_v20);
  }
}
