/*
 * Registration screen that collects a phone number, an SMS code and two password fields, and
 * exposes them to RegisterPresenter through the getters. The presenter's results come back through
 * the callbacks. Sending a code starts a presenter timer that drives the countdown label on the
 * code button. A successful register stores the user data and tokens in MmkvLoginScopeUtil, then
 * opens MainActivity. If the returned user has no Ry token, one more presenter call fetches it
 * first. The agreement row acts as a checkbox whose selected state is reported through
 * isReadScheme.
 */
package com.dalveza.blswlm.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.databinding.ActivityRegisterBinding;
import com.dalveza.blswlm.mvp.login.RegisterCovenant;
import com.dalveza.blswlm.mvp.login.RegisterPresenter;
import com.dalveza.blswlm.ui.activity.home.MainActivity;
import com.dalveza.blswlm.ui.activity.mine.PolicyActivity;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.entity.UserInfo;
import com.belratro.common.listener.NoDoubleClickListener;
import com.belratro.common.utils.MmkvLoginScopeUtil;
import com.belratro.common.utils.NoDoubleClickUtils;
import com.belratro.common.utils.SoftKeyboardFixerForFullscreen;

public class RegisterActivity extends BaseMvpActivity<ActivityRegisterBinding, RegisterPresenter>
        implements RegisterCovenant.MvpView, View.OnClickListener {
    
    @Override
    protected void initView(Bundle bundle) {
        SoftKeyboardFixerForFullscreen.assistActivity(this);
        // Any stored login data is wiped on entry, so a new registration never starts on top of an
        // old session.
        MmkvLoginScopeUtil.clearScope();
        // Every other activity is closed, leaving this screen as the only one in the stack.
        ActivityUtils.finishAllActivitiesExceptNewest();
        viewBinding.tvRegister.setOnClickListener(this);
        viewBinding.rtvGetCode.setOnClickListener(this);
        viewBinding.tvAccountLogin.setOnClickListener(this);
        initProtocol();
        // The agreement row is hidden while the soft keyboard is open (height above 0) and shown
        // again when it closes.
        KeyboardUtils.registerSoftInputChangedListener(mContext, height -> {
            viewBinding.rtvAgreement.setVisibility(height > 0 ? View.GONE : View.VISIBLE);
        });
    }
    
    @Override
    protected void onDestroy() {
        // Removes the keyboard listener added in initView before the base class tears the activity
        // down.
        KeyboardUtils.unregisterSoftInputChangedListener(mContext.getWindow());
        super.onDestroy();
    }
    
    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter(this);
    }
    
    @Override
    public void onCodeTimerNext(long count) {
        // Shows the seconds left as 60 minus the tick count, padded to two digits: count 3 gives
        // "57" and count 55 gives "05".
        viewBinding.rtvGetCode.setText(String.format("%02d秒后重新发送", 60 - count));
    }
    
    @Override
    public void onCodeTimerComplete() {
        viewBinding.rtvGetCode.setText("重新获取验证码");
        viewBinding.rtvGetCode.setEnabled(true);
    }
    
    @Override
    public void onSendCaptchaSuccess() {
        viewBinding.tvTip2.setText(String.format("短信验证码已发送至%s", getMobileText()));
        // The countdown starts only after the server confirms the send. The button stays disabled
        // until onCodeTimerComplete re-enables it.
        mvpPresenter.startCodeTimer();
        viewBinding.rtvGetCode.setEnabled(false);
    }
    
    @Override
    public void onSendCaptchaFailure(int code, String message) {
        showToast(message);
        // A failed send resets the label and re-enables the button so the user can retry at once.
        viewBinding.rtvGetCode.setText("重新获取验证码");
        viewBinding.rtvGetCode.setEnabled(true);
    }
    
    @Override
    public void onLoginSuccess(UserInfo userInfo) {
        // All session values are written before either branch below navigates.
        MmkvLoginScopeUtil.setUserInfo(userInfo);
        MmkvLoginScopeUtil.setToken(userInfo.getBijieAppToken());
        MmkvLoginScopeUtil.setJwtToken(userInfo.getJwtToken());
        MmkvLoginScopeUtil.setUID(userInfo.getId());
        MmkvLoginScopeUtil.setIsLogin(true);
        // With a non-blank Ry token the main screen opens directly. Otherwise getRyToken is
        // called, and onGetRyTokenSuccess or onGetRyTokenFailure finishes the flow.
        if (!StringUtils.isTrimEmpty(userInfo.getRyToken())) {
            hide();
            MmkvLoginScopeUtil.setRyToken(userInfo.getRyToken());
            ActivityUtils.startActivity(new Intent(mContext, MainActivity.class).putExtra("isFromLogin", true));
        } else {
            mvpPresenter.getRyToken();
        }
    }
    
    @Override
    public void onLoginFailure(int code, String message) {
        showToast(message);
    }
    
    @Override
    public void onGetRyTokenSuccess(String ryToken) {
        MmkvLoginScopeUtil.setRyToken(ryToken);
        ActivityUtils.startActivity(new Intent(mContext, MainActivity.class).putExtra("isFromLogin", true));
    }
    
    @Override
    public void onGetRyTokenFailure(int code, String message) {
        // Clears everything onLoginSuccess stored, so a login that stopped halfway is not left
        // marked as logged in.
        MmkvLoginScopeUtil.clearScope();
        showToast(message);
    }
    
    @Override
    public String getMobileText() {
        return viewBinding.etInputPhone.getText().toString().trim();
    }
    
    @Override
    public String getCaptchaText() {
        return viewBinding.etInputCode.getText().toString().trim();
    }
    
    @Override
    public String getPasswordText1() {
        return viewBinding.etInputPassword1.getText().toString().trim();
    }
    
    @Override
    public String getPasswordText2() {
        return viewBinding.etInputPassword2.getText().toString().trim();
    }
    
    @Override
    public boolean isReadScheme() {
        // Reflects the selected state that the agreement row's click listener toggles in
        // initProtocol.
        return viewBinding.rtvAgreement.isSelected();
    }
    
    @Override
    public void onClick(View v) {
        // Taps that come too soon after the previous one are dropped for all three buttons.
        if (NoDoubleClickUtils.isDoubleClick()) return;
        switch (v.getId()) {
            case R.id.tvRegister:
                mvpPresenter.register();
                break;
            case R.id.rtvGetCode:
                // The old code is cleared before a new one is requested.
                viewBinding.etInputCode.setText("");
                mvpPresenter.sendCaptcha();
                break;
            case R.id.tvAccountLogin:
                startActivity(LoginActivity.class);
                // Finishing here means going back from LoginActivity does not return to this
                // screen.
                finish();
                break;
        }
    }
    
    private void initProtocol() {
        // Span offsets count characters. Offsets 10 to 14 cover the four characters of the user
        // agreement title inside the first pair of brackets, and 17 to 21 cover the privacy policy
        // title inside the second. The brackets themselves stay uncolored and unclickable.
        SpannableString spannableString = new SpannableString("请您充分阅读并同意《用户协议》及《隐私政策》");
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.colorAppNormal)), 10, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);//去除超链接的下划线
                ds.clearShadowLayer();
            }
    
            public void onClick(View widget) {
                PolicyActivity.start(mContext, "https://policy.example/user-agreement.html", "用户协议");
            }
        }, 10, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.colorAppNormal)), 17, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);//去除超链接的下划线
                ds.clearShadowLayer();
            }
            public void onClick(View widget) {
                PolicyActivity.start(mContext, "https://policy.example/privacy-agreement.html", "隐私政策");
            }
        }, 17, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewBinding.rtvAgreement.setText(spannableString);
        // A transparent highlight stops a colored block from showing behind a link while it is
        // pressed.
        viewBinding.rtvAgreement.setHighlightColor(getResources().getColor(android.R.color.transparent));
        // LinkMovementMethod is needed for the ClickableSpans to receive taps.
        viewBinding.rtvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        viewBinding.rtvAgreement.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Each tap flips the agreed state that isReadScheme returns.
                viewBinding.rtvAgreement.setSelected(!viewBinding.rtvAgreement.isSelected());
            }
        });
    }
    
}
