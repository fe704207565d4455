/*
 * Exposes the two password fields, the title bar and the confirm text of the
 * activity_find_password_second layout as public final fields. It also provides static ways to
 * inflate that layout or bind to an existing root. Component-less overloads pass DataBindingUtil's
 * default component onward, so each route reaches inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_find_password_second.
 */
package com.dalveza.blswlm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.title.TitleBarView;
import com.dalveza.blswlm.R;

public abstract class ActivityFindPasswordSecondBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInputPassword1;

  @NonNull
  public final EditText etInputPassword2;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvSure;

  /**
   * Views come in already located and cast by the subclass. The field count goes to
   * ViewDataBinding to size its observable-field tracking.
   */
  protected ActivityFindPasswordSecondBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etInputPassword1, EditText etInputPassword2,
      TitleBarView titleBar, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInputPassword1 = etInputPassword1;
    this.etInputPassword2 = etInputPassword2;
    this.titleBar = titleBar;
    this.tvSure = tvSure;
  }

  @NonNull
  public static ActivityFindPasswordSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFindPasswordSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only provides layout parameters. If it is true, the inflated
    // view is added as root's child.
    return ViewDataBinding.<ActivityFindPasswordSecondBinding>inflateInternal(inflater, R.layout.activity_find_password_second, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFindPasswordSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFindPasswordSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give back an unattached root without parent layout params.
    return ViewDataBinding.<ActivityFindPasswordSecondBinding>inflateInternal(inflater, R.layout.activity_find_password_second, null, false, component);
  }

  public static ActivityFindPasswordSecondBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFindPasswordSecondBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build. The cast assumes an
    // activity_find_password_second root.
    return (ActivityFindPasswordSecondBinding)bind(component, view, R.layout.activity_find_password_second);
  }
}
