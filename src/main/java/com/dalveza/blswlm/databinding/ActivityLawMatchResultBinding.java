/*
 * Gives typed access to the eight views of the activity_law_match_result layout: two
 * ConstraintLayout panels, a RadiusEditText, two RadiusTextViews, a TextView, a RecyclerView and a
 * title bar. It also provides static factories to inflate that layout or wrap a view already
 * inflated from it. Factory calls without a component fill in DataBindingUtil's default component.
 * Those with a component give the layout id to ViewDataBinding, which creates the concrete
 * binding.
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

import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusTextView;
import com.aries.ui.view.title.TitleBarView;
import com.dalveza.blswlm.R;

/**
 * Callers reach only these fields and factories. The subclass locates the views and tracks whether
 * a binding pass is pending.
 */
public abstract class ActivityLawMatchResultBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clResultPanel;

  @NonNull
  public final ConstraintLayout clSearchPanel;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RadiusEditText retSearchInput;

  @NonNull
  public final RadiusTextView rtvAgainSearch;

  @NonNull
  public final RadiusTextView rtvDoSearch;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvSearchResult;

  /**
   * Views arrive in alphabetical field order. Two ConstraintLayouts and two RadiusTextViews are
   * adjacent here, so swapping either pair would compile but give each field the other view.
   */
  protected ActivityLawMatchResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clResultPanel, ConstraintLayout clSearchPanel,
      RecyclerView recycler, RadiusEditText retSearchInput, RadiusTextView rtvAgainSearch,
      RadiusTextView rtvDoSearch, TitleBarView titleBar, TextView tvSearchResult) {
    // Runs before the fields are set; it records the component and the root.
    super(_bindingComponent, _root, _localFieldCount);
    this.clResultPanel = clResultPanel;
    this.clSearchPanel = clSearchPanel;
    this.recycler = recycler;
    this.retSearchInput = retSearchInput;
    this.rtvAgainSearch = rtvAgainSearch;
    this.rtvDoSearch = rtvDoSearch;
    this.titleBar = titleBar;
    this.tvSearchResult = tvSearchResult;
  }

  /**
   * Defaults the component, which is null unless one was installed, and forwards the call.
   */
  @NonNull
  public static ActivityLawMatchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates under root, attaching to it only when attachToRoot is true.
   */
  @Deprecated
  @NonNull
  public static ActivityLawMatchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLawMatchResultBinding>inflateInternal(inflater, R.layout.activity_law_match_result, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent.
   */
  @NonNull
  public static ActivityLawMatchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the four-argument form with root null and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static ActivityLawMatchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLawMatchResultBinding>inflateInternal(inflater, R.layout.activity_law_match_result, null, false, component);
  }

  /**
   * Wraps an existing view from this layout, using the default component.
   */
  public static ActivityLawMatchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout id to the library. The cast assumes the view was inflated from this layout.
   */
  @Deprecated
  public static ActivityLawMatchResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLawMatchResultBinding)bind(component, view, R.layout.activity_law_match_result);
  }
}
