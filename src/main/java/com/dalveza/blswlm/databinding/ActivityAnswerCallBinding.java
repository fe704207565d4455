/*
 * Declares the view handles for the incoming call screen: a local video container, answer and
 * hang-up buttons, the caller's avatar, name and state text, a title bar, and three guidelines. A
 * subclass fills the final fields once through the protected constructor. Callers obtain an
 * instance from the static factories, which either inflate the answer-call layout or bind a view
 * already inflated from it, using the default component when none is given.
 */
package com.dalveza.blswlm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.title.TitleBarView;
import com.belratro.common.widget.ClickImageView;
import com.dalveza.blswlm.R;
import com.shehuan.niv.NiceImageView;

public abstract class ActivityAnswerCallBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flLocalVideo;

  @NonNull
  public final ClickImageView ivCallIncomingAnswer;

  @NonNull
  public final ClickImageView ivCallIncomingHangup;

  @NonNull
  public final NiceImageView nivCallerAvatar;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvCallerName;

  @NonNull
  public final TextView tvCallerState;

  /**
   * Guidelines are kept as handles just like the other views, so code can reach them directly.
   */
  @NonNull
  public final Guideline viewCallPanelHorizontalLine1;

  @NonNull
  public final Guideline viewCallPanelHorizontalLine2;

  @NonNull
  public final Guideline viewCallPanelVerticalLine1;

  /**
   * The ten parameters are in alphabetical order of field name, and a subclass must follow that
   * order slot by slot. Swapping two arguments of the same type, such as the answer and hang-up
   * ClickImageViews, would still compile but would bind the wrong view.
   */
  protected ActivityAnswerCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flLocalVideo, ClickImageView ivCallIncomingAnswer,
      ClickImageView ivCallIncomingHangup, NiceImageView nivCallerAvatar, TitleBarView titleBar,
      TextView tvCallerName, TextView tvCallerState, Guideline viewCallPanelHorizontalLine1,
      Guideline viewCallPanelHorizontalLine2, Guideline viewCallPanelVerticalLine1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flLocalVideo = flLocalVideo;
    this.ivCallIncomingAnswer = ivCallIncomingAnswer;
    this.ivCallIncomingHangup = ivCallIncomingHangup;
    this.nivCallerAvatar = nivCallerAvatar;
    this.titleBar = titleBar;
    this.tvCallerName = tvCallerName;
    this.tvCallerState = tvCallerState;
    this.viewCallPanelHorizontalLine1 = viewCallPanelHorizontalLine1;
    this.viewCallPanelHorizontalLine2 = viewCallPanelHorizontalLine2;
    this.viewCallPanelVerticalLine1 = viewCallPanelVerticalLine1;
  }

  /**
   * Inflates the answer-call layout under root, attaching it only when attachToRoot is true.
   */
  @NonNull
  public static ActivityAnswerCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAnswerCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAnswerCallBinding>inflateInternal(inflater, R.layout.activity_answer_call, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and returns the binding for the unattached root.
   */
  @NonNull
  public static ActivityAnswerCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAnswerCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAnswerCallBinding>inflateInternal(inflater, R.layout.activity_answer_call, null, false, component);
  }

  /**
   * Wraps an existing view using the default component. The view must come from the answer-call
   * layout for the cast to succeed.
   */
  public static ActivityAnswerCallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAnswerCallBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAnswerCallBinding)bind(component, view, R.layout.activity_answer_call);
  }
}
