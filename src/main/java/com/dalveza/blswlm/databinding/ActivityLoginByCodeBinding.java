/*
 * Declares the typed handle for the code-login layout, which holds eleven views. Among them are
 * the phone and code inputs, the get-code button, links to account login, password recovery and
 * registration, and the agreement text. Every inflate and bind overload ends in the library call
 * for R.layout.activity_login_by_code, and the short forms supply the default component.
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

public abstract class ActivityLoginByCodeBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInputCode;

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
   * Assigns each argument to the field of the same name, so a subclass must pass its views in this
   * parameter order. Several adjacent parameters share a type, such as the two RadiusTextViews, so
   * a swap would still compile but would point each field at the wrong view.
   */
  protected ActivityLoginByCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etInputCode, EditText etInputPhone, RadiusTextView rtvAgreement,
      RadiusTextView rtvGetCode, TitleBarView titleBar, TextView tvAccountLogin,
      TextView tvForgetPassword, TextView tvJumpRegister, TextView tvLogin, TextView tvTip1,
      TextView tvTip2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInputCode = etInputCode;
    this.etInputPhone = etInputPhone;
    this.rtvAgreement = rtvAgreement;
    this.rtvGetCode = rtvGetCode;
    this.titleBar = titleBar;
    this.tvAccountLogin = tvAccountLogin;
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
  public static ActivityLoginByCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginByCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginByCodeBinding>inflateInternal(inflater, R.layout.activity_login_by_code, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static ActivityLoginByCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginByCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginByCodeBinding>inflateInternal(inflater, R.layout.activity_login_by_code, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_login_by_code instead of inflating again.
   */
  @NonNull
  public static ActivityLoginByCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the binding found for the view belongs to the activity_login_by_code layout.
   */
  @Deprecated
  public static ActivityLoginByCodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginByCodeBinding)bind(component, view, R.layout.activity_login_by_code);
  }
}
