/*
 * Drives the login, code-login, registration and password-reset screens under Robolectric against
 * the app's in-process server, then checks both what the app stored in MmkvLoginScopeUtil and what
 * the server's Store holds. passwordLogin fills and submits the password form, and
 * assertLoggedInAs checks that the stored flag, uid, token and Rong token all belong to one user.
 * Screen changes are checked with follow, which waits for the app's next started activity and
 * builds that screen from the same intent.
 */
package com.dalveza.blswlm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.belratro.common.utils.Md5Util;
import com.belratro.common.utils.MmkvLoginScopeUtil;
import com.dalveza.blswlm.ui.activity.home.MainActivity;
import com.dalveza.blswlm.ui.activity.login.FindPasswordFirstActivity;
import com.dalveza.blswlm.ui.activity.login.FindPasswordSecondActivity;
import com.dalveza.blswlm.ui.activity.login.LoginActivity;
import com.dalveza.blswlm.ui.activity.login.LoginByCodeActivity;
import com.dalveza.blswlm.ui.activity.login.LoginCaptchaActivity;
import com.dalveza.blswlm.ui.activity.login.LoginStartActivity;
import com.dalveza.blswlm.ui.activity.login.RegisterActivity;
import com.dalveza.blswlm.ui.activity.web.WebViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** Logging in, registering and resetting the password. */
public class AccountTest extends AppTestCase {

