/*
 * Password login screen that first ends any previous session. It clears the stored login scope,
 * logs out the video SDK, disconnects the Rong IM client and closes every other activity. A
 * successful login stores the user info and tokens, then opens MainActivity. If the login reply
 * has no Rong token, the presenter fetches one first. The agreement line holds two tappable links,
 * and its selected state, toggled by tapping it, is what isReadScheme reports.
 */
package com.dalveza.blswlm.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ainemo.sdk.otf.NemoSDK;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.databinding.ActivityLoginBinding;
import com.dalveza.blswlm.mvp.login.LoginCovenant;
import com.dalveza.blswlm.mvp.login.LoginPresenter;
import com.dalveza.blswlm.ui.activity.home.MainActivity;
import com.dalveza.blswlm.ui.activity.mine.PolicyActivity;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.entity.UserInfo;
import com.belratro.common.listener.NoDoubleClickListener;
import com.belratro.common.utils.MmkvLoginScopeUtil;
import com.belratro.common.utils.SoftKeyboardFixerForFullscreen;

import io.rong.imlib.RongIMClient;

/**
 * 描述：登录页
 *
 */
public class LoginActivity extends BaseMvpActivity<ActivityLoginBinding, LoginPresenter>
        implements LoginCovenant.MvpView {
    @Override
    protected void initView(Bundle savedInstanceState) {
        SoftKeyboardFixerForFullscreen.assistActivity(this);

        // Reaching this screen ends any prior session, so stored login data is cleared before the
        // SDKs are signed out.
        MmkvLoginScopeUtil.clearScope();
        // Each teardown call has its own try block, so a failure in one still lets the other run
        // and the screen go on loading.
        try {
            NemoSDK.getInstance().logout();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            RongIMClient.getInstance().disconnect(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Leaves this screen as the only open activity, so pressing back here cannot reach the
        // screens that were open before.
        ActivityUtils.finishAllActivitiesExceptNewest();

        viewBinding.tvLogin.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                mvpPresenter.login();
            }
        });

        viewBinding.tvCodeLogin.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                startActivity(LoginByCodeActivity.class);
                // Code login and registration replace this screen. Password recovery, below,
                // stacks on top of it and returns here.
                finish();
            }
        });

        viewBinding.tvJumpRegister.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                startActivity(RegisterActivity.class);
                finish();
            }
        });

        viewBinding.tvForgetPassword.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                startActivity(FindPasswordFirstActivity.class);
            }
        });

        initProtocol();

        KeyboardUtils.registerSoftInputChangedListener(mContext, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                // Any positive keyboard height hides the agreement line, and a height of zero
                // shows it again.
                viewBinding.rtvAgreement.setVisibility(height > 0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Removes the keyboard listener registered in initView before the window goes away.
        KeyboardUtils.unregisterSoftInputChangedListener(mContext.getWindow());
        super.onDestroy();
    }

    private void initProtocol() {
        // The spans below use character offsets into this fixed text, with exclusive ends. 10 to
        // 14 covers 用户协议 and 17 to 21 covers 隐私政策, so the brackets stay uncoloured. Changing the
        // wording means recounting the offsets.
        SpannableString spannableString = new SpannableString("请您充分阅读并同意《用户协议》及《隐私政策》");
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.colorAppNormal)),
                10, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                // Removes the default link underline and shadow so the span shows only the colour
                // set above.
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }

            @Override
            public void onClick(View widget) {
                PolicyActivity.start(mContext, "https://policy.example/user-agreement.html", "用户协议");
            }
        }, 10, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.colorAppNormal)),
                17, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }

            @Override
            public void onClick(View widget) {
                PolicyActivity.start(mContext, "https://policy.example/privacy-agreement.html", "隐私政策");
            }
        }, 17, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        viewBinding.rtvAgreement.setText(spannableString);
        // A transparent highlight hides the tap highlight on the links. LinkMovementMethod is what
        // lets the clickable spans receive taps.
        viewBinding.rtvAgreement.setHighlightColor(getResources().getColor(android.R.color.transparent));
        viewBinding.rtvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        viewBinding.rtvAgreement.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Tapping toggles the selected state, which isReadScheme reports as the
                // agreement's accepted flag.
                viewBinding.rtvAgreement.setSelected(!viewBinding.rtvAgreement.isSelected());
            }
        });
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void onLoginSuccess(UserInfo userInfo) {
        // Stores the user, both tokens, the uid and the login flag before any navigation, so the
        // Rong token branch runs with the session already saved.
        MmkvLoginScopeUtil.setUserInfo(userInfo);
        MmkvLoginScopeUtil.setToken(userInfo.getBijieAppToken());
        MmkvLoginScopeUtil.setJwtToken(userInfo.getJwtToken());
        MmkvLoginScopeUtil.setUID(userInfo.getId());
        MmkvLoginScopeUtil.setIsLogin(true);
        // A non-blank Rong token from the login reply is stored and MainActivity opens at once.
        // Otherwise the presenter fetches the token, and onGetRyTokenSuccess completes the same
        // navigation.
        if (!StringUtils.isTrimEmpty(userInfo.getRyToken())) {
            hide();
            MmkvLoginScopeUtil.setRyToken(userInfo.getRyToken());
            ActivityUtils.startActivity(new Intent(mContext, MainActivity.class)
                    .putExtra("isFromLogin", true));
        } else {
            mvpPresenter.getRyToken();
        }
    }

    @Override
    public void onLoginFailure(int code, String msg) {
        // Clears whatever was stored, so a failed attempt leaves no partial session.
        MmkvLoginScopeUtil.clearScope();
        showToast(msg);
    }

    @Override
    public void onGetRyTokenSuccess(String ryToken) {
        MmkvLoginScopeUtil.setRyToken(ryToken);
        // Same launch as the direct path, with isFromLogin marking where MainActivity was opened
        // from.
        ActivityUtils.startActivity(new Intent(mContext, MainActivity.class)
                .putExtra("isFromLogin", true));
    }

    @Override
    public void onGetRyTokenFailure(int code, String msg) {
        // Login data was already saved in onLoginSuccess, so failing to get the Rong token wipes
        // it again and keeps the user on this screen.
        MmkvLoginScopeUtil.clearScope();
        showToast(msg);
    }

    @Override
    public String getMobileText() {
        return viewBinding.etInputPhone.getText().toString().trim();
    }

    @Override
    public String getPasswordText() {
        return viewBinding.etInputPassword.getText().toString().trim();
    }

    @Override
    public boolean isReadScheme() {
        return viewBinding.rtvAgreement.isSelected();
    }
}
