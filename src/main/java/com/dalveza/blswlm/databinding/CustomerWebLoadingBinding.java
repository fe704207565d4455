/*
 * Gives a binding type for the customer_web_loading layout, which exposes no named views, only the
 * root that ViewDataBinding keeps. Callers get instances from the static inflate overloads, which
 * inflate that layout, or from bind, which wraps a view already inflated from it. Both paths pass
 * this layout's id to ViewDataBinding, which creates the concrete subclass. Overloads without a
 * component fill in DataBindingUtil.getDefaultComponent().
 */
package com.dalveza.blswlm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalveza.blswlm.R;

public abstract class CustomerWebLoadingBinding extends ViewDataBinding {
  /**
   * Nothing to store here; the subclass passes the root and a field count of 0.
   */
  protected CustomerWebLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CustomerWebLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root supplies layout parameters, and becomes the parent only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomerWebLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixed here picks the binding subclass that inflateInternal returns.
    return ViewDataBinding.<CustomerWebLoadingBinding>inflateInternal(inflater, R.layout.customer_web_loading, root, attachToRoot, component);
  }

  @NonNull
  public static CustomerWebLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomerWebLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root to a container.
    return ViewDataBinding.<CustomerWebLoadingBinding>inflateInternal(inflater, R.layout.customer_web_loading, null, false, component);
  }

  public static CustomerWebLoadingBinding bind(@NonNull View view) {
    // Wraps a view tree that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomerWebLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from customer_web_loading.
    return (CustomerWebLoadingBinding)bind(component, view, R.layout.customer_web_loading);
  }
}
