/*
 * Gives typed access to the six id-tagged views of activity_profile (an avatar ImageView, a
 * RadiusEditText, a TitleBarView and three TextViews) and to static factories that inflate or bind
 * that layout. The factories end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_profile, and the library supplies the subclass that locates the views and
 * calls the constructor here. Short overloads fill in DataBindingUtil.getDefaultComponent().
 */
package com.dalveza.blswlm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.title.TitleBarView;
import com.dalveza.blswlm.R;

public abstract class ActivityProfileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final RadiusEditText retIntroduce;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvAuthState;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvUserPhone;

  /**
   * Parameters are ordered by field name, not by layout position; the three TextViews share a
   * type, so passing them in the wrong order would compile but fill the wrong fields.
   */
  protected ActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivUserAvatar, RadiusEditText retIntroduce, TitleBarView titleBar,
      TextView tvAuthState, TextView tvNickName, TextView tvUserPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUserAvatar = ivUserAvatar;
    this.retIntroduce = retIntroduce;
    this.titleBar = titleBar;
    this.tvAuthState = tvAuthState;
    this.tvNickName = tvNickName;
    this.tvUserPhone = tvUserPhone;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so binding adapters come from DataBindingUtil's global
    // setting.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding rather than the view; the inflated tree is reached through getRoot().
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the caller must add the returned root to a container or set it
    // as content.
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, null, false, component);
  }

  public static ActivityProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // For the cast to match, view must be the root of an activity_profile inflation.
    return (ActivityProfileBinding)bind(component, view, R.layout.activity_profile);
  }
}
