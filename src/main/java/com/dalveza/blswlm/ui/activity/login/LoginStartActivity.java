/*
 * First screen of the SMS login: it clears any stored session, closes other activities, and asks
 * the presenter to send a code to the entered number. LoginCaptchaActivity opens, with the trimmed
 * number as the mobile extra, only after a successful send; a failure just shows the message.
 */
package com.dalveza.blswlm.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.dalveza.blswlm.databinding.ActivityLoginStartBinding;
import com.dalveza.blswlm.mvp.login.LoginStartCovenant;
import com.dalveza.blswlm.mvp.login.LoginStartPresenter;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.listener.NoDoubleClickListener;
import com.belratro.common.utils.MmkvLoginScopeUtil;

public class LoginStartActivity extends BaseMvpActivity<ActivityLoginStartBinding, LoginStartPresenter> implements LoginStartCovenant.MvpView {
    @Override
    protected void initView(Bundle savedInstanceState) {
        // 清空登录信息
        MmkvLoginScopeUtil.clearScope();
        // 关闭所有其他Activity，保留当前Activity
        ActivityUtils.finishAllActivitiesExceptNewest();
        // 获取验证码
        viewBinding.rtvGetCode.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                mvpPresenter.sendCaptcha();
            }
        });
    }

    @Override
    protected LoginStartPresenter createPresenter() {
        return new LoginStartPresenter(this);
    }

    @Override
    public void onSendCaptchaSuccess() {
        // The number is read from the field again here, so an edit made between the tap and the
        // reply changes what is passed on.
        startActivity(new Intent(mContext, LoginCaptchaActivity.class).putExtra("mobile", getMobileText()));
    }

    @Override
    public void onSendCaptchaFailure(int code, String msg) {
        showToast(msg);
    }

    @Override
    public String getMobileText() {
        // Trimmed, so LoginCaptchaActivity's blank check rejects a field holding only spaces.
        return viewBinding.etInputAccount.getText().toString().trim();
    }
}
