/*
 * Second step of password recovery. It collects the new password twice and lets the presenter
 * submit it with the phone number and SMS code carried over in the intent extras from
 * FindPasswordFirstActivity. Success sets RESULT_OK, which the first step watches under request
 * code 100 so it can close too. A failure only shows the message, so the user can edit and retry.
 */
package com.dalveza.blswlm.ui.activity.login;

import android.os.Bundle;
import android.view.View;

import com.dalveza.blswlm.databinding.ActivityFindPasswordSecondBinding;
import com.dalveza.blswlm.mvp.login.FindPasswordSecondCovenant;
import com.dalveza.blswlm.mvp.login.FindPasswordSecondPresenter;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.listener.NoDoubleClickListener;

/**
 * 描述：找回密码第二步
 *
 */
public class FindPasswordSecondActivity extends BaseMvpActivity<ActivityFindPasswordSecondBinding, FindPasswordSecondPresenter>
        implements FindPasswordSecondCovenant.MvpView {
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
    protected FindPasswordSecondPresenter createPresenter() {
        return new FindPasswordSecondPresenter(this);
    }

    @Override
    public void onSubmitSuccess() {
        showToast("找回成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onSubmitFailure(int code, String msg) {
        showToast(msg);
    }

    @Override
    public String getMobileText() {
        // Returns the extras as given; this screen does no checking of its own on them.
        return getIntent().getStringExtra("mobile");
    }

    @Override
    public String getCaptchaText() {
        return getIntent().getStringExtra("code");
    }

    @Override
    public String getPasswordText1() {
        return viewBinding.etInputPassword1.getText().toString().trim();
    }

    @Override
    public String getPasswordText2() {
        return viewBinding.etInputPassword2.getText().toString().trim();
    }
}
