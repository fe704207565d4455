/*
 * Binds the activity_publish_meeting_success layout to nine public view fields: a LinearLayout, a
 * TitleBarView and seven TextViews. The inflate overloads all end in
 * ViewDataBinding.inflateInternal with this layout's id. The bind overloads end in
 * ViewDataBinding.bind with the same id, which lets the library return the right concrete
 * subclass. The protected constructor is the only place the fields are assigned, so each reference
 * stays fixed for the life of the binding.
 */
package com.dalveza.blswlm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.title.TitleBarView;
import com.dalveza.blswlm.R;

public abstract class ActivityPublishMeetingSuccessBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView rtvBack;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvCourseIntroduce;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCourseTime;

  @NonNull
  public final TextView tvPublishCircle;

  @NonNull
  public final TextView tvPublishUser;

  @NonNull
  public final TextView tvTip;

  /**
   * A subclass supplies each view already cast. _localFieldCount is forwarded to the superclass,
   * which sizes its observer tracking from it.
   */
  protected ActivityPublishMeetingSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llTop, TextView rtvBack, TitleBarView titleBar,
      TextView tvCourseIntroduce, TextView tvCourseName, TextView tvCourseTime,
      TextView tvPublishCircle, TextView tvPublishUser, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTop = llTop;
    this.rtvBack = rtvBack;
    this.titleBar = titleBar;
    this.tvCourseIntroduce = tvCourseIntroduce;
    this.tvCourseName = tvCourseName;
    this.tvCourseTime = tvCourseTime;
    this.tvPublishCircle = tvPublishCircle;
    this.tvPublishUser = tvPublishUser;
    this.tvTip = tvTip;
  }

  /**
   * Forwards to the four-argument form with DataBindingUtil's default component. attachToRoot
   * controls whether the layout is added to root.
   */
  @NonNull
  public static ActivityPublishMeetingSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component may be null. It is handed to inflateInternal together with the layout id.
   */
  @NonNull
  @Deprecated
  public static ActivityPublishMeetingSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPublishMeetingSuccessBinding>inflateInternal(inflater, R.layout.activity_publish_meeting_success, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, leaving the returned root view unattached.
   */
  @NonNull
  public static ActivityPublishMeetingSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both the parent and attachToRoot are fixed, to null and false, so only the component varies.
   */
  @NonNull
  @Deprecated
  public static ActivityPublishMeetingSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPublishMeetingSuccessBinding>inflateInternal(inflater, R.layout.activity_publish_meeting_success, null, false, component);
  }

  /**
   * For a view that already holds this layout's inflated tree, using the default component.
   */
  public static ActivityPublishMeetingSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The superclass bind call takes the layout id, and its result is cast here to this type.
   */
  @Deprecated
  public static ActivityPublishMeetingSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityPublishMeetingSuccessBinding)bind(component, view, R.layout.activity_publish_meeting_success);
  }
}
