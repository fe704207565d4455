/*
 * Exposes the two actions of the layout_finish_info_popup layout, a RadiusTextView and a TextView,
 * as final fields, and provides static inflate and bind factories for that layout. The overloads
 * without a component argument pass DataBindingUtil's default component along. The overloads that
 * take one call ViewDataBinding.inflateInternal or bind with R.layout.layout_finish_info_popup.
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
import com.dalveza.blswlm.R;

/**
 * Abstract; instances come from the static factories below.
 */
public abstract class LayoutFinishInfoPopupBinding extends ViewDataBinding {
  @NonNull
  public final RadiusTextView rtvGotoFinish;

  @NonNull
  public final TextView tvFinishLater;

  /**
   * The subclass supplies both views already cast. _localFieldCount is passed through to the base.
   */
  protected LayoutFinishInfoPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadiusTextView rtvGotoFinish, TextView tvFinishLater) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rtvGotoFinish = rtvGotoFinish;
    this.tvFinishLater = tvFinishLater;
  }

  @NonNull
  public static LayoutFinishInfoPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is used. attachToRoot controls whether the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFinishInfoPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.layout_finish_info_popup and returns the typed binding.
    return ViewDataBinding.<LayoutFinishInfoPopupBinding>inflateInternal(inflater, R.layout.layout_finish_info_popup, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFinishInfoPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFinishInfoPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is inflated detached and without
    // parent-derived layout parameters.
    return ViewDataBinding.<LayoutFinishInfoPopupBinding>inflateInternal(inflater, R.layout.layout_finish_info_popup, null, false, component);
  }

  public static LayoutFinishInfoPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFinishInfoPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a layout_finish_info_popup layout, which is the
    // layout id the lookup uses.
    return (LayoutFinishInfoPopupBinding)bind(component, view, R.layout.layout_finish_info_popup);
  }
}
