/*
 * Gives typed access to the fourteen views of the settings layout: seven ConstraintLayout rows,
 * one SwitchCompat, two RadiusTextViews, a title bar and three text views. It also supplies
 * inflate and bind factories for that layout. The component-free factories pass DataBindingUtil's
 * default component to the deprecated forms, which call the ViewDataBinding helpers with
 * R.layout.activity_setting. The protected constructor fills every field, so none is left null.
 */
package com.dalveza.blswlm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.aries.ui.view.title.TitleBarView;
import com.dalveza.blswlm.R;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAboutApp;

  @NonNull
  public final ConstraintLayout clForgetPassword;

  @NonNull
  public final ConstraintLayout clLogout;

  @NonNull
  public final ConstraintLayout clNotifyPush;

  @NonNull
  public final ConstraintLayout clProtocolAgree;

  @NonNull
  public final ConstraintLayout clUpdateVersion;

  @NonNull
  public final ConstraintLayout clUserAgree;

  /**
   * Typed as SwitchCompat, unlike rtvLoginOut and rtvNotifyPushState, so callers read it as a
   * checkable compound button.
   */
  @NonNull
  public final SwitchCompat rtvEnablePushState;

  @NonNull
  public final RadiusTextView rtvLoginOut;

  @NonNull
  public final RadiusTextView rtvNotifyPushState;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvEnablePushTip;

  @NonNull
  public final TextView tvNotifyPushTip;

  /**
   * Parameters run in field-name order. Seven share the ConstraintLayout type and three share
   * TextView, so swapping two of them still compiles but wires each field to the wrong view.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAboutApp, ConstraintLayout clForgetPassword, ConstraintLayout clLogout,
      ConstraintLayout clNotifyPush, ConstraintLayout clProtocolAgree,
      ConstraintLayout clUpdateVersion, ConstraintLayout clUserAgree,
      SwitchCompat rtvEnablePushState, RadiusTextView rtvLoginOut,
      RadiusTextView rtvNotifyPushState, TitleBarView titleBar, TextView tvAppVersion,
      TextView tvEnablePushTip, TextView tvNotifyPushTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAboutApp = clAboutApp;
    this.clForgetPassword = clForgetPassword;
    this.clLogout = clLogout;
    this.clNotifyPush = clNotifyPush;
    this.clProtocolAgree = clProtocolAgree;
    this.clUpdateVersion = clUpdateVersion;
    this.clUserAgree = clUserAgree;
    this.rtvEnablePushState = rtvEnablePushState;
    this.rtvLoginOut = rtvLoginOut;
    this.rtvNotifyPushState = rtvNotifyPushState;
    this.titleBar = titleBar;
    this.tvAppVersion = tvAppVersion;
    this.tvEnablePushTip = tvEnablePushTip;
    this.tvNotifyPushTip = tvNotifyPushTip;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, then uses the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root is used only for layout parameters and the inflated view is
    // returned unattached.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the parent-less inflate below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false together return the settings view detached and without parent layout
    // parameters.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id given here selects the binding that is built, so view should be the root of
    // activity_setting.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
