/*
 * Resets the password from two password fields. The confirm button hands off to the presenter, and
 * this view offers both entries through getPasswordText1 and getPasswordText2. Success shows a
 * toast, sets RESULT_OK so a caller that started this screen for a result can react, and closes.
 * Failure keeps the screen open and shows the message.
 */
package com.dalveza.blswlm.ui.activity.login;

import android.os.Bundle;
import android.view.View;

import com.dalveza.blswlm.databinding.ActivityForgetPasswordBinding;
import com.dalveza.blswlm.mvp.login.ForgetPasswordCovenant;
import com.dalveza.blswlm.mvp.login.ForgetPasswordPresenter;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.listener.NoDoubleClickListener;

/**
 * 描述：重置密码
 *
 */
public class ForgetPasswordActivity extends BaseMvpActivity<ActivityForgetPasswordBinding, ForgetPasswordPresenter>
        implements ForgetPasswordCovenant.MvpView {
    @Override
    protected void initView(Bundle savedInstanceState) {

        viewBinding.tvSure.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                mvpPresenter.submit();
            }
        });
    }

    @Override
    protected ForgetPasswordPresenter createPresenter() {
        return new ForgetPasswordPresenter(this);
    }

    @Override
    public void onSubmitSuccess() {
        showToast("重置成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onSubmitFailure(int code, String msg) {
        showToast(msg);
    }

    @Override
    public String getPasswordText1() {
        // Both fields are trimmed, so leading or trailing spaces never reach the presenter.
        return viewBinding.etInputPassword1.getText().toString().trim();
    }

    @Override
    public String getPasswordText2() {
        return viewBinding.etInputPassword2.getText().toString().trim();
    }
}
