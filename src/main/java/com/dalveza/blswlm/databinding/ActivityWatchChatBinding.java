/*
 * Holds typed references to the watch chat screen's views: a bottom LinearLayout, a press image
 * and label, a ListView inside a SwipeRefreshLayout, and a title bar. Callers never use the
 * protected constructor; they get instances from the static inflate overloads, which inflate
 * activity_watch_chat, or from bind, which wraps a view already inflated from that layout. Both
 * paths delegate to ViewDataBinding with this layout's id, and ViewDataBinding creates the
 * concrete subclass that supplies the views. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.dalveza.blswlm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.aries.ui.view.title.TitleBarView;
import com.dalveza.blswlm.R;

public abstract class ActivityWatchChatBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bot;

  @NonNull
  public final ImageView imgPress;

  @NonNull
  public final ListView listView;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvPress;

  /**
   * The views arrive already cast and in alphabetical field order; the subclass takes them out of
   * its bindings array by slot, for example refresh from slot 2.
   */
  protected ActivityWatchChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bot, ImageView imgPress, ListView listView, SwipeRefreshLayout refresh,
      TitleBarView titleBar, TextView tvPress) {
    // Passes the component, root and observable-field count on to ViewDataBinding; the subclass
    // uses a count of 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bot = bot;
    this.imgPress = imgPress;
    this.listView = listView;
    this.refresh = refresh;
    this.titleBar = titleBar;
    this.tvPress = tvPress;
  }

  @NonNull
  public static ActivityWatchChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form is the usual entry point; it only adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatchChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_watch_chat under root, attaching only when attachToRoot is
    // true, and returns the binding created for that layout.
    return ViewDataBinding.<ActivityWatchChatBinding>inflateInternal(inflater, R.layout.activity_watch_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWatchChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflate overloads return a detached root that the caller must place
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatchChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the new root has no parent and no container layout parameters.
    return ViewDataBinding.<ActivityWatchChatBinding>inflateInternal(inflater, R.layout.activity_watch_chat, null, false, component);
  }

  public static ActivityWatchChatBinding bind(@NonNull View view) {
    // Wraps a view that was inflated earlier instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWatchChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when view came from activity_watch_chat, the layout named here.
    return (ActivityWatchChatBinding)bind(component, view, R.layout.activity_watch_chat);
  }
}
