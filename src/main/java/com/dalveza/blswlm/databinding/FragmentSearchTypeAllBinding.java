/*
 * Declares the binding type for the fragment_search_type_all layout, exposing its LoadingLayout
 * and RecyclerView as non-null public fields set once in the constructor. The inflation overloads
 * funnel into inflateInternal with that layout id, and the non-deprecated ones supply
 * DataBindingUtil's default component. The bind overloads attach a binding to an existing view
 * instead of inflating.
 */
package com.dalveza.blswlm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveza.blswlm.R;
import com.belratro.common.widget.LoadingLayout;

public abstract class FragmentSearchTypeAllBinding extends ViewDataBinding {
  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Only subclasses construct this; they locate both views and pass how many observable fields the
   * base class should watch.
   */
  protected FragmentSearchTypeAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingLayout loadingLayout, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingLayout = loadingLayout;
    this.recycler = recycler;
  }

  @NonNull
  public static FragmentSearchTypeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchTypeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root still lends its layout parameters to the new tree's root
    // view.
    return ViewDataBinding.<FragmentSearchTypeAllBinding>inflateInternal(inflater, R.layout.fragment_search_type_all, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchTypeAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchTypeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchTypeAllBinding>inflateInternal(inflater, R.layout.fragment_search_type_all, null, false, component);
  }

  public static FragmentSearchTypeAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchTypeAllBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's generic result is cast down to this binding type.
    return (FragmentSearchTypeAllBinding)bind(component, view, R.layout.fragment_search_type_all);
  }
}
