/*
 * Declares the view handles for the activity_parents_meeting_manage layout and the static
 * factories that inflate or bind it. Its twelve fields cover two text inputs, a loading layout, a
 * recycler, a switch, a title bar and six text views. Each factory ends in a ViewDataBinding call
 * keyed by R.layout.activity_parents_meeting_manage, which creates the concrete binding and
 * returns it as this type. The overloads without a component fill in DataBindingUtil's default and
 * forward to the deprecated ones that take it.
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

/**
 * Each field is public and final, set once in the constructor and never replaced.
 */
public abstract class ActivityParentsMeetingManageBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCurseName;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final RecyclerView nsgvThumbGrid;

  @NonNull
  public final SwitchCompat scPlayBack;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvCircle;

  @NonNull
  public final TextView tvDescriptionPre;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvThumbPre;

  /**
   * Parameters follow field names alphabetically, not the order of views in the layout. Seven
   * share TextView or EditText types, for example etCurseName and etDescription, so a swapped
   * argument would still compile and put each view in the wrong field.
   */
  protected ActivityParentsMeetingManageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etCurseName, EditText etDescription,
      LoadingLayout loadingLayout, RecyclerView nsgvThumbGrid, SwitchCompat scPlayBack,
      TitleBarView titleBar, TextView tvCircle, TextView tvDescriptionPre, TextView tvDuration,
      TextView tvStartTime, TextView tvSubmit, TextView tvThumbPre) {
    // _localFieldCount is how many observable fields the subclass asks the base class to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.etCurseName = etCurseName;
    this.etDescription = etDescription;
    this.loadingLayout = loadingLayout;
    this.nsgvThumbGrid = nsgvThumbGrid;
    this.scPlayBack = scPlayBack;
    this.titleBar = titleBar;
    this.tvCircle = tvCircle;
    this.tvDescriptionPre = tvDescriptionPre;
    this.tvDuration = tvDuration;
    this.tvStartTime = tvStartTime;
    this.tvSubmit = tvSubmit;
    this.tvThumbPre = tvThumbPre;
  }

  @NonNull
  public static ActivityParentsMeetingManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, or null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityParentsMeetingManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the inflated tree is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityParentsMeetingManageBinding>inflateInternal(inflater, R.layout.activity_parents_meeting_manage, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityParentsMeetingManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityParentsMeetingManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root.
    return ViewDataBinding.<ActivityParentsMeetingManageBinding>inflateInternal(inflater, R.layout.activity_parents_meeting_manage, null, false, component);
  }

  public static ActivityParentsMeetingManageBinding bind(@NonNull View view) {
    // For a tree already inflated from this layout; the default component is filled in as for
    // inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityParentsMeetingManageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from activity_parents_meeting_manage.
    return (ActivityParentsMeetingManageBinding)bind(component, view, R.layout.activity_parents_meeting_manage);
  }
}
