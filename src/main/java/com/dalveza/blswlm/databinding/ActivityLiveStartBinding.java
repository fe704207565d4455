/*
 * Declares the typed handle for the live-start layout, which exposes only its title bar. Every
 * inflate and bind overload ends in the library call for R.layout.activity_live_start; the short
 * forms supply the default binding component.
 */
package com.dalveza.blswlm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.title.TitleBarView;
import com.dalveza.blswlm.R;

public abstract class ActivityLiveStartBinding extends ViewDataBinding {
  @NonNull
  public final TitleBarView titleBar;

  /**
   * A subclass passes in the title bar it has already found in the tree; the field is final, so it
   * cannot change once the binding exists.
   */
  protected ActivityLiveStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBarView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the inflated tree is added to
   * root.
   */
  @NonNull
  public static ActivityLiveStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLiveStartBinding>inflateInternal(inflater, R.layout.activity_live_start, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static ActivityLiveStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLiveStartBinding>inflateInternal(inflater, R.layout.activity_live_start, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  @NonNull
  public static ActivityLiveStartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveStartBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLiveStartBinding)bind(component, view, R.layout.activity_live_start);
  }
}
