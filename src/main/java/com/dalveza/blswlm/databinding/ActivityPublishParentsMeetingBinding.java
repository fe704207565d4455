/*
 * Keeps ten final references to views in the activity_publish_parents_meeting layout: two EditText
 * inputs, a RecyclerView, a SwitchCompat, a TitleBarView and five TextViews. The static inflate
 * methods create the tree through ViewDataBinding.inflateInternal, and the bind methods wrap an
 * existing tree through ViewDataBinding.bind. Both pass this layout's id, so the library can
 * construct the concrete subclass that fills the fields. The fields are assigned once in the
 * protected constructor and read directly by callers afterwards.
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

public abstract class ActivityPublishParentsMeetingBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCurseName;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final RecyclerView nsgvThumbGrid;

  @NonNull
  public final SwitchCompat scPlayBack;

  @NonNull
  public final TitleBarView titleBar;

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
   * Argument order decides which view reaches which field. The two EditText parameters come first,
   * so swapping them would silently exchange etCurseName and etDescription.
   */
  protected ActivityPublishParentsMeetingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etCurseName, EditText etDescription,
      RecyclerView nsgvThumbGrid, SwitchCompat scPlayBack, TitleBarView titleBar,
      TextView tvDescriptionPre, TextView tvDuration, TextView tvStartTime, TextView tvSubmit,
      TextView tvThumbPre) {
    // The superclass receives the component, root and observable-field count before any field is
    // set.
    super(_bindingComponent, _root, _localFieldCount);
    this.etCurseName = etCurseName;
    this.etDescription = etDescription;
    this.nsgvThumbGrid = nsgvThumbGrid;
    this.scPlayBack = scPlayBack;
    this.titleBar = titleBar;
    this.tvDescriptionPre = tvDescriptionPre;
    this.tvDuration = tvDuration;
    this.tvStartTime = tvStartTime;
    this.tvSubmit = tvSubmit;
    this.tvThumbPre = tvThumbPre;
  }

  /**
   * Uses DataBindingUtil's default component. root supplies layout params, and attachToRoot
   * decides whether the new tree joins it.
   */
  @NonNull
  public static ActivityPublishParentsMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the caller's component straight to inflateInternal along with
   * activity_publish_parents_meeting.
   */
  @NonNull
  @Deprecated
  public static ActivityPublishParentsMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPublishParentsMeetingBinding>inflateInternal(inflater, R.layout.activity_publish_parents_meeting, root, attachToRoot, component);
  }

  /**
   * No parent is involved, so the caller must add the returned root view to a hierarchy.
   */
  @NonNull
  public static ActivityPublishParentsMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hard-codes a null parent and attachToRoot false, so the result is always detached.
   */
  @NonNull
  @Deprecated
  public static ActivityPublishParentsMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPublishParentsMeetingBinding>inflateInternal(inflater, R.layout.activity_publish_parents_meeting, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static ActivityPublishParentsMeetingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The library result is cast to this type, and the layout id it receives selects the concrete
   * class.
   */
  @Deprecated
  public static ActivityPublishParentsMeetingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityPublishParentsMeetingBinding)bind(component, view, R.layout.activity_publish_parents_meeting);
  }
}
