/*
 * Exposes the six id-bearing views of the activity_find_password_first layout as public final
 * fields: two input fields, a code button, the title bar and two text views. It also provides
 * static inflate and bind helpers. The overloads without a component use DataBindingUtil's default
 * component and delegate, so all routes reach inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_find_password_first.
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

import com.aries.ui.view.radius.RadiusTextView;
import com.aries.ui.view.title.TitleBarView;
import com.dalveza.blswlm.R;

public abstract class ActivityFindPasswordFirstBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInputCode;

  @NonNull
  public final EditText etInputPhone;

  @NonNull
  public final RadiusTextView rtvGetCode;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTip2;

  /**
   * The subclass supplies views already looked up and cast. The field count is forwarded for
   * ViewDataBinding's observable-field tracking.
   */
  protected ActivityFindPasswordFirstBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etInputCode, EditText etInputPhone, RadiusTextView rtvGetCode,
      TitleBarView titleBar, TextView tvNext, TextView tvTip2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInputCode = etInputCode;
    this.etInputPhone = etInputPhone;
    this.rtvGetCode = rtvGetCode;
    this.titleBar = titleBar;
    this.tvNext = tvNext;
    this.tvTip2 = tvTip2;
  }

  @NonNull
  public static ActivityFindPasswordFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFindPasswordFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot controls whether root becomes the parent of the inflated view or only provides
    // its layout parameters.
    return ViewDataBinding.<ActivityFindPasswordFirstBinding>inflateInternal(inflater, R.layout.activity_find_password_first, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFindPasswordFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFindPasswordFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with a null parent and false returns a detached root that has no parent layout
    // params.
    return ViewDataBinding.<ActivityFindPasswordFirstBinding>inflateInternal(inflater, R.layout.activity_find_password_first, null, false, component);
  }

  public static ActivityFindPasswordFirstBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFindPasswordFirstBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding the library creates, so the cast is valid only for the
    // root of an activity_find_password_first inflation.
    return (ActivityFindPasswordFirstBinding)bind(component, view, R.layout.activity_find_password_first);
  }
}