    /**
     * Returns as soon as the tap is handled, while the server's answer comes later on the io
     * threads, so callers wait on a toast or on follow. Each call starts a new LoginActivity, so
     * the agreement tap always ticks a fresh, unticked box.
     */
    private static LoginActivity passwordLogin(String mobile, String password) {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.etInputPhone, mobile);
        type(login, R.id.etInputPassword, password);
        click(login, R.id.rtvAgreement);
        click(login, R.id.tvLogin);
        return login;
    }

    /**
     * The token is matched against the server's own token map, so it must be the one issued for
     * this login; the Rong token is checked only by its prefix, the user id followed by @.
     */
    private static void assertLoggedInAs(String userId) {
        assertTrue(MmkvLoginScopeUtil.isLogin());
        assertEquals(userId, MmkvLoginScopeUtil.getUID());
        assertEquals(userId, Store.str(store().userByToken(MmkvLoginScopeUtil.getToken()), "id"));
        assertTrue(MmkvLoginScopeUtil.getRyToken().startsWith(userId + "@"));
    }

    @Test
    public void passwordLoginOpensMainAndFetchesTheRongToken() {
        passwordLogin("13800000001", "123456");
        assertTrue(follow(MainActivity.class).getIntent().getBooleanExtra("isFromLogin", false));
        assertLoggedInAs("1");
    }

    /**
     * Each tap stops at the first broken rule, so fixing one field moves the toast on to the next:
     * empty phone, a 5-digit phone, a 5-character password, then the unticked agreement. These
     * checks need no server, so the toast is read straight after click with no await.
     */
    @Test
    public void passwordLoginRules() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tvLogin);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.etInputPhone, "12345");
        click(login, R.id.tvLogin);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.etInputPhone, "13800000001");
        type(login, R.id.etInputPassword, "12345");
        click(login, R.id.tvLogin);
        assertEquals("请输入6-16位密码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.etInputPassword, "123456");
        click(login, R.id.tvLogin);
        assertEquals("请您充分阅读并同意《用户协议》及《隐私政策》", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongPasswordIsRefusedByTheServer() {
        // This phone logs in with 123456 in the first test; the server refuses 654321 and no login
        // is stored.
        passwordLogin("13800000001", "654321");
        awaitToast("账号或密码错误");
        assertFalse(MmkvLoginScopeUtil.isLogin());
    }

    @Test
    public void codeLoginRegistersANewPhoneAndLogsInToXyLink() {
        LoginByCodeActivity login = start(LoginByCodeActivity.class);
        type(login, R.id.etInputPhone, "13900000009");
        click(login, R.id.rtvGetCode);
        // Waits until the server has stored a code and the button shows its countdown; while
        // counting down the button is disabled.
        await(() -> smsCode("13900000009") != null
                && textOf(login.findViewById(R.id.rtvGetCode)).contains("秒后重新发送"));
        assertFalse(login.findViewById(R.id.rtvGetCode).isEnabled());

        // This screen wants 4 digits, unlike the 6 of LoginCaptchaActivity.
        type(login, R.id.etInputCode, "12");
        click(login, R.id.tvLogin);
        assertEquals("请输入4位验证码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.etInputCode, smsCode("13900000009"));
        click(login, R.id.rtvAgreement);
        click(login, R.id.tvLogin);
        follow(MainActivity.class);
        assertTrue(MmkvLoginScopeUtil.isXyLogin());
        // The phone was not among the seeded users, so this row proves the code login created one.
        assertNotNull(store().first("users", u -> "13900000009".equals(Store.str(u, "mobile"))));
    }

    @Test
    public void twoStepCodeLogin() {
        LoginStartActivity first = start(LoginStartActivity.class);
        type(first, R.id.etInputAccount, "13800000002");
        click(first, R.id.rtvGetCode);
        // Asking for a code on the first screen hands over to the captcha screen, where the code
        // is typed.
        LoginCaptchaActivity captcha = follow(LoginCaptchaActivity.class);
        type(captcha, R.id.vcivCaptcha, "123");
        click(captcha, R.id.rtvLogin);
        assertEquals("请输入6位验证码", ShadowToast.getTextOfLatestToast());
        type(captcha, R.id.vcivCaptcha, smsCode("13800000002"));
        click(captcha, R.id.rtvLogin);
        follow(MainActivity.class);
        assertLoggedInAs("2");
    }

    @Test
    public void registerChecksThenHandsOverToTheRegistrationPage() {
        RegisterActivity register = start(RegisterActivity.class);
        type(register, R.id.etInputPhone, "13700000007");
        click(register, R.id.rtvGetCode);
        await(() -> smsCode("13700000007") != null);
        type(register, R.id.etInputCode, smsCode("13700000007"));
        type(register, R.id.etInputPassword1, "abc12345");
        type(register, R.id.etInputPassword2, "abc12346");
        click(register, R.id.tvRegister);
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        type(register, R.id.etInputPassword2, "abc12345");
        click(register, R.id.rtvAgreement);
        click(register, R.id.tvRegister);
        // Registration finishes in a web page: WebViewActivity opens the server's regist_user page
        // with phone, code and the MD5 of the password in the query; startsWith leaves room for
        // further parameters.
        String url = follow(WebViewActivity.class).getIntent().getStringExtra("url");
        assertTrue(url, url.startsWith(TestApp.server.url() + "/pages/login/regist_user?phone=13700000007&code="
                + smsCode("13700000007") + "&password=" + Md5Util.md5("abc12345")));
    }

    @Test
    public void resetPasswordReplacesTheOldOne() {
        FindPasswordFirstActivity first = start(FindPasswordFirstActivity.class);
        type(first, R.id.etInputPhone, "13800000001");
        click(first, R.id.rtvGetCode);
        await(() -> smsCode("13800000001") != null);
        type(first, R.id.etInputCode, smsCode("13800000001"));
        click(first, R.id.tvNext);
        FindPasswordSecondActivity second = follow(FindPasswordSecondActivity.class);
        type(second, R.id.etInputPassword1, "newpass1");
        type(second, R.id.etInputPassword2, "newpass1");
        click(second, R.id.tvSure);
        awaitToast("找回成功");
        // RESULT_OK tells the screen that opened the reset flow that it succeeded.
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(second).getResultCode());

        // The old password is now refused and the new one accepted, each on a fresh login screen.
        passwordLogin("13800000001", "123456");
        awaitToast("账号或密码错误");
        passwordLogin("13800000001", "newpass1");
        follow(MainActivity.class);
        // No SMS code is left on record for the phone once the reset and login are done.
        assertNull(smsCode("13800000001"));
    }
}
