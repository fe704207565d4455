/*
 * Holds typed references to the views of the activity_publish_course_success layout and offers
 * static factories that turn either a LayoutInflater or an already inflated root View into an
 * instance of this type. Every inflate overload ends in ViewDataBinding.inflateInternal, and every
 * bind overload ends in ViewDataBinding.bind. Each one passes the same layout resource id, so the
 * data binding library can pick the concrete subclass for that layout. The fields are final and
 * are set once by the protected constructor, after which callers read them directly instead of
 * looking views up by id.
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

public abstract class ActivityPublishCourseSuccessBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView rtvBack;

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
  public final TextView tvPublishUser;

  @NonNull
  public final TextView tvTip;

  /**
   * Only a subclass can call this. It must pass each view already cast to its declared type, and
   * _localFieldCount tells the superclass how many observable fields the subclass will watch.
   */
  protected ActivityPublishCourseSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llTop, TextView rtvBack, TitleBarView titleBar,
      TextView tvCourseCategory, TextView tvCourseIntroduce, TextView tvCourseName,
      TextView tvCourseTime, TextView tvPublishDept, TextView tvPublishUser, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTop = llTop;
    this.rtvBack = rtvBack;
    this.titleBar = titleBar;
    this.tvCourseCategory = tvCourseCategory;
    this.tvCourseIntroduce = tvCourseIntroduce;
    this.tvCourseName = tvCourseName;
    this.tvCourseTime = tvCourseTime;
    this.tvPublishDept = tvPublishDept;
    this.tvPublishUser = tvPublishUser;
    this.tvTip = tvTip;
  }

  /**
   * Delegates with DataBindingUtil's default component. When attachToRoot is true the inflated
   * layout is added to root; with a null root, LayoutInflater applies no parent layout params.
   */
  @NonNull
  public static ActivityPublishCourseSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is handed through untouched to inflateInternal. A null value leaves the
   * binding without a component.
   */
  @NonNull
  @Deprecated
  public static ActivityPublishCourseSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPublishCourseSuccessBinding>inflateInternal(inflater, R.layout.activity_publish_course_success, root, attachToRoot, component);
  }

  /**
   * Same as the three-argument form with no parent, so the returned root is detached and the
   * caller must place it in a hierarchy.
   */
  @NonNull
  public static ActivityPublishCourseSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Fixes the parent to null and attachToRoot to false, so the root view is never added anywhere
   * by this call.
   */
  @NonNull
  @Deprecated
  public static ActivityPublishCourseSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPublishCourseSuccessBinding>inflateInternal(inflater, R.layout.activity_publish_course_success, null, false, component);
  }

  /**
   * Expects view to be the root of a layout already inflated from activity_publish_course_success.
   * The library's result is cast to this type.
   */
  public static ActivityPublishCourseSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Routes through the superclass bind with the layout id, so the library, not this class, decides
   * which concrete binding to build.
   */
  @Deprecated
  public static ActivityPublishCourseSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityPublishCourseSuccessBinding)bind(component, view, R.layout.activity_publish_course_success);
  }
}
