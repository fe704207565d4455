/*
 * Exposes fourteen views of the activity_course_live_manage layout as typed, non-null fields: two
 * EditTexts, a SwitchCompat, a RecyclerView, eight TextViews, a LoadingLayout and a TitleBarView.
 * It also offers static ways to get the binding. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the overloads that take one. Every path then calls
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_course_live_manage, which returns a subclass instance. That subclass finds
 * each view and passes it to the protected constructor.
 */
package com.dalveza.blswlm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aries.ui.view.title.TitleBarView;
import com.dalveza.blswlm.R;
import com.belratro.common.widget.LoadingLayout;

public abstract class ActivityCourseLiveManageBinding extends ViewDataBinding {
  /**
   * Typed EditText so callers can read the entered text directly; etDescription below has the same
   * type.
   */
  @NonNull
  public final EditText etCurseName;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final RecyclerView nsgvThumbGrid;

  /**
   * Typed SwitchCompat, so its checked state can be read and set without a cast.
   */
  @NonNull
  public final SwitchCompat scPlayBack;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvDescriptionPre;

  @NonNull
  public final TextView tvDisplayArea;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvThumbPre;

  /**
   * Parameters follow alphabetical field order; the eight TextViews from tvCategory to tvThumbPre
   * sit side by side, so a shifted argument would compile yet bind the wrong view to a field.
   */
  protected ActivityCourseLiveManageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etCurseName, EditText etDescription,
      LoadingLayout loadingLayout, RecyclerView nsgvThumbGrid, SwitchCompat scPlayBack,
      TitleBarView titleBar, TextView tvCategory, TextView tvDepartment, TextView tvDescriptionPre,
      TextView tvDisplayArea, TextView tvDuration, TextView tvStartTime, TextView tvSubmit,
      TextView tvThumbPre) {
    // The local field count tells the base class how many observable fields it must watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.etCurseName = etCurseName;
    this.etDescription = etDescription;
    this.loadingLayout = loadingLayout;
    this.nsgvThumbGrid = nsgvThumbGrid;
    this.scPlayBack = scPlayBack;
    this.titleBar = titleBar;
    this.tvCategory = tvCategory;
    this.tvDepartment = tvDepartment;
    this.tvDescriptionPre = tvDescriptionPre;
    this.tvDisplayArea = tvDisplayArea;
    this.tvDuration = tvDuration;
    this.tvStartTime = tvStartTime;
    this.tvSubmit = tvSubmit;
    this.tvThumbPre = tvThumbPre;
  }

  @NonNull
  public static ActivityCourseLiveManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseLiveManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root; false keeps it detached, and a non-null root
    // then only supplies its layout parameters.
    return ViewDataBinding.<ActivityCourseLiveManageBinding>inflateInternal(inflater, R.layout.activity_course_live_manage, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCourseLiveManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseLiveManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false returns a detached tree whose XML layout parameters are not
    // resolved against a parent.
    return ViewDataBinding.<ActivityCourseLiveManageBinding>inflateInternal(inflater, R.layout.activity_course_live_manage, null, false, component);
  }

  public static ActivityCourseLiveManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCourseLiveManageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed by the layout id, so view should be the root of an
    // activity_course_live_manage tree.
    return (ActivityCourseLiveManageBinding)bind(component, view, R.layout.activity_course_live_manage);
  }
}
