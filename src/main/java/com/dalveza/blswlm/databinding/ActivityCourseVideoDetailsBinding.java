/*
 * Typed handle on the activity_course_video_details layout, exposing ten id'd views: a VideoView
 * player, a MagicIndicator with a ViewPager below it, the title bar, a LoadingLayout, an avatar
 * image and four text views. The static factories inflate the layout or bind an existing root,
 * passing through ViewDataBinding with R.layout.activity_course_video_details, so the object
 * returned is the concrete subclass registered for that layout. The overloads without a component
 * use the one held by DataBindingUtil, and the constructor only stores the views it is given.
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
import androidx.viewpager.widget.ViewPager;

import com.aries.ui.view.title.TitleBarView;
import com.belratro.common.widget.LoadingLayout;
import com.dalveza.blswlm.R;
import net.lucode.hackware.magicindicator.MagicIndicator;
import xyz.doikki.videoplayer.player.VideoView;

public abstract class ActivityCourseVideoDetailsBinding extends ViewDataBinding {
  /**
   * Like the other fields, this is final and set once in the constructor, so it always points at
   * the view from the inflated tree.
   */
  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final MagicIndicator magicBottomIndicator;

  @NonNull
  public final VideoView player;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvResourceFrom;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserTime;

  @NonNull
  public final ViewPager vpBottomPage;

  /**
   * Parameters follow alphabetical field order; tvCourseTitle, tvResourceFrom, tvUserName and
   * tvUserTime are all TextViews, so swapping two of them compiles but binds the wrong view.
   */
  protected ActivityCourseVideoDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivUserAvatar, LoadingLayout loadingLayout,
      MagicIndicator magicBottomIndicator, VideoView player, TitleBarView titleBar,
      TextView tvCourseTitle, TextView tvResourceFrom, TextView tvUserName, TextView tvUserTime,
      ViewPager vpBottomPage) {
    // The parent gets the root and field count before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUserAvatar = ivUserAvatar;
    this.loadingLayout = loadingLayout;
    this.magicBottomIndicator = magicBottomIndicator;
    this.player = player;
    this.titleBar = titleBar;
    this.tvCourseTitle = tvCourseTitle;
    this.tvResourceFrom = tvResourceFrom;
    this.tvUserName = tvUserName;
    this.tvUserTime = tvUserTime;
    this.vpBottomPage = vpBottomPage;
  }

  @NonNull
  public static ActivityCourseVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false only uses root to build layout params.
    return ViewDataBinding.<ActivityCourseVideoDetailsBinding>inflateInternal(inflater, R.layout.activity_course_video_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCourseVideoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the detached form below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the root comes back unattached and without parent layout params.
    return ViewDataBinding.<ActivityCourseVideoDetailsBinding>inflateInternal(inflater, R.layout.activity_course_video_details, null, false, component);
  }

  public static ActivityCourseVideoDetailsBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCourseVideoDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of this layout, or the cast or the lookup by layout id fails.
    return (ActivityCourseVideoDetailsBinding)bind(component, view, R.layout.activity_course_video_details);
  }
}
