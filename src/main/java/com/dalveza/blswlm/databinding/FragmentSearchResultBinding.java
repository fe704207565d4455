/*
 * Declares the binding type for the fragment_search_result layout, holding its tab strip and pager
 * views as public fields. Each inflate overload ends in inflateInternal with that layout id, and
 * the forms without a component argument fill in the default component from DataBindingUtil. bind
 * wraps a view that already holds this layout instead of inflating one.
 */
package com.dalveza.blswlm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.tab.SlidingTabLayout;
import com.dalveza.blswlm.R;
import com.belratro.common.widget.NoTouchViewPager;

public abstract class FragmentSearchResultBinding extends ViewDataBinding {
  @NonNull
  public final SlidingTabLayout ctlTypeTab;

  @NonNull
  public final NoTouchViewPager ntvpTypePager;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the two views
   * arrive already located by the subclass.
   */
  protected FragmentSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SlidingTabLayout ctlTypeTab, NoTouchViewPager ntvpTypePager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctlTypeTab = ctlTypeTab;
    this.ntvpTypePager = ntvpTypePager;
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentSearchResultBinding>inflateInternal(inflater, R.layout.fragment_search_result, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the tree is returned unattached and without parent layout
    // parameters.
    return ViewDataBinding.<FragmentSearchResultBinding>inflateInternal(inflater, R.layout.fragment_search_result, null, false, component);
  }

  public static FragmentSearchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSearchResultBinding)bind(component, view, R.layout.fragment_search_result);
  }
}
