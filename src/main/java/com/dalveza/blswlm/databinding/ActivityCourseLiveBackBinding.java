/*
 * Exposes ten views of the activity_course_live_back layout, including a VideoView from the doikki
 * video player library, a RecyclerView, a MagicIndicator and a ViewPager, as typed, non-null
 * fields. Static inflate and bind methods build the binding. The overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent() and delegate to those that take one. Each
 * route reaches ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_course_live_back, which produces an instance of a subclass. The subclass looks
 * up the views and passes them to the protected constructor.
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
import androidx.viewpager.widget.ViewPager;

import com.aries.ui.view.title.TitleBarView;
import com.dalveza.blswlm.R;
import com.belratro.common.widget.LoadingLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

import xyz.doikki.videoplayer.player.VideoView;

public abstract class ActivityCourseLiveBackBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final MagicIndicator magicBottomIndicator;

  @NonNull
  public final RecyclerView nsgvThumbGrid;

  /**
   * Declared with the player library's VideoView type, so its playback methods can be called
   * without a cast.
   */
  @NonNull
  public final VideoView player;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserTime;

  @NonNull
  public final ViewPager vpBottomPage;

  /**
   * Views arrive in alphabetical order of field name; tvCourseTitle, tvUserName and tvUserTime are
   * neighbouring TextViews, so passing them in the wrong order would still compile and silently
   * swap the fields.
   */
  protected ActivityCourseLiveBackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivUserAvatar, LoadingLayout loadingLayout,
      MagicIndicator magicBottomIndicator, RecyclerView nsgvThumbGrid, VideoView player,
      TitleBarView titleBar, TextView tvCourseTitle, TextView tvUserName, TextView tvUserTime,
      ViewPager vpBottomPage) {
    // The count passed on is the number of observable fields the base class tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUserAvatar = ivUserAvatar;
    this.loadingLayout = loadingLayout;
    this.magicBottomIndicator = magicBottomIndicator;
    this.nsgvThumbGrid = nsgvThumbGrid;
    this.player = player;
    this.titleBar = titleBar;
    this.tvCourseTitle = tvCourseTitle;
    this.tvUserName = tvUserName;
    this.tvUserTime = tvUserTime;
    this.vpBottomPage = vpBottomPage;
  }

  @NonNull
  public static ActivityCourseLiveBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, which may be null if none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseLiveBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root and the binding wraps the inflated
    // layout; with false, a non-null root only provides layout parameters.
    return ViewDataBinding.<ActivityCourseLiveBackBinding>inflateInternal(inflater, R.layout.activity_course_live_back, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCourseLiveBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseLiveBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the new view unattached, and its XML layout parameters are
    // not applied against any parent.
    return ViewDataBinding.<ActivityCourseLiveBackBinding>inflateInternal(inflater, R.layout.activity_course_live_back, null, false, component);
  }

  public static ActivityCourseLiveBackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCourseLiveBackBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by the layout id, so view should be the root of a tree inflated from
    // activity_course_live_back.
    return (ActivityCourseLiveBackBinding)bind(component, view, R.layout.activity_course_live_back);
  }
}
