/*
 * Account-cancellation screen. The user ticks the agreement row, whose linked title opens the
 * agreement page, and then taps to submit the request through the presenter. The presenter can
 * read the tick through isReadScheme. On success the stored session is cleared and LoginActivity
 * replaces this screen; on failure only the message is shown.
 */
package com.dalveza.blswlm.ui.activity.login;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dalveza.blswlm.R;
import com.dalveza.blswlm.databinding.ActivityLogoutBinding;
import com.dalveza.blswlm.mvp.login.LogoutCovenant;
import com.dalveza.blswlm.mvp.login.LogoutPresenter;
import com.dalveza.blswlm.ui.activity.mine.PolicyActivity;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.listener.NoDoubleClickListener;
import com.belratro.common.utils.MmkvLoginScopeUtil;

public class LogoutActivity extends BaseMvpActivity<ActivityLogoutBinding, LogoutPresenter> implements LogoutCovenant.MvpView {
    @Override
    protected void setTitleBar(Bundle savedInstanceState) {
        titleBar.setTitleMainText("账号注销");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initProtocol();
    }

    private void initProtocol() {
        String text = "同意《星河社区帐号注销协议》";
        SpannableString spannableString = new SpannableString(text);
        // Offsets 3..13 (end exclusive) cover the title between the brackets: index 2 is the
        // opening bracket and 13 the closing one, so both brackets stay uncoloured.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.colorAppNormal)), 3, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                // The colour is also set on the paint so the default link colour does not override
                // the span's colour; the underline is removed.
                ds.setColor(ContextCompat.getColor(mContext, R.color.colorAppNormal));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                PolicyActivity.start(mContext, "https://h5.agreement.example/logout-agreement.html", "星河社区帐号注销协议");
            }
        }, 3, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        viewBinding.rtvAgreement.setText(spannableString);
        //同时添加LinkMovementMethod(移动的方法)
        viewBinding.rtvAgreement.setHighlightColor(this.getResources().getColor(android.R.color.transparent));
        // Without LinkMovementMethod the title link never receives taps. The transparent highlight
        // hides the pressed background.
        viewBinding.rtvAgreement.setMovementMethod(LinkMovementMethod.getInstance());

        viewBinding.rtvAgreement.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Toggling the selected state is the agreement tick that isReadScheme returns.
                viewBinding.rtvAgreement.setSelected(!viewBinding.rtvAgreement.isSelected());
            }
        });
        // 注销
        viewBinding.tvLogout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                mvpPresenter.logout();
            }
        });
    }

    @Override
    protected LogoutPresenter createPresenter() {
        return new LogoutPresenter(this);
    }

    @Override
    public void onLogoutSuccess() {
        showToast("申请成功");
        // The session is cleared before LoginActivity opens, so it starts logged out. finish()
        // then removes this screen from the back stack.
        MmkvLoginScopeUtil.clearScope();
        startActivity(LoginActivity.class);
        finish();
    }

    @Override
    public void onLogoutFailure(int code, String msg) {
        showToast(msg);
    }

    @Override
    public boolean isReadScheme() {
        return viewBinding.rtvAgreement.isSelected();
    }

}
