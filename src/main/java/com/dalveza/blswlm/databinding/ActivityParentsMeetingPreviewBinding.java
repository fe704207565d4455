/*
 * Declares the base binding for the activity_parents_meeting_preview layout, exposing sixteen
 * views as final fields: an AppBarLayout, two ImageViews, a LoadingLayout, the title bar, two
 * RadiusTextViews and nine TextViews. rtvBottomAction is typed as a plain TextView, unlike the two
 * other fields that start with rtv. Each static inflate and bind passes
 * R.layout.activity_parents_meeting_preview to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind and casts the result back. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). The binding carries no variables, so callers fill in the
 * texts and images through these fields.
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

import com.aries.ui.view.radius.RadiusTextView;
import com.aries.ui.view.title.TitleBarView;
import com.belratro.common.widget.LoadingLayout;
import com.dalveza.blswlm.R;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityParentsMeetingPreviewBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView ivHeadBg;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final LoadingLayout loadingLayout;

  /**
   * Declared as TextView, so only TextView methods are available here, unlike rtvCourseManage and
   * rtvLiveStatus.
   */
  @NonNull
  public final TextView rtvBottomAction;

  @NonNull
  public final RadiusTextView rtvCourseManage;

  @NonNull
  public final RadiusTextView rtvLiveStatus;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvCircleName;

  @NonNull
  public final TextView tvCourseIntroduce;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCourseTime;

  @NonNull
  public final TextView tvPublishUser;

  @NonNull
  public final TextView tvSubscribeCount;

  @NonNull
  public final TextView tvSubscribeLook;

  @NonNull
  public final TextView tvSubscribePre;

  /**
   * A subclass passes all sixteen views in this exact parameter order. After super stores the
   * root, component and observed-field count, each view is assigned once; swapping two arguments
   * of the same type would compile but wire the wrong view.
   */
  protected ActivityParentsMeetingPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, ImageView ivHeadBg, ImageView ivUserAvatar,
      LoadingLayout loadingLayout, TextView rtvBottomAction, RadiusTextView rtvCourseManage,
      RadiusTextView rtvLiveStatus, TitleBarView titleBar, TextView tvCircleName,
      TextView tvCourseIntroduce, TextView tvCourseName, TextView tvCourseTime,
      TextView tvPublishUser, TextView tvSubscribeCount, TextView tvSubscribeLook,
      TextView tvSubscribePre) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.ivHeadBg = ivHeadBg;
    this.ivUserAvatar = ivUserAvatar;
    this.loadingLayout = loadingLayout;
    this.rtvBottomAction = rtvBottomAction;
    this.rtvCourseManage = rtvCourseManage;
    this.rtvLiveStatus = rtvLiveStatus;
    this.titleBar = titleBar;
    this.tvCircleName = tvCircleName;
    this.tvCourseIntroduce = tvCourseIntroduce;
    this.tvCourseName = tvCourseName;
    this.tvCourseTime = tvCourseTime;
    this.tvPublishUser = tvPublishUser;
    this.tvSubscribeCount = tvSubscribeCount;
    this.tvSubscribeLook = tvSubscribeLook;
    this.tvSubscribePre = tvSubscribePre;
  }

  @NonNull
  public static ActivityParentsMeetingPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component, which stays null unless DataBindingUtil.setDefaultComponent
    // was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityParentsMeetingPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root; when it is false, root only
    // provides layout params for the new root view.
    return ViewDataBinding.<ActivityParentsMeetingPreviewBinding>inflateInternal(inflater, R.layout.activity_parents_meeting_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityParentsMeetingPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityParentsMeetingPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the returned root is free to be placed by the
    // caller.
    return ViewDataBinding.<ActivityParentsMeetingPreviewBinding>inflateInternal(inflater, R.layout.activity_parents_meeting_preview, null, false, component);
  }

  public static ActivityParentsMeetingPreviewBinding bind(@NonNull View view) {
    // For an existing view tree built from activity_parents_meeting_preview.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityParentsMeetingPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The concrete class is chosen by this layout id, so narrowing the result to this type holds.
    return (ActivityParentsMeetingPreviewBinding)bind(component, view, R.layout.activity_parents_meeting_preview);
  }
}
