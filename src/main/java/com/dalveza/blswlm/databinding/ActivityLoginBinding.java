/*
 * Declares the typed handle for the password-login layout. It holds ten views, among them the
 * phone and password inputs, the login, code-login and register links, and the agreement text. A
 * subclass finds these views and passes them to the constructor. Every inflate and bind overload
 * ends in the library call for R.layout.activity_login, and the short forms supply the default
 * component.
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

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInputPassword;

  @NonNull
  public final EditText etInputPhone;

  @NonNull
  public final RadiusTextView rtvAgreement;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvCodeLogin;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvJumpRegister;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  /**
   * Each argument is stored in the field of the same name, so a subclass must pass its views in
   * exactly this order. Several adjacent parameters are TextViews, so swapping two of them still
   * compiles but points each field at the other view.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etInputPassword, EditText etInputPhone, RadiusTextView rtvAgreement,
      TitleBarView titleBar, TextView tvCodeLogin, TextView tvForgetPassword, TextView tvJumpRegister,
      TextView tvLogin, TextView tvTip1, TextView tvTip2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInputPassword = etInputPassword;
    this.etInputPhone = etInputPhone;
    this.rtvAgreement = rtvAgreement;
    this.titleBar = titleBar;
    this.tvCodeLogin = tvCodeLogin;
    this.tvForgetPassword = tvForgetPassword;
    this.tvJumpRegister = tvJumpRegister;
    this.tvLogin = tvLogin;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  /**
   * No parent and no attaching, so the caller must add the returned root view itself.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  /**
   * For a view already inflated from activity_login; returns a binding over that view instead of
   * inflating again.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the binding found for the view belongs to the activity_login layout.
   */
  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
