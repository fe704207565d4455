/*
 * Declares typed, non-null view fields for the code tab layout and static factories that either
 * inflate that layout or wrap an already inflated view, returning a binding whose concrete
 * subclass fills the fields. The non-deprecated inflate and bind forms pass DataBindingUtil's
 * default component to their deprecated counterparts, which do the work through ViewDataBinding.
 */
package com.dalveza.blswlm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.title.TitleBarView;
import com.dalveza.blswlm.R;
import com.belratro.common.widget.LoadingLayout;
import com.belratro.common.widget.NonScrollRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentTabCodeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCustomerCard;

  @NonNull
  public final ConstraintLayout clPrintSelf;

  @NonNull
  public final ConstraintLayout clSubjectService;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final NonScrollRecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * Stores each view as given, so subclasses must pass them in exactly this order; the local field
   * count goes straight to ViewDataBinding.
   */
  protected FragmentTabCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCustomerCard, ConstraintLayout clPrintSelf,
      ConstraintLayout clSubjectService, LoadingLayout loadingLayout,
      NonScrollRecyclerView recycler, SmartRefreshLayout refreshLayout, TitleBarView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCustomerCard = clCustomerCard;
    this.clPrintSelf = clPrintSelf;
    this.clSubjectService = clSubjectService;
    this.loadingLayout = loadingLayout;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  @NonNull
  public static FragmentTabCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent supplies layout parameters and, when attachToParent is true, also receives the
    // inflated root.
    return ViewDataBinding.<FragmentTabCodeBinding>inflateInternal(inflater, R.layout.fragment_tab_code, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentTabCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a hierarchy itself.
    return ViewDataBinding.<FragmentTabCodeBinding>inflateInternal(inflater, R.layout.fragment_tab_code, null, false, component);
  }

  public static FragmentTabCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view instead of inflating; a root from another layout yields a different
    // binding, and this cast then throws ClassCastException.
    return (FragmentTabCodeBinding)bind(component, view, R.layout.fragment_tab_code);
  }
}
