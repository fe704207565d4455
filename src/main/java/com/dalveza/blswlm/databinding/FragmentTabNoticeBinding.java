/*
 * Exposes the loading container and list of the fragment_tab_notice layout as final fields, and
 * provides static inflate and bind entry points for that layout. The overloads without a component
 * argument supply DataBindingUtil's default component and forward to the overloads that take one.
 * Those forward R.layout.fragment_tab_notice to ViewDataBinding's inflateInternal or bind.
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

import com.belratro.common.widget.LoadingLayout;
import com.dalveza.blswlm.R;

/**
 * Abstract; instances come from inflate or bind, which yield a subclass constructed with the views
 * already found.
 */
public abstract class FragmentTabNoticeBinding extends ViewDataBinding {
  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final RecyclerView recycler;

  /**
   * The subclass passes in both views after locating and casting them. The base receives the local
   * field count for its observer bookkeeping.
   */
  protected FragmentTabNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingLayout loadingLayout, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingLayout = loadingLayout;
    this.recycler = recycler;
  }

  @NonNull
  public static FragmentTabNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_tab_notice and returns the resulting binding already typed, so no
    // cast is needed.
    return ViewDataBinding.<FragmentTabNoticeBinding>inflateInternal(inflater, R.layout.fragment_tab_notice, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTabNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent, so it has no container-derived layout parameters until
    // a caller adds it somewhere.
    return ViewDataBinding.<FragmentTabNoticeBinding>inflateInternal(inflater, R.layout.fragment_tab_notice, null, false, component);
  }

  public static FragmentTabNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in should be the root of a fragment_tab_notice layout, since both the
    // binding lookup and the cast depend on that.
    return (FragmentTabNoticeBinding)bind(component, view, R.layout.fragment_tab_notice);
  }
}
