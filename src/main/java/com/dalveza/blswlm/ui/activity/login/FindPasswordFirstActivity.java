/*
 * First step of password recovery. It validates a phone number and an SMS code entered here, then
 * passes both to FindPasswordSecondActivity as extras. The send-code button asks the presenter for
 * a captcha, and on success the presenter's countdown drives the button label until completion
 * enables it again. When the second step reports RESULT_OK for request 100, this screen finishes
 * too, so the whole flow closes together.
 */
package com.dalveza.blswlm.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dalveza.blswlm.databinding.ActivityFindPasswordFirstBinding;
import com.dalveza.blswlm.mvp.login.FindPasswordFirstCovenant;
import com.dalveza.blswlm.mvp.login.FindPasswordFirstPresenter;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.listener.NoDoubleClickListener;

/**
 * 描述：找回密码第一步
 *
 */
public class FindPasswordFirstActivity extends BaseMvpActivity<ActivityFindPasswordFirstBinding, FindPasswordFirstPresenter>
        implements FindPasswordFirstCovenant.MvpView {
    @Override
    protected void initView(Bundle savedInstanceState) {

        viewBinding.tvNext.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Checks run in order and stop at the first failure: empty phone, malformed phone,
                // empty code, then a code shorter than four characters. So "123" is rejected,
                // while "1234" or anything longer passes.
                if (StringUtils.isTrimEmpty(getMobileText())) {
                    showToast("请输入手机号");
                } else if (!RegexUtils.isMobileSimple(getMobileText())) {
                    showToast("请输入正确的手机号");
                } else if (StringUtils.isTrimEmpty(getCaptchaText())) {
                    showToast("请输入验证码");
                } else if (getCaptchaText().length() < 4) {
                    showToast("请输入4位验证码");
                } else {
                    startActivityForResult(new Intent(mContext, FindPasswordSecondActivity.class)
                            .putExtra("mobile", getMobileText()).putExtra("code", getCaptchaText()), 100);
                }
            }
        });

        // 发送验证码
        viewBinding.rtvGetCode.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Clears any earlier code so the next entry matches the newly sent message.
                viewBinding.etInputCode.setText("");
                mvpPresenter.sendCaptcha();
            }
        });
    }

    @Override
    protected FindPasswordFirstPresenter createPresenter() {
        return new FindPasswordFirstPresenter(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a success from the second step closes this screen. Backing out of that step leaves
        // the phone and code entered here in place for another try.
        if (resultCode == RESULT_OK && requestCode == 100) {
            finish();
        }
    }

    @Override
    public void onCodeTimerNext(long time) {
        // Shows 60 minus the tick value, padded to two digits, so a tick of 55 reads 05 and a tick
        // of 48 reads 12.
        viewBinding.rtvGetCode.setText(String.format("%02d秒后重新发送", 60 - time));
    }

    @Override
    public void onCodeTimerComplete() {
        viewBinding.rtvGetCode.setText("重新获取验证码");
        viewBinding.rtvGetCode.setEnabled(true);
    }

    @Override
    public void onSendCaptchaSuccess() {
        viewBinding.tvTip2.setText(String.format("短信验证码已发送至%s", getMobileText()));
        mvpPresenter.startCodeTimer();
        // Stays disabled during the countdown. onCodeTimerComplete and onSendCaptchaFailure are
        // the paths that enable it again.
        viewBinding.rtvGetCode.setEnabled(false);
    }

    @Override
    public void onSendCaptchaFailure(int code, String msg) {
        showToast(msg);
        viewBinding.rtvGetCode.setText("重新获取验证码");
        viewBinding.rtvGetCode.setEnabled(true);
    }

    @Override
    public String getMobileText() {
        return viewBinding.etInputPhone.getText().toString().trim();
    }

    @Override
    public String getCaptchaText() {
        return viewBinding.etInputCode.getText().toString().trim();
    }
}
