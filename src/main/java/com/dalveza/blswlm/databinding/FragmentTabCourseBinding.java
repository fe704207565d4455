/*
 * Declares the course tab layout's seventeen views as public non-null fields, along with static
 * factories that inflate fragment_tab_course or bind an existing root and return the matching
 * binding. The non-deprecated factories add DataBindingUtil's default component and delegate to
 * the deprecated forms, which call into ViewDataBinding. The constructor only stores the views
 * handed over by a concrete subclass.
 */
package com.dalveza.blswlm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aries.ui.view.radius.RadiusTextView;
import com.aries.ui.view.title.TitleBarView;
import com.dalveza.blswlm.R;
import com.belratro.common.widget.LoadingLayout;
import com.belratro.common.widget.NonScrollRecyclerView;
import com.belratro.common.widget.NonSlidingGridView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentTabCourseBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clGamePanel;

  @NonNull
  public final ConstraintLayout clSpecialPanel;

  @NonNull
  public final ConstraintLayout clTitlePanel;

  /**
   * This field is a RadiusTextView, so code that treats it as an ImageView will not compile.
   */
  @NonNull
  public final RadiusTextView ivTitleSend;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final NonSlidingGridView nsgvActionMenu;

  @NonNull
  public final NonScrollRecyclerView nsrvSpecialList;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RadiusTextView rtvTitleCity;

  @NonNull
  public final RadiusTextView rtvTitleSearch;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvCourseMore;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvDeptTitle;

  @NonNull
  public final TextView tvSpecialMore;

  @NonNull
  public final TextView tvSpecialTitle;

  /**
   * Parameters are in alphabetical order by field name, and each is assigned unchanged; a subclass
   * that swaps two views of the same type, such as two of the three ConstraintLayouts, still
   * compiles but wires the wrong view.
   */
  protected FragmentTabCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clGamePanel, ConstraintLayout clSpecialPanel,
      ConstraintLayout clTitlePanel, RadiusTextView ivTitleSend, LoadingLayout loadingLayout,
      NonSlidingGridView nsgvActionMenu, NonScrollRecyclerView nsrvSpecialList,
      RecyclerView recycler, SmartRefreshLayout refreshLayout, RadiusTextView rtvTitleCity,
      RadiusTextView rtvTitleSearch, TitleBarView titleBar, TextView tvCourseMore,
      TextView tvCourseTitle, TextView tvDeptTitle, TextView tvSpecialMore, TextView tvSpecialTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clGamePanel = clGamePanel;
    this.clSpecialPanel = clSpecialPanel;
    this.clTitlePanel = clTitlePanel;
    this.ivTitleSend = ivTitleSend;
    this.loadingLayout = loadingLayout;
    this.nsgvActionMenu = nsgvActionMenu;
    this.nsrvSpecialList = nsrvSpecialList;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.rtvTitleCity = rtvTitleCity;
    this.rtvTitleSearch = rtvTitleSearch;
    this.titleBar = titleBar;
    this.tvCourseMore = tvCourseMore;
    this.tvCourseTitle = tvCourseTitle;
    this.tvDeptTitle = tvDeptTitle;
    this.tvSpecialMore = tvSpecialMore;
    this.tvSpecialTitle = tvSpecialTitle;
  }

  @NonNull
  public static FragmentTabCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component so callers need not supply one; parent provides layout parameters
    // and receives the root only when attachToParent is true.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentTabCourseBinding>inflateInternal(inflater, R.layout.fragment_tab_course, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentTabCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the returned binding's root is detached and must be added
    // by the caller.
    return ViewDataBinding.<FragmentTabCourseBinding>inflateInternal(inflater, R.layout.fragment_tab_course, null, false, component);
  }

  public static FragmentTabCourseBinding bind(@NonNull View view) {
    // Binds a view that is already inflated rather than creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_tab_course; a root from another layout produces a
    // different binding, and this cast throws ClassCastException.
    return (FragmentTabCourseBinding)bind(component, view, R.layout.fragment_tab_course);
  }
}
