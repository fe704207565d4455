/*
 * Binds the fragment_search_result2 layout but exposes no view fields, so its use lies in the
 * static factories. The inflate overloads reach ViewDataBinding.inflateInternal and the bind
 * overloads reach ViewDataBinding.bind, all with R.layout.fragment_search_result2. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentSearchResult2Binding extends ViewDataBinding {
  /**
   * Forwards straight to ViewDataBinding; there are no view references to store.
   */
  protected FragmentSearchResult2Binding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * attachToRoot true adds the tree to root. false uses root only for the top view's layout
   * parameters.
   */
  @NonNull
  public static FragmentSearchResult2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchResult2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchResult2Binding>inflateInternal(inflater, R.layout.fragment_search_result2, root, attachToRoot, component);
  }

  /**
   * With no parent, the top view's layout_ attributes stay unapplied until it is added to a
   * container.
   */
  @NonNull
  public static FragmentSearchResult2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchResult2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchResult2Binding>inflateInternal(inflater, R.layout.fragment_search_result2, null, false, component);
  }

  /**
   * The view must have been inflated from fragment_search_result2.
   */
  public static FragmentSearchResult2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchResult2Binding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSearchResult2Binding)bind(component, view, R.layout.fragment_search_result2);
  }
}
