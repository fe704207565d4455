/*
 * Exposes the three id-bearing views of the activity_dynamic_send layout... wait, five: the five
 * id-bearing views of the activity_dynamic_send layout as public final fields, and provides static
 * ways to get a binding either by inflating that layout or by attaching to a root view that is
 * already inflated. Each inflate or bind overload without a component argument passes
 * DataBindingUtil's default component to its counterpart. As a result, every path ends in
 * inflateInternal or ViewDataBinding.bind with R.layout.activity_dynamic_send. The subclass
 * constructor sets the fields once.
 */
package com.dalveza.blswlm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.title.TitleBarView;
import com.belratro.common.widget.NonSlidingGridView;
import com.dalveza.blswlm.R;

public abstract class ActivityDynamicSendBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottomCircle;

  @NonNull
  public final EditText etDynamicTextContent;

  @NonNull
  public final NonSlidingGridView nsgvImageGrid;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvChooseCircle;

  /**
   * Subclasses pass the views already cast to these types. The local field count goes straight to
   * ViewDataBinding and sets how many observable fields it tracks.
   */
  protected ActivityDynamicSendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBottomCircle, EditText etDynamicTextContent,
      NonSlidingGridView nsgvImageGrid, TitleBarView titleBar, TextView tvChooseCircle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottomCircle = clBottomCircle;
    this.etDynamicTextContent = etDynamicTextContent;
    this.nsgvImageGrid = nsgvImageGrid;
    this.titleBar = titleBar;
    this.tvChooseCircle = tvChooseCircle;
  }

  @NonNull
  public static ActivityDynamicSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDynamicSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root. When it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityDynamicSendBinding>inflateInternal(inflater, R.layout.activity_dynamic_send, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDynamicSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDynamicSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the returned root is not attached to anything, and
    // LayoutInflater gives it no layout params from a parent.
    return ViewDataBinding.<ActivityDynamicSendBinding>inflateInternal(inflater, R.layout.activity_dynamic_send, null, false, component);
  }

  public static ActivityDynamicSendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDynamicSendBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to create for the view. The cast assumes the
    // view is the root of an activity_dynamic_send inflation.
    return (ActivityDynamicSendBinding)bind(component, view, R.layout.activity_dynamic_send);
  }
}
