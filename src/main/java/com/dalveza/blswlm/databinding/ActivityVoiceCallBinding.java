/*
 * Declares typed handles for the voice call screen: a hang-up ClickImageView, two RadiusTextView
 * controls, the caller avatar, the title bar and the caller name and state labels. The constructor
 * is protected, so callers get an instance from the static inflate overloads, which inflate
 * activity_voice_call, or from bind, which wraps a view that is already inflated. Both paths hand
 * the work to ViewDataBinding with this layout's id, and ViewDataBinding picks the concrete
 * subclass that fills the fields. Each overload without a component argument forwards to its
 * component-taking twin with DataBindingUtil.getDefaultComponent().
 */
package com.dalveza.blswlm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.aries.ui.view.title.TitleBarView;
import com.belratro.common.widget.ClickImageView;
import com.dalveza.blswlm.R;
import com.shehuan.niv.NiceImageView;

public abstract class ActivityVoiceCallBinding extends ViewDataBinding {
  @NonNull
  public final ClickImageView ivCallOutHangup;

  @NonNull
  public final RadiusTextView ivCallOutSound;

  @NonNull
  public final RadiusTextView ivCallOutVoice;

  @NonNull
  public final NiceImageView nivCallerAvatar;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvCallerName;

  @NonNull
  public final TextView tvCallerState;

  /**
   * Only stores views that the subclass has already pulled from the layout. _localFieldCount is
   * the number of observable fields the subclass tracks, and ActivityVoiceCallBindingImpl passes
   * 0.
   */
  protected ActivityVoiceCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClickImageView ivCallOutHangup, RadiusTextView ivCallOutSound, RadiusTextView ivCallOutVoice,
      NiceImageView nivCallerAvatar, TitleBarView titleBar, TextView tvCallerName,
      TextView tvCallerState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCallOutHangup = ivCallOutHangup;
    this.ivCallOutSound = ivCallOutSound;
    this.ivCallOutVoice = ivCallOutVoice;
    this.nivCallerAvatar = nivCallerAvatar;
    this.titleBar = titleBar;
    this.tvCallerName = tvCallerName;
    this.tvCallerState = tvCallerState;
  }

  @NonNull
  public static ActivityVoiceCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root still supplies layout parameters for the inflated view but
    // does not become its parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVoiceCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixed here decides which binding subclass inflateInternal builds, so the
    // return type must match activity_voice_call.
    return ViewDataBinding.<ActivityVoiceCallBinding>inflateInternal(inflater, R.layout.activity_voice_call, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVoiceCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument form, which inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVoiceCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the inflated root gets no layout parameters from a container; the caller
    // has to add it to a view group.
    return ViewDataBinding.<ActivityVoiceCallBinding>inflateInternal(inflater, R.layout.activity_voice_call, null, false, component);
  }

  public static ActivityVoiceCallBinding bind(@NonNull View view) {
    // Used for a view that was already inflated from this layout instead of building a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVoiceCallBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_voice_call, the layout id
    // passed alongside it.
    return (ActivityVoiceCallBinding)bind(component, view, R.layout.activity_voice_call);
  }
}
