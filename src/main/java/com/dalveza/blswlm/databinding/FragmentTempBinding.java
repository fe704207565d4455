/*
 * Binds the fragment_temp layout, which exposes no views as fields, so the class consists only of
 * factories and a constructor. The overloads without a component argument pass DataBindingUtil's
 * default component to the overloads that take one. Those overloads send R.layout.fragment_temp to
 * ViewDataBinding.inflateInternal or bind.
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

/**
 * Abstract, and holds no view fields; the inflated root is available through the base binding.
 */
public abstract class FragmentTempBinding extends ViewDataBinding {
  /**
   * Only forwards the root and the local field count to the base.
   */
  protected FragmentTempBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot decides whether the new view is added to root or
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_temp and returns the resulting binding already typed as
    // FragmentTempBinding.
    return ViewDataBinding.<FragmentTempBinding>inflateInternal(inflater, R.layout.fragment_temp, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the layout without a parent and without attaching it anywhere.
    return ViewDataBinding.<FragmentTempBinding>inflateInternal(inflater, R.layout.fragment_temp, null, false, component);
  }

  public static FragmentTempBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTempBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding by the fragment_temp layout id, and the cast relies on
    // view coming from that layout.
    return (FragmentTempBinding)bind(component, view, R.layout.fragment_temp);
  }
}
