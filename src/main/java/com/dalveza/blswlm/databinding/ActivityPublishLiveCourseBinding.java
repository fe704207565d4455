/*
 * Exposes fourteen final view references from the activity_publish_live_course layout, including
 * three EditText inputs, a RecyclerView, a SwitchCompat and a TitleBarView, alongside several
 * TextViews. Static inflate and bind methods produce an instance by calling into ViewDataBinding
 * with this layout's resource id, and the library then supplies the matching concrete subclass.
 * That subclass locates each view and passes it to the protected constructor, which copies every
 * argument into its field exactly once. Code holding the binding reads the fields directly, so the
 * field types must match the views declared in the layout.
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

public abstract class ActivityPublishLiveCourseBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCurseName;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final EditText etUnitName;

  @NonNull
  public final RecyclerView nsgvThumbGrid;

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
   * Argument order here fixes which located view lands in which field. A subclass that swaps two
   * TextView arguments still compiles but wires the wrong views.
   */
  protected ActivityPublishLiveCourseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etCurseName, EditText etDescription, EditText etUnitName,
      RecyclerView nsgvThumbGrid, SwitchCompat scPlayBack, TitleBarView titleBar,
      TextView tvCategory, TextView tvDepartment, TextView tvDescriptionPre,
      TextView tvDisplayArea, TextView tvDuration, TextView tvStartTime, TextView tvSubmit,
      TextView tvThumbPre) {
    // Passes the root and the observable-field count up first, as Java requires, before any field
    // can be assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.etCurseName = etCurseName;
    this.etDescription = etDescription;
    this.etUnitName = etUnitName;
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

  /**
   * Uses the default component from DataBindingUtil. A non-null root supplies layout params, and
   * attachToRoot decides whether the inflated tree is also added to it.
   */
  @NonNull
  public static ActivityPublishLiveCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Kept for callers that supply their own component object, which inflateInternal receives
   * unchanged along with this layout's id.
   */
  @NonNull
  @Deprecated
  public static ActivityPublishLiveCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPublishLiveCourseBinding>inflateInternal(inflater, R.layout.activity_publish_live_course, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the caller gets a detached root view to attach itself.
   */
  @NonNull
  public static ActivityPublishLiveCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates against a null parent with attachToRoot false. The component argument is the only
   * thing the caller controls.
   */
  @NonNull
  @Deprecated
  public static ActivityPublishLiveCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPublishLiveCourseBinding>inflateInternal(inflater, R.layout.activity_publish_live_course, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_publish_live_course, using the default component.
   */
  public static ActivityPublishLiveCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the library result to this type. The layout id passed along tells the library which
   * concrete binding to build for view.
   */
  @Deprecated
  public static ActivityPublishLiveCourseBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityPublishLiveCourseBinding)bind(component, view, R.layout.activity_publish_live_course);
  }
}
