/*
 * Gives typed access to the search history ListView and its two TextViews in the
 * fragment_search_home layout, and offers static factories that inflate this layout or bind a tree
 * already inflated from it. Inflate overloads reach ViewDataBinding.inflateInternal and bind
 * overloads reach ViewDataBinding.bind, always with R.layout.fragment_search_home. Those without a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package com.dalveza.blswlm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalveza.blswlm.R;

public abstract class FragmentSearchHomeBinding extends ViewDataBinding {
  @NonNull
  public final ListView nslvSearchHistory;

  @NonNull
  public final TextView tvHistoryClear;

  @NonNull
  public final TextView tvHistoryTip;

  /**
   * Stores the three views exactly as passed; a subclass must give them cast and in the order
   * list, clear text, tip text.
   */
  protected FragmentSearchHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView nslvSearchHistory, TextView tvHistoryClear, TextView tvHistoryTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nslvSearchHistory = nslvSearchHistory;
    this.tvHistoryClear = tvHistoryClear;
    this.tvHistoryTip = tvHistoryTip;
  }

  /**
   * attachToRoot true adds the tree to root. With false, root only informs the top view's layout
   * parameters.
   */
  @NonNull
  public static FragmentSearchHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchHomeBinding>inflateInternal(inflater, R.layout.fragment_search_home, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the top view's layout_ attributes are not applied until it is added to
   * a container.
   */
  @NonNull
  public static FragmentSearchHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchHomeBinding>inflateInternal(inflater, R.layout.fragment_search_home, null, false, component);
  }

  /**
   * The view must come from fragment_search_home for the cast to this type to hold.
   */
  public static FragmentSearchHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSearchHomeBinding)bind(component, view, R.layout.fragment_search_home);
  }
}
