/*
 * Exposes the content editor, image grid and title bar of the activity_feed_back layout as public
 * final fields. It also offers static inflate and bind entry points. Overloads without a component
 * supply DataBindingUtil's default one and delegate, so inflation goes through inflateInternal and
 * binding goes through ViewDataBinding.bind, both with R.layout.activity_feed_back.
 */
package com.dalveza.blswlm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.title.TitleBarView;
import com.belratro.common.widget.NonSlidingGridView;
import com.dalveza.blswlm.R;

public abstract class ActivityFeedBackBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @NonNull
  public final NonSlidingGridView nsgvImageGrid;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * Views arrive already found and cast by the subclass. The field count is handed to
   * ViewDataBinding for its observable-field bookkeeping.
   */
  protected ActivityFeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContent, NonSlidingGridView nsgvImageGrid, TitleBarView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.nsgvImageGrid = nsgvImageGrid;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for layout parameters. With true, the new view is
    // added to root.
    return ViewDataBinding.<ActivityFeedBackBinding>inflateInternal(inflater, R.layout.activity_feed_back, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the returned root unattached and without parent layout params.
    return ViewDataBinding.<ActivityFeedBackBinding>inflateInternal(inflater, R.layout.activity_feed_back, null, false, component);
  }

  public static ActivityFeedBackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedBackBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding the library builds, and the cast relies on the view being
    // the root of an activity_feed_back inflation.
    return (ActivityFeedBackBinding)bind(component, view, R.layout.activity_feed_back);
  }
}
