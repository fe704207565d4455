/*
 * Declares the base binding for the activity_logout layout and exposes a RadiusTextView, the title
 * bar and a TextView as final fields. Every factory resolves to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_logout and casts the result to this type. The
 * component-free overloads pass DataBindingUtil.getDefaultComponent() to the deprecated variants
 * that take a component.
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
import com.dalveza.blswlm.R;

public abstract class ActivityLogoutBinding extends ViewDataBinding {
  @NonNull
  public final RadiusTextView rtvAgreement;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvLogout;

  /**
   * A subclass passes the already-typed views; super records root and component before the three
   * final fields are set.
   */
  protected ActivityLogoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadiusTextView rtvAgreement, TitleBarView titleBar, TextView tvLogout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rtvAgreement = rtvAgreement;
    this.titleBar = titleBar;
    this.tvLogout = tvLogout;
  }

  @NonNull
  public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; with attachToRoot false, root only provides layout params.
    return ViewDataBinding.<ActivityLogoutBinding>inflateInternal(inflater, R.layout.activity_logout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root gets no parent layout params.
    return ViewDataBinding.<ActivityLogoutBinding>inflateInternal(inflater, R.layout.activity_logout, null, false, component);
  }

  public static ActivityLogoutBinding bind(@NonNull View view) {
    // For a view that was already inflated from activity_logout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLogoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the concrete binding, which the cast narrows to this type.
    return (ActivityLogoutBinding)bind(component, view, R.layout.activity_logout);
  }
}
