/*
 * Declares typed handles for the send call layout: a ClickImageView, a NiceImageView, a
 * TitleBarView, two TextViews and three ConstraintLayout Guidelines. It also provides static
 * factories. inflate builds a new hierarchy from R.layout.activity_send_call, and bind wraps an
 * existing one. Overloads without a component supply DataBindingUtil's default component and
 * forward to the deprecated Object-typed variants, which hand off to ViewDataBinding.
 */
package com.dalveza.blswlm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.title.TitleBarView;
import com.dalveza.blswlm.R;
import com.belratro.common.widget.ClickImageView;
import com.shehuan.niv.NiceImageView;

public abstract class ActivitySendCallBinding extends ViewDataBinding {
  @NonNull
  public final ClickImageView ivCallHangup;

  @NonNull
  public final NiceImageView nivCallerAvatar;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvCallerName;

  @NonNull
  public final TextView tvCallerState;

  /**
   * Guideline fields reference ConstraintLayout guides, which position other views but draw
   * nothing themselves.
   */
  @NonNull
  public final Guideline viewCallPanelHorizontalLine1;

  @NonNull
  public final Guideline viewCallPanelHorizontalLine2;

  @NonNull
  public final Guideline viewCallPanelVerticalLine1;

  /**
   * The eight views arrive in alphabetical field order, which differs from their slot order in the
   * subclass. Any change to the fields must keep both in step.
   */
  protected ActivitySendCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClickImageView ivCallHangup, NiceImageView nivCallerAvatar, TitleBarView titleBar,
      TextView tvCallerName, TextView tvCallerState, Guideline viewCallPanelHorizontalLine1,
      Guideline viewCallPanelHorizontalLine2, Guideline viewCallPanelVerticalLine1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCallHangup = ivCallHangup;
    this.nivCallerAvatar = nivCallerAvatar;
    this.titleBar = titleBar;
    this.tvCallerName = tvCallerName;
    this.tvCallerState = tvCallerState;
    this.viewCallPanelHorizontalLine1 = viewCallPanelHorizontalLine1;
    this.viewCallPanelHorizontalLine2 = viewCallPanelHorizontalLine2;
    this.viewCallPanelVerticalLine1 = viewCallPanelVerticalLine1;
  }

  @NonNull
  public static ActivitySendCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and uses the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySendCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_send_call, attaching it to root only when attachToRoot is
    // true, and returns the binding for the new hierarchy.
    return ViewDataBinding.<ActivitySendCallBinding>inflateInternal(inflater, R.layout.activity_send_call, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySendCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySendCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent with attachToRoot false, so the root is returned unattached and the
    // caller must place it.
    return ViewDataBinding.<ActivitySendCallBinding>inflateInternal(inflater, R.layout.activity_send_call, null, false, component);
  }

  public static ActivitySendCallBinding bind(@NonNull View view) {
    // Fills in the default component before the lookup below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivitySendCallBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with this layout id, then casts the returned binding to
    // this type.
    return (ActivitySendCallBinding)bind(component, view, R.layout.activity_send_call);
  }
}
