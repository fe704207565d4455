/*
 * Second step of the SMS login, opened by LoginStartActivity after a code was sent. It reads the
 * phone number from the mobile extra, starts the resend countdown at once, and lets the user type
 * the code and log in. The presenter gets the fixed number and the code widget's contents. Send,
 * login and Ry-token results are handled like on the code-login screen: the session is saved and
 * MainActivity is opened.
 */
package com.dalveza.blswlm.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.databinding.ActivityLoginCaptchaBinding;
import com.dalveza.blswlm.mvp.login.LoginCaptchaCovenant;
import com.dalveza.blswlm.mvp.login.LoginCaptchaPresenter;
import com.dalveza.blswlm.ui.activity.home.MainActivity;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.entity.UserInfo;
import com.belratro.common.utils.MmkvLoginScopeUtil;
import com.belratro.common.utils.NoDoubleClickUtils;

public class LoginCaptchaActivity extends BaseMvpActivity<ActivityLoginCaptchaBinding, LoginCaptchaPresenter> implements LoginCaptchaCovenant.MvpView, View.OnClickListener {
    /**
     * Set once in beforeSetView from the intent and never changed afterwards; every resend and
     * login uses it.
     */
    private String mobile;

    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        mobile = getIntent().getStringExtra("mobile");
        // A missing or blank number fails setup: a toast is shown and false is returned to the
        // base class.
        if (StringUtils.isTrimEmpty(mobile)) {
            showToast("参数错误");
            return false;
        }
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        viewBinding.tvTip2.setText(String.format("短信验证码已发送至%s", mobile));
        // 开启倒计时
        mvpPresenter.startCodeTimer();
        viewBinding.tvCaptchaTimer.setEnabled(false);
        viewBinding.tvCaptchaTimer.setOnClickListener(this);
        viewBinding.rtvLogin.setOnClickListener(this);
    }

    @Override
    protected LoginCaptchaPresenter createPresenter() {
        return new LoginCaptchaPresenter(this);
    }

    @Override
    public void onCodeTimerNext(long number) {
        // Counts down as 60 minus the tick: tick 0 shows "60", tick 57 shows "03".
        viewBinding.tvCaptchaTimer.setText(String.format("%02d秒后重新获取验证码", 60 - number));
    }

    @Override
    public void onCodeTimerComplete() {
        viewBinding.tvCaptchaTimer.setText("重新获取验证码");
        viewBinding.tvCaptchaTimer.setEnabled(true);
    }

    @Override
    public void onSendCaptchaSuccess() {
        viewBinding.tvTip2.setText(String.format("短信验证码已发送至%s", mobile));
        // 开启倒计时
        mvpPresenter.startCodeTimer();
        viewBinding.tvCaptchaTimer.setEnabled(false);
    }

    @Override
    public void onSendCaptchaFailure(int code, String msg) {
        showToast(msg);
        viewBinding.tvCaptchaTimer.setText("重新获取验证码");
        viewBinding.tvCaptchaTimer.setEnabled(true);
    }

    @Override
    public void onLoginSuccess(UserInfo userInfo) {
        MmkvLoginScopeUtil.setUserInfo(userInfo);
        MmkvLoginScopeUtil.setToken(userInfo.getBijieAppToken());
        MmkvLoginScopeUtil.setUID(userInfo.getId());
        MmkvLoginScopeUtil.setIsLogin(true);
        // A non-blank Ry token in the reply finishes the login directly. Otherwise
        // onGetRyTokenSuccess or onGetRyTokenFailure completes it after the presenter's fetch.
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
        ActivityUtils.startActivity(new Intent(mContext, MainActivity.class).putExtra("isFromLogin", true));
    }

    @Override
    public void onGetRyTokenFailure(int code, String msg) {
        // 融云获取Token失败，异常情况，清空登录信息
        MmkvLoginScopeUtil.clearScope();
        showToast(msg);
    }

    @Override
    public String getMobileText() {
        // Always the number passed in, since this screen has no phone input.
        return mobile;
    }

    @Override
    public String getCaptchaText() {
        return viewBinding.vcivCaptcha.getCode();
    }

    @Override
    public void onClick(View v) {
        // One guard covers both buttons because they share this listener; a rapid second tap is
        // ignored.
        if (NoDoubleClickUtils.isDoubleClick()) return;
        switch (v.getId()) {
            case R.id.rtvLogin://登录
                mvpPresenter.login();
                break;
            case R.id.tvCaptchaTimer://重新获取验证码
                // 清除输入框
                viewBinding.vcivCaptcha.clearCode();
                // The code widget is emptied first, so the new countdown starts with a blank
                // input.
                mvpPresenter.sendCaptcha();
                break;
        }
    }
}
