/*
 * Abstract binding for the activity_circle_home layout. It exposes nine views as final fields: a
 * title panel with search and title bar, a refreshable area, a list of the user's circles with a
 * "more" text, and a MagicIndicator paired with a bottom ViewPager. Callers get an instance from
 * inflate, which routes R.layout.activity_circle_home through ViewDataBinding.inflateInternal, or
 * from bind, which wraps an existing view through ViewDataBinding.bind. In both cases, the library
 * chooses the concrete class by that layout id. Overloads without a component argument supply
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
import androidx.viewpager.widget.ViewPager;

import com.aries.ui.view.radius.RadiusTextView;
import com.aries.ui.view.title.TitleBarView;
import com.dalveza.blswlm.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityCircleHomeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitlePanel;

  @NonNull
  public final MagicIndicator magicBottomIndicator;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RadiusTextView rtvTitleSearch;

  @NonNull
  public final RecyclerView rvMyCircle;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvCircleMore;

  @NonNull
  public final TextView tvCircleTitle;

  @NonNull
  public final ViewPager vpBottomPage;

  /**
   * The views are received in field-name order, and each one is stored in its final field right
   * after the base class has been set up with the root and the local field count. Two TextView
   * parameters sit next to each other, tvCircleMore and tvCircleTitle. Passing them the other way
   * round would still compile, but each field would then point at the other view.
   */
  protected ActivityCircleHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitlePanel, MagicIndicator magicBottomIndicator,
      SmartRefreshLayout refreshLayout, RadiusTextView rtvTitleSearch, RecyclerView rvMyCircle,
      TitleBarView titleBar, TextView tvCircleMore, TextView tvCircleTitle, ViewPager vpBottomPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitlePanel = clTitlePanel;
    this.magicBottomIndicator = magicBottomIndicator;
    this.refreshLayout = refreshLayout;
    this.rtvTitleSearch = rtvTitleSearch;
    this.rvMyCircle = rvMyCircle;
    this.titleBar = titleBar;
    this.tvCircleMore = tvCircleMore;
    this.tvCircleTitle = tvCircleTitle;
    this.vpBottomPage = vpBottomPage;
  }

  @NonNull
  public static ActivityCircleHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only contributes layout params, and the inflated view is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCircleHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id so the library inflates activity_circle_home and returns its concrete
    // binding.
    return ViewDataBinding.<ActivityCircleHomeBinding>inflateInternal(inflater, R.layout.activity_circle_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCircleHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCircleHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is supplied, so the caller must add the returned root view to a container.
    return ViewDataBinding.<ActivityCircleHomeBinding>inflateInternal(inflater, R.layout.activity_circle_home, null, false, component);
  }

  public static ActivityCircleHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCircleHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here picks the binding class, so the view must have been inflated from
    // activity_circle_home for its child views to be found.
    return (ActivityCircleHomeBinding)bind(component, view, R.layout.activity_circle_home);
  }
}
