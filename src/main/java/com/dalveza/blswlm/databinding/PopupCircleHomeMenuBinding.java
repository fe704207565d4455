/*
 * Exposes the two text views of popup_circle_home_menu, tvSendDynamic and tvSendMeeting, as public
 * final fields for the code that shows the menu. An instance comes either from inflating the
 * layout or from bind on a view already inflated from it. The overloads without a component use
 * the library's default component and forward to the deprecated ones. The data binding library
 * then creates the concrete subclass tied to this layout id, and that subclass supplies the two
 * views.
 */
package com.dalveza.blswlm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalveza.blswlm.R;

public abstract class PopupCircleHomeMenuBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSendDynamic;

  @NonNull
  public final TextView tvSendMeeting;

  protected PopupCircleHomeMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSendDynamic, TextView tvSendMeeting) {
    // ViewDataBinding has to be set up before the two text views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSendDynamic = tvSendDynamic;
    this.tvSendMeeting = tvSendMeeting;
  }

  @NonNull
  public static PopupCircleHomeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the menu to root. Otherwise root only supplies layout params and may
    // be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupCircleHomeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Looks up the binding registered for R.layout.popup_circle_home_menu and inflates that
    // layout.
    return ViewDataBinding.<PopupCircleHomeMenuBinding>inflateInternal(inflater, R.layout.popup_circle_home_menu, root, attachToRoot, component);
  }

  @NonNull
  public static PopupCircleHomeMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupCircleHomeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The menu is inflated detached from any parent, so callers must place getRoot() themselves.
    return ViewDataBinding.<PopupCircleHomeMenuBinding>inflateInternal(inflater, R.layout.popup_circle_home_menu, null, false, component);
  }

  public static PopupCircleHomeMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupCircleHomeMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only for a view inflated from popup_circle_home_menu, since the binding is looked up
    // by that layout id.
    return (PopupCircleHomeMenuBinding)bind(component, view, R.layout.popup_circle_home_menu);
  }
}
