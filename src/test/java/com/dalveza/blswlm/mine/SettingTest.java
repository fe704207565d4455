/*
 * Drives the settings screen and the password, logout and account-deletion screens it leads to.
 * After each action, the test checks the app's saved session and push preference, the intents
 * started, the toasts shown and the server store's records. Each test logs a user in first, then
 * starts or follows screens in order. Every check depends on the step before it.
 */
package com.dalveza.blswlm.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;

import com.belratro.common.utils.Md5Util;
import com.belratro.common.utils.MmkvLoginScopeUtil;
import com.belratro.common.utils.SystemScopeUtil;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.ui.activity.login.ForgetPasswordActivity;
import com.dalveza.blswlm.ui.activity.login.LoginActivity;
import com.dalveza.blswlm.ui.activity.login.LogoutActivity;
import com.dalveza.blswlm.ui.activity.mine.PolicyActivity;
import com.dalveza.blswlm.ui.activity.mine.SettingActivity;
import com.dalveza.blswlm.ui.activity.web.WebViewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** Settings, change password, log out and delete the account. */
public class SettingTest extends MineTestCase {

    @Test
    public void settingsSwitchPushAndOpenTheirPages() {
        loginAs("1");
        // The version row is trimmed because the label may carry padding around the version text.
        SettingActivity setting = start(SettingActivity.class);
        assertEquals("V2.0.1", textOf(setting.findViewById(R.id.tvAppVersion)).trim());
        CompoundButton push = setting.findViewById(R.id.rtvEnablePushState);
        // The switch starts checked, so the first click turns push off. That shows the tip and
        // hides the notification row; the second click turns push back on.
        assertTrue(push.isChecked());
        push.performClick();
        assertFalse(SystemScopeUtil.isEnablePush());
        assertEquals(View.GONE, setting.findViewById(R.id.clNotifyPush).getVisibility());
        assertTrue(setting.findViewById(R.id.tvEnablePushTip).isShown());
        push.performClick();
        assertTrue(SystemScopeUtil.isEnablePush());

        click(setting, R.id.clNotifyPush);
        // getNextStartedActivity takes the intent the click queued. This row opens the system's
        // notification settings for the app, not an in-app screen.
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, page.getAction());
        // The protocol row opens the policy screen, and the page name arrives as its name extra.
        click(setting, R.id.clProtocolAgree);
        assertEquals("隐私政策", follow(PolicyActivity.class).getIntent().getStringExtra("name"));

        // twenty taps on the version within five seconds switch the server environment
        for (int i = 0; i < 20; i++) {
            setting.findViewById(R.id.clUpdateVersion).performClick();
        }
        // Idles so the confirm dialog is on screen before its message is searched for in the
        // window.
        idleFor(500);
        assertNotNull(findText(setting.getWindow().getDecorView(), "是否切换到测试模式"));
        clickText(setting, "确定");
        // Confirming switches the environment to test and also ends the login, so isLogin is false
        // afterwards.
        assertEquals("test", SystemScopeUtil.getEnvironment());
        assertFalse(MmkvLoginScopeUtil.isLogin());
    }

    @Test
    public void changePasswordEndsTheSessions() {
        loginAs("1");
        String token = MmkvLoginScopeUtil.getToken();
        SettingActivity setting = start(SettingActivity.class);
        click(setting, R.id.clForgetPassword);
        ForgetPasswordActivity change = follow(ForgetPasswordActivity.class);
        type(change, R.id.etInputPassword1, "newpass8");
        type(change, R.id.etInputPassword2, "newpass9");
        click(change, R.id.tvSure);
        // Mismatched passwords are stopped with a toast, and the screen stays open. The second
        // field is then retyped to match.
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        type(change, R.id.etInputPassword2, "newpass8");
        click(change, R.id.tvSure);
        awaitToast("重置成功");
        assertTrue(change.isFinishing());
        // The store keeps the MD5 of the password, so the check hashes the new one the same way.
        // The token saved before the change no longer resolves to a user.
        assertEquals(Md5Util.md5("newpass8"), Store.str(store().first("users", u -> "1".equals(Store.str(u, "id"))), "password"));
        assertNull(store().userByToken(token));
    }

    @Test
    public void logOutClearsTheSession() {
        loginAs("1");
        SettingActivity setting = start(SettingActivity.class);
        click(setting, R.id.rtvLoginOut);
        // Waits for the confirm dialog before tapping its confirm button. Logging out then returns
        // to the login screen with no token left.
        idleFor(500);
        clickText(setting, "确定");
        follow(LoginActivity.class);
        assertFalse(MmkvLoginScopeUtil.isLogin());
        assertNull(MmkvLoginScopeUtil.getToken());
    }

    @Test
    public void deletingTheAccountRemovesItOnTheServer() {
        loginAs("2");
        String token = MmkvLoginScopeUtil.getToken();
        SettingActivity setting = start(SettingActivity.class);
        click(setting, R.id.clLogout);
        // The delete-account row opens the web unregister page. The native deletion screen is then
        // started directly to drive the deletion itself.
        assertTrue(follow(WebViewActivity.class).getIntent().getStringExtra("url").endsWith("/pages/account/unregist_account"));

        LogoutActivity logout = start(LogoutActivity.class);
        click(logout, R.id.tvLogout);
        // Tapping delete before ticking the agreement gives a toast asking for consent.
        assertEquals("同意《守未联盟帐号注销协议》", ShadowToast.getTextOfLatestToast());
        click(logout, R.id.rtvAgreement);
        click(logout, R.id.tvLogout);
        awaitToast("申请成功");
        follow(LoginActivity.class);
        assertFalse(MmkvLoginScopeUtil.isLogin());
        // After deletion, user 2's row is gone from the store and the old token resolves to
        // nothing.
        assertNull(store().first("users", u -> "2".equals(Store.str(u, "id"))));
        assertNull(store().userByToken(token));
    }
}
