/*
 * Abstract binding for the activity_authentication_wait layout. It holds three of the layout's
 * views as final fields and offers static factories that either inflate the layout or wrap a view
 * that is already inflated. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_authentication_wait, and every bind overload ends in ViewDataBinding.bind, so
 * the library picks the concrete binding from that layout id. The overloads without a component
 * argument only add DataBindingUtil.getDefaultComponent().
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

public abstract class ActivityAuthenticationWaitBinding extends ViewDataBinding {
  @NonNull
  public final TextView rtvSubmit;

  @NonNull
  public final RadiusTextView rtvTip;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * The subclass finds these views and passes them in. Because the fields are final, they keep
   * pointing at the same views for the life of the binding.
   */
  protected ActivityAuthenticationWaitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView rtvSubmit, RadiusTextView rtvTip, TitleBarView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rtvSubmit = rtvSubmit;
    this.rtvTip = rtvTip;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityAuthenticationWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params, and the inflated view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAuthenticationWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAuthenticationWaitBinding>inflateInternal(inflater, R.layout.activity_authentication_wait, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAuthenticationWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAuthenticationWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given here, so the root view gets no layout params until the caller adds it to
    // a container.
    return ViewDataBinding.<ActivityAuthenticationWaitBinding>inflateInternal(inflater, R.layout.activity_authentication_wait, null, false, component);
  }

  public static ActivityAuthenticationWaitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAuthenticationWaitBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id, not the view, decides which binding class is built, so the view must have
    // been inflated from activity_authentication_wait.
    return (ActivityAuthenticationWaitBinding)bind(component, view, R.layout.activity_authentication_wait);
  }
}
