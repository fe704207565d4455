/*
 * Gives typed access to seven views of the activity_law_match_search layout: a RadiusEditText, a
 * LinearLayout, a LoadingLayout, a RecyclerView, a SmartRefreshLayout, a RadiusTextView and a
 * title bar. It also provides static factories for inflating that layout or wrapping an existing
 * view. Overloads without a component take DataBindingUtil's default component and forward the
 * call. Those with one pass the layout id to ViewDataBinding, which constructs the concrete
 * binding. A subclass supplies every view once through the protected constructor.
 */
package com.dalveza.blswlm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusTextView;
import com.aries.ui.view.title.TitleBarView;
import com.dalveza.blswlm.R;
import com.belratro.common.widget.LoadingLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Callers use only these fields and factories. A subclass finds the views and tracks whether a
 * pass is pending.
 */
public abstract class ActivityLawMatchSearchBinding extends ViewDataBinding {
  @NonNull
  public final RadiusEditText etSearch;

  @NonNull
  public final LinearLayout llSearchPanel;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RadiusTextView rtvSure;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * Parameters follow the alphabetical order of the field names. Each has a distinct type except
   * none, so passing views out of order would usually fail the subclass's casts rather than
   * compile silently.
   */
  protected ActivityLawMatchSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadiusEditText etSearch, LinearLayout llSearchPanel,
      LoadingLayout loadingLayout, RecyclerView recycler, SmartRefreshLayout refreshLayout,
      RadiusTextView rtvSure, TitleBarView titleBar) {
    // The base runs first and records the component and the root view.
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.llSearchPanel = llSearchPanel;
    this.loadingLayout = loadingLayout;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.rtvSure = rtvSure;
    this.titleBar = titleBar;
  }

  /**
   * Fills in the default component, which may be null, and forwards the call.
   */
  @NonNull
  public static ActivityLawMatchSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates under root. The hierarchy joins root only when attachToRoot is true; otherwise root
   * only supplies layout parameters.
   */
  @Deprecated
  @NonNull
  public static ActivityLawMatchSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLawMatchSearchBinding>inflateInternal(inflater, R.layout.activity_law_match_search, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, using the default component.
   */
  @NonNull
  public static ActivityLawMatchSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Equivalent to the four-argument form with root null and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static ActivityLawMatchSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLawMatchSearchBinding>inflateInternal(inflater, R.layout.activity_law_match_search, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout.
   */
  public static ActivityLawMatchSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout id to the library. The cast holds only for a view from this layout.
   */
  @Deprecated
  public static ActivityLawMatchSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLawMatchSearchBinding)bind(component, view, R.layout.activity_law_match_search);
  }
}
