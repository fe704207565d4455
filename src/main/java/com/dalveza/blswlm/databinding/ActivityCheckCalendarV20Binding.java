/*
 * Abstract binding for the activity_check_calendar_v20 layout. It exposes a calendar layout and
 * view, two image views, a RecyclerView, a title bar and a date TextView as final fields. Callers
 * obtain an instance through inflate or bind. The inflate overloads hand
 * R.layout.activity_check_calendar_v20 to ViewDataBinding.inflateInternal, and the bind overloads
 * hand it to ViewDataBinding.bind. Either way, the library builds the matching concrete subclass,
 * which supplies the views through the protected constructor. The component-free overloads differ
 * only in passing DataBindingUtil.getDefaultComponent().
 */
package com.dalveza.blswlm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aries.ui.view.title.TitleBarView;
import com.dalveza.blswlm.R;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

public abstract class ActivityCheckCalendarV20Binding extends ViewDataBinding {
  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvDate;

  /**
   * The views arrive in the same order as the fields, which is not the slot order the subclass
   * finds them in. Swapping two arguments of the same type, such as ivLeft and ivRight, would
   * still compile but would wire the wrong view.
   */
  protected ActivityCheckCalendarV20Binding(Object _bindingComponent, View _root,
      int _localFieldCount, CalendarLayout calendarLayout, CalendarView calendarView,
      ImageView ivLeft, ImageView ivRight, RecyclerView recyclerView, TitleBarView titleBar,
      TextView tvDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.tvDate = tvDate;
  }

  @NonNull
  public static ActivityCheckCalendarV20Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only provides
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCheckCalendarV20Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCheckCalendarV20Binding>inflateInternal(inflater, R.layout.activity_check_calendar_v20, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCheckCalendarV20Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCheckCalendarV20Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller is responsible for attaching the root view.
    return ViewDataBinding.<ActivityCheckCalendarV20Binding>inflateInternal(inflater, R.layout.activity_check_calendar_v20, null, false, component);
  }

  public static ActivityCheckCalendarV20Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCheckCalendarV20Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The view has to come from activity_check_calendar_v20, because this layout id decides which
    // ids are looked up and which binding class is built.
    return (ActivityCheckCalendarV20Binding)bind(component, view, R.layout.activity_check_calendar_v20);
  }
}
