/*
 * Exposes the views of the activity_course_home layout as typed, non-null fields and offers static
 * ways to obtain that binding, either by inflating the layout or by attaching to a view already
 * inflated from it. Each inflate or bind overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and delegates to the overload that takes one. All paths
 * therefore end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_course_home. Since the class is abstract, a subclass finds the views and hands
 * them to the protected constructor.
 */
package com.dalveza.blswlm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.aries.ui.view.radius.RadiusTextView;
import com.aries.ui.view.title.TitleBarView;
import com.dalveza.blswlm.R;
import com.belratro.common.widget.LoadingLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityCourseHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBgHead;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final MagicIndicator magicBottomIndicator;

  @NonNull
  public final RadiusTextView rtvTitleSearch;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final ViewPager vpBottomPage;

  /**
   * Parameters come in alphabetical order of field name, not in layout order, and a subclass must
   * pass each view in exactly that position.
   */
  protected ActivityCourseHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBgHead, LoadingLayout loadingLayout, MagicIndicator magicBottomIndicator,
      RadiusTextView rtvTitleSearch, TitleBarView titleBar, ViewPager vpBottomPage) {
    // The third argument tells the base class how many observable fields it tracks for change
    // callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBgHead = ivBgHead;
    this.loadingLayout = loadingLayout;
    this.magicBottomIndicator = magicBottomIndicator;
    this.rtvTitleSearch = rtvTitleSearch;
    this.titleBar = titleBar;
    this.vpBottomPage = vpBottomPage;
  }

  @NonNull
  public static ActivityCourseHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, a non-null root only
    // supplies layout parameters for the new view.
    return ViewDataBinding.<ActivityCourseHomeBinding>inflateInternal(inflater, R.layout.activity_course_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCourseHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the new view is added to no container, and its XML layout
    // parameters are not resolved against any parent.
    return ViewDataBinding.<ActivityCourseHomeBinding>inflateInternal(inflater, R.layout.activity_course_home, null, false, component);
  }

  public static ActivityCourseHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCourseHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by the layout id, so view should be the root of a tree inflated from
    // activity_course_home.
    return (ActivityCourseHomeBinding)bind(component, view, R.layout.activity_course_home);
  }
}
