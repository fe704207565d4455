/*
 * Settings screen that shows the app version and notification permission state, toggles push
 * delivery, and opens logout, password reset, account cancellation, the notification permission
 * page and policy pages. Toggling push stores the choice, re-initializes the IM client with it and
 * shows or hides the related rows. A hidden gesture on the version row, 20 taps within 5 seconds,
 * offers to switch the stored environment. Confirming clears web storage and login data, flips the
 * environment and exits the app after 1.5 seconds, so the next launch uses the new setting.
 * onResume re-reads the notification state after the user returns from system settings.
 */
package com.dalveza.blswlm.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NotificationUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.databinding.ActivitySettingBinding;
import com.dalveza.blswlm.mvp.mine.SettingCovenant;
import com.dalveza.blswlm.mvp.mine.SettingPresenter;
import com.dalveza.blswlm.ui.activity.login.ForgetPasswordActivity;
import com.dalveza.blswlm.ui.activity.login.LoginActivity;
import com.dalveza.blswlm.ui.activity.web.WebViewActivity;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.belratro.common.base.BaseConstants;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.utils.MmkvLoginScopeUtil;
import com.belratro.common.utils.NoDoubleClickUtils;
import com.belratro.common.utils.SystemScopeUtil;
import com.tencent.smtt.sdk.WebStorage;

import io.rong.imlib.RongIMClient;

public class SettingActivity extends BaseMvpActivity<ActivitySettingBinding, SettingPresenter> implements SettingCovenant.MvpView, View.OnClickListener {

    /**
     * Number of taps on the version row needed to open the environment prompt.
     */
    int counts = 20;
    /**
     * Time window in milliseconds in which all of those taps must land.
     */
    long duration = 5 * 1000;
    /**
     * Sliding record of the most recent tap times, oldest at index 0 and newest at the end. It
     * starts filled with zeros.
     */
    long[] mHits = new long[counts];

    /**
     * True while the environment popup is open, so further fast taps do not stack a second popup.
     * Confirm and cancel both clear it.
     */
    boolean showPopup;

    @Override
    protected void setTitleBar(Bundle savedInstanceState) {
        titleBar.setTitleMainText("设置");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        viewBinding.tvAppVersion.setText("V" + AppUtils.getAppVersionName());
        viewBinding.tvNotifyPushTip.setVisibility(NotificationUtils.areNotificationsEnabled() ? View.GONE : View.VISIBLE);
        viewBinding.rtvNotifyPushState.setText(NotificationUtils.areNotificationsEnabled() ? "已授权" : "未授权");
        viewBinding.tvEnablePushTip.setVisibility(SystemScopeUtil.isEnablePush() ? View.GONE : View.VISIBLE);
        viewBinding.clNotifyPush.setVisibility(SystemScopeUtil.isEnablePush() ? View.VISIBLE : View.GONE);
        // The choice is stored first, then passed to the IM client's init, and both rows are then
        // updated from the stored value.
        viewBinding.rtvEnablePushState.setOnCheckedChangeListener((group, isChecked) -> {
            SystemScopeUtil.setEnablePush(isChecked);
            RongIMClient.init(mContext, BaseConstants.getRyAppKey(), isChecked);
            viewBinding.clNotifyPush.setVisibility(SystemScopeUtil.isEnablePush() ? View.VISIBLE : View.GONE);
            viewBinding.tvEnablePushTip.setVisibility(SystemScopeUtil.isEnablePush() ? View.GONE : View.VISIBLE);
        });
        viewBinding.rtvEnablePushState.setChecked(SystemScopeUtil.isEnablePush());

        viewBinding.clUpdateVersion.setOnClickListener(v -> {
            // Shifts every entry left by one and drops the oldest, then writes the newest time at
            // the end. Example: after 20 taps, mHits[0] holds the tap 19 taps before the current
            // one. If that tap is at most 5000 ms old, the prompt opens.
            System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
            mHits[mHits.length - 1] = SystemClock.uptimeMillis();
            if (mHits[0] >= (SystemClock.uptimeMillis() - duration)) {
                if (showPopup) {
                    return;
                }
                showPopup = true;
                // The prompt names the mode the app will switch to, chosen by whether the stored
                // environment equals "test".
                String content = "是否切换到" + (SystemScopeUtil.getEnvironment().equals("test") ? "正常模式" : "测试模式");
                // Back and outside taps cannot close this popup, so showPopup is reset only
                // through its two buttons.
                new XPopup.Builder(mContext)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .isDestroyOnDismiss(true)
                        .asConfirm("模式切换", content, "取消", "确定", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // Web storage and login data are cleared before the environment
                                // flips, so no session carries across environments. The exit is
                                // delayed so the loading message can show.
                                WebStorage.getInstance().deleteAllData();
                                MmkvLoginScopeUtil.clearScope();
                                SystemScopeUtil.switchEnvironment();
                                showPopup = false;
                                showLoading("正在切换");
                                ThreadUtils.runOnUiThreadDelayed(AppUtils::exitApp, 1500);
                            }
                        }, () -> showPopup = false, false)
                        .show();
            } else {
                // A tap that falls outside the window also clears the flag.
                showPopup = false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on each resume, because the permission may have changed in system settings while
        // this screen was paused.
        viewBinding.tvNotifyPushTip.setVisibility(NotificationUtils.areNotificationsEnabled() ? View.GONE : View.VISIBLE);
        viewBinding.rtvNotifyPushState.setText(NotificationUtils.areNotificationsEnabled() ? "已授权" : "未授权");
    }


    @Override
    protected SettingPresenter createPresenter() {
        return new SettingPresenter(this);
    }

    @Override
    public void onClick(View v) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // Logout first asks for confirmation. Confirming clears web storage and login data and
        // then opens the login screen. Cancel has no listener.
        if (v.getId() == R.id.rtvLoginOut) {
            new XPopup.Builder(mContext)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(true)
                    .isDestroyOnDismiss(true)
                    .asConfirm("系统提示", "确定要退出登录吗？", "取消", "确定", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            WebStorage.getInstance().deleteAllData();
                            MmkvLoginScopeUtil.clearScope();
                            startActivity(LoginActivity.class);
                        }
                    }, null, false)
                    .show();
        } else if (v.getId() == R.id.clForgetPassword) {
            startActivity(ForgetPasswordActivity.class);
        } else if (v.getId() == R.id.clLogout) {
            // The account cancellation page loads from the H5 host configured in BaseConstants.
            startActivity(new Intent(mContext, WebViewActivity.class)
                    .putExtra("url", BaseConstants.getAppH5Host() + "/pages/account/unregist_account"));
        } else if (v.getId() == R.id.clNotifyPush) {
            // Opens the notification permission page through XXPermissions. onResume then shows
            // the updated state when the user returns.
            XXPermissions.startPermissionActivity(mContext, "android.permission.NOTIFICATION_SERVICE");
        } else if (v.getId() == R.id.clUserAgree) {
            PolicyActivity.start(mContext, "https://h5.app.example/user-agreement.html", "用户协议");
        } else if (v.getId() == R.id.clProtocolAgree) {
            PolicyActivity.start(mContext, "https://h5.app.example/privacy-agreement.html", "隐私政策");
        } else if (v.getId() == R.id.clAboutApp) {
            PolicyActivity.start(mContext, "https://web.app.example/site/agreement/about.html", "关于示例应用");
        }
    }

}
