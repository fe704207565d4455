/*
 * Shows a waiting screen with two ways out, the title bar's left text and the submit button, and
 * both simply finish the activity.
 */
package com.dalveza.blswlm.ui.activity.auth;

import android.os.Bundle;
import android.view.View;

import com.dalveza.blswlm.databinding.ActivityAuthenticationWaitBinding;
import com.belratro.common.base.BaseActivity;
import com.belratro.common.listener.NoDoubleClickListener;

public class AuthenticationWaitActivity extends BaseActivity<ActivityAuthenticationWaitBinding> {

    @Override
    protected void setTitleBar(Bundle savedInstanceState) {
        // Wrapped in NoDoubleClickListener like the button, so rapid taps do not run finish
        // repeatedly.
        titleBar.setOnLeftTextClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        viewBinding.rtvSubmit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                finish();
            }
        });
    }
}
