/*
 * Drives the phone-and-SMS-code login screen as the view half of an MVP pair: clicks call the
 * presenter, and the presenter's inputs are exposed through getMobileText, getCaptchaText and
 * isReadScheme. Results come back through the on... callbacks. Sending a code starts a countdown
 * that keeps the resend button disabled until the countdown completes or the send fails. A
 * successful login writes the session into MmkvLoginScopeUtil and opens MainActivity. When the
 * login reply carries no Ry token, the token is fetched first.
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

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.databinding.ActivityLoginByCodeBinding;
import com.dalveza.blswlm.mvp.login.LoginByCodeCovenant;
import com.dalveza.blswlm.mvp.login.LoginByCodePresenter;
import com.dalveza.blswlm.ui.activity.home.MainActivity;
import com.dalveza.blswlm.ui.activity.mine.PolicyActivity;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.entity.UserInfo;
import com.belratro.common.listener.NoDoubleClickListener;
import com.belratro.common.utils.MmkvLoginScopeUtil;
import com.belratro.common.utils.SoftKeyboardFixerForFullscreen;

public class LoginByCodeActivity extends BaseMvpActivity<ActivityLoginByCodeBinding, LoginByCodePresenter> implements LoginByCodeCovenant.MvpView {
    /**
     * Setup order matters: the stored session is cleared and every other activity is finished
     * before any listener is wired. Reaching this screen therefore always means being logged out
     * with only this activity left.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // 全屏universal，适配软键盘弹起，防止键盘遮挡部分按钮
        SoftKeyboardFixerForFullscreen.assistActivity(this);
        // 清空登录信息
        MmkvLoginScopeUtil.clearScope();
        // 关闭所有其他Activity，保留当前Activity
        ActivityUtils.finishAllActivitiesExceptNewest();
        // 点击登录
        viewBinding.tvLogin.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The phone, code and agreement state the presenter needs are available through
                // getMobileText, getCaptchaText and isReadScheme below.
                mvpPresenter.login();
            }
        });
        // 账号登录
        viewBinding.tvAccountLogin.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                startActivity(LoginActivity.class);
                // finish() swaps screens instead of stacking them, so Back does not return to code
                // login; the forgot-password branch below keeps this screen.
                finish();
            }
        });
        // 获取验证码
        viewBinding.rtvGetCode.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The old code is cleared first so a previous code is not submitted alongside a
                // newly requested one.
                viewBinding.etInputCode.setText("");
                mvpPresenter.sendCaptcha();
            }
        });
        // 立即注册
        viewBinding.tvJumpRegister.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                startActivity(RegisterActivity.class);
                finish();
            }
        });
        // 忘记密码
        viewBinding.tvForgetPassword.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // No finish() here, so Back from password recovery returns to this screen.
                startActivity(FindPasswordFirstActivity.class);
            }
        });
        // 初始化协议
        initProtocol();
        // 软键盘弹起时，隐藏协议，防止被遮挡
        KeyboardUtils.registerSoftInputChangedListener(mContext, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                // Any positive height means the keyboard is up, so the agreement row hides. It
                // shows again when the reported height is 0.
                viewBinding.rtvAgreement.setVisibility(height > 0 ? View.GONE : View.VISIBLE);
            }
        });
        // 勾选协议
        viewBinding.rtvAgreement.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The selected state serves as the agreement checkbox that isReadScheme reports to
                // the presenter.
                viewBinding.rtvAgreement.setSelected(!viewBinding.rtvAgreement.isSelected());
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Removes the listener registered in initView so it does not outlive this activity.
        KeyboardUtils.unregisterSoftInputChangedListener(mContext.getWindow());
        super.onDestroy();
    }

    @Override
    protected LoginByCodePresenter createPresenter() {
        return new LoginByCodePresenter(this);
    }

    @Override
    public void onCodeTimerNext(long number) {
        // The shown value is 60 minus the tick: tick 5 shows "55", tick 55 shows "05" because %02d
        // pads to two digits.
        viewBinding.rtvGetCode.setText(String.format("%02d秒后重新发送", 60 - number));
    }

    @Override
    public void onCodeTimerComplete() {
        // The countdown has ended, so the button is restored for a new request.
        viewBinding.rtvGetCode.setText("重新获取验证码");
        viewBinding.rtvGetCode.setEnabled(true);
    }

    @Override
    public void onSendCaptchaSuccess() {
        viewBinding.tvTip2.setText(String.format("短信验证码已发送至%s", getMobileText()));
        // 开启倒计时
        mvpPresenter.startCodeTimer();
        // Disabled while counting down; onCodeTimerComplete or onSendCaptchaFailure re-enables it.
        viewBinding.rtvGetCode.setEnabled(false);
    }

    @Override
    public void onSendCaptchaFailure(int code, String msg) {
        showToast(msg);
        // No countdown was started on failure, so the button is reset and enabled at once.
        viewBinding.rtvGetCode.setText("重新获取验证码");
        viewBinding.rtvGetCode.setEnabled(true);
    }

    @Override
    public void onLoginSuccess(UserInfo userInfo) {
        // All session fields are written before the branch, so both the direct path and the
        // getRyToken path reach MainActivity with a logged-in scope.
        MmkvLoginScopeUtil.setUserInfo(userInfo);
        MmkvLoginScopeUtil.setToken(userInfo.getBijieAppToken());
        MmkvLoginScopeUtil.setJwtToken(userInfo.getJwtToken());
        MmkvLoginScopeUtil.setUID(userInfo.getId());
        MmkvLoginScopeUtil.setIsLogin(true);
        // A reply that already carries a non-blank Ry token opens MainActivity at once; otherwise
        // the presenter fetches it and onGetRyTokenSuccess finishes the login.
        if (!StringUtils.isTrimEmpty(userInfo.getRyToken())) {
            hide();
            MmkvLoginScopeUtil.setRyToken(userInfo.getRyToken());
            ActivityUtils.startActivity(new Intent(mContext, MainActivity.class).putExtra("isFromLogin", true));
        } else {
            mvpPresenter.getRyToken();
        }
    }

    @Override
    public void onLoginFailure(int code, String msg) {
        showToast(msg);
    }

    @Override
    public void onGetRyTokenSuccess(String token) {
        MmkvLoginScopeUtil.setRyToken(token);
        // Same launch as the direct branch of onLoginSuccess, with isFromLogin set to true.
        ActivityUtils.startActivity(new Intent(mContext, MainActivity.class).putExtra("isFromLogin", true));
    }

    @Override
    public void onGetRyTokenFailure(int code, String msg) {
        // 融云获取Token失败，异常情况，清空登录信息
        MmkvLoginScopeUtil.clearScope();
        // The user stays on this screen with an empty session, so the next attempt starts from
        // scratch.
        showToast(msg);
    }

    @Override
    public String getMobileText() {
        // Trimmed, so surrounding spaces never reach the presenter; an empty field gives an empty
        // string.
        return viewBinding.etInputPhone.getText().toString().trim();
    }

    @Override
    public String getCaptchaText() {
        return viewBinding.etInputCode.getText().toString().trim();
    }

    @Override
    public boolean isReadScheme() {
        return viewBinding.rtvAgreement.isSelected();
    }

    private void initProtocol() {
        // The span offsets index into this exact string: 10..14 (end exclusive) covers the four
        // characters of 用户协议, and 17..21 covers 隐私政策. Any change to the wording must move all four
        // offset pairs.
        String text = "请您充分阅读并同意《用户协议》及《隐私政策》";

        SpannableString spannableString = new SpannableString(text);

        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.colorAppNormal)), 10, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                // Drops the default link underline and shadow; the colour comes from the
                // ForegroundColorSpan on the same range.
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }

            @Override
            public void onClick(View widget) {
                PolicyActivity.start(mContext, "https://h5.agreement.example/user-agreement.html", "用户协议");
            }
        }, 10, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.colorAppNormal)), 17, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }

            @Override
            public void onClick(View widget) {
                PolicyActivity.start(mContext, "https://h5.agreement.example/privacy-agreement.html", "隐私政策");

            }
        }, 17, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        viewBinding.rtvAgreement.setText(spannableString);
        //同时添加LinkMovementMethod(移动的方法)
        viewBinding.rtvAgreement.setHighlightColor(this.getResources().getColor(android.R.color.transparent));
        // Without LinkMovementMethod the ClickableSpans get no taps. The transparent highlight set
        // above hides the pressed-link background.
        viewBinding.rtvAgreement.setMovementMethod(LinkMovementMethod.getInstance());

    }
}
