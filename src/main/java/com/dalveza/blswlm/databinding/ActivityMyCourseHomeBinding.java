/*
 * Declares the base binding for the activity_my_course_home layout, holding a MagicIndicator, the
 * title bar and a ViewPager as final fields. All factories go through
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_my_course_home
 * and cast back to this type. The factories without a component argument use
 * DataBindingUtil.getDefaultComponent(). The indicator and the pager are separate fields, so any
 * link between them has to be set up by whoever uses this binding.
 */
package com.dalveza.blswlm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.aries.ui.view.title.TitleBarView;
import com.dalveza.blswlm.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityMyCourseHomeBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator magicBottomIndicator;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final ViewPager vpBottomPage;

  /**
   * Called only by a subclass; the three views are fixed in final fields after super records the
   * root and the observed-field count.
   */
  protected ActivityMyCourseHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator magicBottomIndicator, TitleBarView titleBar, ViewPager vpBottomPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magicBottomIndicator = magicBottomIndicator;
    this.titleBar = titleBar;
    this.vpBottomPage = vpBottomPage;
  }

  @NonNull
  public static ActivityMyCourseHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the global default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyCourseHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root, if given, only contributes layout params.
    return ViewDataBinding.<ActivityMyCourseHomeBinding>inflateInternal(inflater, R.layout.activity_my_course_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyCourseHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyCourseHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller decides where the view goes.
    return ViewDataBinding.<ActivityMyCourseHomeBinding>inflateInternal(inflater, R.layout.activity_my_course_home, null, false, component);
  }

  public static ActivityMyCourseHomeBinding bind(@NonNull View view) {
    // Binds a view that already came from activity_my_course_home.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyCourseHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the concrete class, which this cast narrows.
    return (ActivityMyCourseHomeBinding)bind(component, view, R.layout.activity_my_course_home);
  }
}
