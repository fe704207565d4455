/*
 * Declares the typed view handles of the school search layout and the static factories that
 * produce them. The handles are a RadiusEditText, a LinearLayout, a LoadingLayout, a RecyclerView,
 * a SmartRefreshLayout, a RadiusTextView and a TitleBarView. inflate builds a fresh hierarchy from
 * R.layout.activity_school_search, and bind wraps an existing one. Overloads without a component
 * pass DataBindingUtil's default component through to the deprecated Object-typed variants.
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

public abstract class ActivitySchoolSearchBinding extends ViewDataBinding {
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
   * Each field is final and set only here. The subclass supplies the views in this parameter
   * order, so adding a view means changing this signature and the subclass call together.
   */
  protected ActivitySchoolSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadiusEditText etSearch, LinearLayout llSearchPanel, LoadingLayout loadingLayout,
      RecyclerView recycler, SmartRefreshLayout refreshLayout, RadiusTextView rtvSure,
      TitleBarView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.llSearchPanel = llSearchPanel;
    this.loadingLayout = loadingLayout;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.rtvSure = rtvSure;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivitySchoolSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySchoolSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to ViewDataBinding.inflateInternal, which inflates the layout and returns the
    // binding for its root.
    return ViewDataBinding.<ActivitySchoolSearchBinding>inflateInternal(inflater, R.layout.activity_school_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySchoolSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySchoolSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the returned root is detached and gets no
    // parent layout parameters.
    return ViewDataBinding.<ActivitySchoolSearchBinding>inflateInternal(inflater, R.layout.activity_school_search, null, false, component);
  }

  public static ActivitySchoolSearchBinding bind(@NonNull View view) {
    // Uses the default component and continues in the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivitySchoolSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the binding for activity_school_search is looked up or created. The
    // result is cast to this type.
    return (ActivitySchoolSearchBinding)bind(component, view, R.layout.activity_school_search);
  }
}
