/*
 * Declares the base binding for the activity_login_captcha layout and exposes its five id-tagged
 * views (a RadiusTextView, the title bar, two TextViews and the code input view) as final fields.
 * Every static inflate and bind factory funnels into ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_login_captcha. Those calls build the concrete
 * subclass for that layout, and the factories cast the result back to this type. The overloads
 * without a component argument fill in DataBindingUtil.getDefaultComponent().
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

import com.aries.ui.view.radius.RadiusTextView;
import com.aries.ui.view.title.TitleBarView;
import com.belratro.common.widget.VerificationCodeInputView;
import com.dalveza.blswlm.R;

public abstract class ActivityLoginCaptchaBinding extends ViewDataBinding {
  @NonNull
  public final RadiusTextView rtvLogin;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvCaptchaTimer;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final VerificationCodeInputView vcivCaptcha;

  /**
   * Runs after a subclass has mapped the views. The superclass records the component, the root and
   * the observed-field count, and then each view is stored once; the fields are final, so a
   * binding keeps the same views for its whole life.
   */
  protected ActivityLoginCaptchaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadiusTextView rtvLogin, TitleBarView titleBar, TextView tvCaptchaTimer, TextView tvTip2,
      VerificationCodeInputView vcivCaptcha) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rtvLogin = rtvLogin;
    this.titleBar = titleBar;
    this.tvCaptchaTimer = tvCaptchaTimer;
    this.tvTip2 = tvTip2;
    this.vcivCaptcha = vcivCaptcha;
  }

  @NonNull
  public static ActivityLoginCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default component, which is null unless
    // DataBindingUtil.setDefaultComponent has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params; the returned binding's root is
    // the newly inflated view, not root.
    return ViewDataBinding.<ActivityLoginCaptchaBinding>inflateInternal(inflater, R.layout.activity_login_captcha, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginCaptchaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is inflated detached and gets no parent layout
    // params.
    return ViewDataBinding.<ActivityLoginCaptchaBinding>inflateInternal(inflater, R.layout.activity_login_captcha, null, false, component);
  }

  public static ActivityLoginCaptchaBinding bind(@NonNull View view) {
    // Used when the view already exists, such as one inflated by setContentView.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginCaptchaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from activity_login_captcha, because the layout
    // id decides which binding class is built.
    return (ActivityLoginCaptchaBinding)bind(component, view, R.layout.activity_login_captcha);
  }
}
