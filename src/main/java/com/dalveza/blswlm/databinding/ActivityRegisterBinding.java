/*
 * Holds the ten id-tagged views of activity_register (four EditTexts, two RadiusTextViews, a
 * TitleBarView and three TextViews) as final fields, and offers static inflate and bind factories
 * for that layout. Each factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.activity_register, and the library's mapper creates the concrete subclass that
 * finds the views and passes them to the constructor. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInputCode;

  @NonNull
  public final EditText etInputPassword1;

  @NonNull
  public final EditText etInputPassword2;

  @NonNull
  public final EditText etInputPhone;

  @NonNull
  public final RadiusTextView rtvAgreement;

  @NonNull
  public final RadiusTextView rtvGetCode;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvAccountLogin;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvTip2;

  /**
   * Parameters follow field-name order; the four EditTexts and the three TextViews share types, so
   * a caller that misorders them still compiles but fills the wrong fields, for example
   * etInputPhone receiving the code input.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etInputCode, EditText etInputPassword1, EditText etInputPassword2,
      EditText etInputPhone, RadiusTextView rtvAgreement, RadiusTextView rtvGetCode,
      TitleBarView titleBar, TextView tvAccountLogin, TextView tvRegister, TextView tvTip2) {
    // The field count is forwarded to ViewDataBinding, which sizes its storage for observed-field
    // listeners from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.etInputCode = etInputCode;
    this.etInputPassword1 = etInputPassword1;
    this.etInputPassword2 = etInputPassword2;
    this.etInputPhone = etInputPhone;
    this.rtvAgreement = rtvAgreement;
    this.rtvGetCode = rtvGetCode;
    this.titleBar = titleBar;
    this.tvAccountLogin = tvAccountLogin;
    this.tvRegister = tvRegister;
    this.tvTip2 = tvTip2;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the global default component, so adapter lookups match the rest of the app.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; with attachToRoot false it only lends layout params to the inflated root.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, the same as the four-argument form called with null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The component is handed to ViewDataBinding along with the inflated view; null is accepted.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  public static ActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_register inflation, so that the mapper returns this
    // type.
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
