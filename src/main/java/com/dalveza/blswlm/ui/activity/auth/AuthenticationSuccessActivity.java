/*
 * Shows the real-name success screen with its title and closes it when the submit button is
 * pressed. Setup goes ahead unconditionally because beforeSetView always returns true.
 */
package com.dalveza.blswlm.ui.activity.auth;

import android.os.Bundle;
import android.view.View;

import com.dalveza.blswlm.databinding.ActivityAuthenticationSuccessBinding;
import com.belratro.common.base.BaseActivity;
import com.belratro.common.listener.NoDoubleClickListener;

public class AuthenticationSuccessActivity extends BaseActivity<ActivityAuthenticationSuccessBinding> {
    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        return true;
    }

    @Override
    protected void setTitleBar(Bundle savedInstanceState) {
        titleBar.setTitleMainText("实名认证成功");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // NoDoubleClickListener filters repeated taps, so the close runs once per deliberate
        // press.
        viewBinding.rtvSubmit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                finish();
            }
        });
    }
}
