/*
 * Declares the binding type for the fragment_supervisor_book layout and exposes three of its
 * views, a LoadingLayout, a RecyclerView and a SmartRefreshLayout, as final public fields. Callers
 * get an instance either by inflating, where every overload ends in inflateInternal with this
 * layout id, or by calling bind on an already inflated view. The overloads without a component
 * argument fill in DataBindingUtil's default.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentSupervisorBookBinding extends ViewDataBinding {
  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The parameter order is loadingLayout, recycler, refreshLayout, which differs from the
   * subclass's slot numbering, so arguments must be matched by type rather than by slot.
   */
  protected FragmentSupervisorBookBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LoadingLayout loadingLayout, RecyclerView recycler,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingLayout = loadingLayout;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentSupervisorBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSupervisorBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true adds the new tree to root and still returns the binding for the
    // inflated layout.
    return ViewDataBinding.<FragmentSupervisorBookBinding>inflateInternal(inflater, R.layout.fragment_supervisor_book, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSupervisorBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSupervisorBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the caller must add the returned root view to a container itself.
    return ViewDataBinding.<FragmentSupervisorBookBinding>inflateInternal(inflater, R.layout.fragment_supervisor_book, null, false, component);
  }

  public static FragmentSupervisorBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSupervisorBookBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSupervisorBookBinding)bind(component, view, R.layout.fragment_supervisor_book);
  }
}
