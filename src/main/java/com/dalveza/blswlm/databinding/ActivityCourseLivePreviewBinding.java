/*
 * Exposes twenty views of the activity_course_live_preview layout as typed, non-null fields,
 * including a Material AppBarLayout, two LinearLayout panels, two RadiusTextViews, two ImageViews
 * and a set of TextViews. The static inflate and bind methods give the ways to get an instance.
 * The overloads without a component argument insert DataBindingUtil.getDefaultComponent() and
 * delegate to the overloads that take one. Each route ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_course_live_preview. Because the class is abstract,
 * the object returned is a subclass that locates the views and passes them to the protected
 * constructor.
 */
package com.dalveza.blswlm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.aries.ui.view.title.TitleBarView;
import com.google.android.material.appbar.AppBarLayout;
import com.dalveza.blswlm.R;
import com.belratro.common.widget.LoadingLayout;

public abstract class ActivityCourseLivePreviewBinding extends ViewDataBinding {
  /**
   * Typed as the Material AppBarLayout, so its offset listeners and expanded state are reachable
   * without a cast.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView ivHeadBg;

  @NonNull
  public final ImageView ivUserAvatar;

  /**
   * Held as a LinearLayout, so callers can show, hide or add children to the whole panel at once;
   * llCourseTimePanel below has the same type.
   */
  @NonNull
  public final LinearLayout llCourseManagePanel;

  @NonNull
  public final LinearLayout llCourseTimePanel;

  @NonNull
  public final LoadingLayout loadingLayout;

  /**
   * Declared as a plain TextView, unlike rtvCourseManage and rtvLiveStatus, so only TextView
   * methods are available on it without a cast.
   */
  @NonNull
  public final TextView rtvBottomAction;

  /**
   * Typed RadiusTextView, so that widget's own methods can be called without a cast; rtvLiveStatus
   * below has the same type.
   */
  @NonNull
  public final RadiusTextView rtvCourseManage;

  @NonNull
  public final RadiusTextView rtvLiveStatus;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvCourseCategory;

  @NonNull
  public final TextView tvCourseIntroduce;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCourseTime;

  @NonNull
  public final TextView tvPublishDept;

  @NonNull
  public final TextView tvPublishUnit;

  @NonNull
  public final TextView tvPublishUser;

  @NonNull
  public final TextView tvSubscribeCount;

  @NonNull
  public final TextView tvSubscribeLook;

  @NonNull
  public final TextView tvSubscribePre;

  /**
   * Views come in alphabetical order of field name, so llCourseManagePanel and llCourseTimePanel
   * precede loadingLayout; the ten TextViews from tvCourseCategory to tvSubscribePre are adjacent,
   * so passing one out of place would compile and quietly swap fields.
   */
  protected ActivityCourseLivePreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, ImageView ivHeadBg, ImageView ivUserAvatar,
      LinearLayout llCourseManagePanel, LinearLayout llCourseTimePanel,
      LoadingLayout loadingLayout, TextView rtvBottomAction, RadiusTextView rtvCourseManage,
      RadiusTextView rtvLiveStatus, TitleBarView titleBar, TextView tvCourseCategory,
      TextView tvCourseIntroduce, TextView tvCourseName, TextView tvCourseTime,
      TextView tvPublishDept, TextView tvPublishUnit, TextView tvPublishUser,
      TextView tvSubscribeCount, TextView tvSubscribeLook, TextView tvSubscribePre) {
    // The local field count is how many observable fields the base class will watch for changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.ivHeadBg = ivHeadBg;
    this.ivUserAvatar = ivUserAvatar;
    this.llCourseManagePanel = llCourseManagePanel;
    this.llCourseTimePanel = llCourseTimePanel;
    this.loadingLayout = loadingLayout;
    this.rtvBottomAction = rtvBottomAction;
    this.rtvCourseManage = rtvCourseManage;
    this.rtvLiveStatus = rtvLiveStatus;
    this.titleBar = titleBar;
    this.tvCourseCategory = tvCourseCategory;
    this.tvCourseIntroduce = tvCourseIntroduce;
    this.tvCourseName = tvCourseName;
    this.tvCourseTime = tvCourseTime;
    this.tvPublishDept = tvPublishDept;
    this.tvPublishUnit = tvPublishUnit;
    this.tvPublishUser = tvPublishUser;
    this.tvSubscribeCount = tvSubscribeCount;
    this.tvSubscribeLook = tvSubscribeLook;
    this.tvSubscribePre = tvSubscribePre;
  }

  @NonNull
  public static ActivityCourseLivePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseLivePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false it stays detached, and
    // a non-null root only provides layout parameters.
    return ViewDataBinding.<ActivityCourseLivePreviewBinding>inflateInternal(inflater, R.layout.activity_course_live_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCourseLivePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseLivePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false yields a detached view whose XML layout parameters are not applied
    // against any parent.
    return ViewDataBinding.<ActivityCourseLivePreviewBinding>inflateInternal(inflater, R.layout.activity_course_live_preview, null, false, component);
  }

  public static ActivityCourseLivePreviewBinding bind(@NonNull View view) {
    // Binds with the default component, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCourseLivePreviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup uses the layout id, so view should be the root of a tree inflated from
    // activity_course_live_preview.
    return (ActivityCourseLivePreviewBinding)bind(component, view, R.layout.activity_course_live_preview);
  }
}
