/*
 * Covers what SplashActivity does at app start: the agreement popup on a first launch, accepting
 * or declining it, the links in its text, later launches that skip it, a stored login, a relaunch
 * brought to the front, and an expired token during use. TestApp resets the agreement flag
 * (SystemScopeUtil) and the login (MmkvLoginScopeUtil) before each test, so a test sets them
 * before starting the splash. The splash acts after delays, which idleFor runs.
 */
package com.dalveza.blswlm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.belratro.common.utils.MmkvLoginScopeUtil;
import com.belratro.common.utils.SystemScopeUtil;
import com.dalveza.blswlm.ui.activity.home.MainActivity;
import com.dalveza.blswlm.ui.activity.login.LoginActivity;
import com.dalveza.blswlm.ui.activity.mine.PolicyActivity;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends AppTestCase {

    @Test
    public void firstLaunchAsksForTheAgreementThenOpensLogin() {
        SplashActivity splash = start(SplashActivity.class);
        // Starting the splash alone, before any idling, has already stored the district code.
        assertEquals("520502", SystemScopeUtil.getDistrictCode());
        // The popup is built after a delay, so its accept button is looked up only after a second.
        idleFor(1000);
        TextView agree = splash.findViewById(R.id.rtvAgreeYes);
        assertNotNull(agree);

        agree.performClick();
        idleFor(1000);
        assertTrue(SystemScopeUtil.isProtocolAgree());
        follow(LoginActivity.class);
    }

    @Test
    public void relaunchFinishesAtOnce() {
        // FLAG_ACTIVITY_BROUGHT_TO_FRONT marks a launch of a running app; the splash finishes
        // during setup and, even two seconds on, starts no screen.
        Intent relaunch = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        assertTrue(start(SplashActivity.class, relaunch).isFinishing());
        idleFor(2000);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void protocolLinksOpenTheAgreements() {
        SplashActivity splash = start(SplashActivity.class);
        idleFor(1000);
        TextView text = splash.findViewById(R.id.tvProtocolDescription1);
        Spanned spanned = (Spanned) text.getText();
        // The popup's description holds clickable spans; the first opens PolicyActivity with url
        // and name extras, and its title bar shows the name.
        ClickableSpan[] links = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        links[0].onClick(text);
        PolicyActivity policy = follow(PolicyActivity.class);
        assertNotNull(policy.getIntent().getStringExtra("url"));
        assertTrue(textOf(policy.titleBar).contains(policy.getIntent().getStringExtra("name")));
    }

    @Test
    public void laterLaunchSkipsThePopup() {
        SystemScopeUtil.setProtocolAgree(true);
        SplashActivity splash = start(SplashActivity.class);
        idleFor(1000);
        // With the flag already set no popup is built, so its button is missing and the splash
        // goes on to login.
        assertNull(splash.findViewById(R.id.rtvAgreeYes));
        idleFor(1000);
        follow(LoginActivity.class);
    }

    @Test
    public void storedLoginOpensMain() {
        SystemScopeUtil.setProtocolAgree(true);
        loginAs("1");
        start(SplashActivity.class);
        idleFor(2000);
        follow(MainActivity.class);
    }

    @Test
    public void decliningEndsTheApp() {
        SplashActivity splash = start(SplashActivity.class);
        idleFor(1000);
        SecurityManager before = System.getSecurityManager();
        // System.exit would end the test run, so checkExit turns it into a SecurityException
        // carrying the status, while checkPermission refuses nothing else. The old manager is
        // restored in finally for later tests.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            splash.findViewById(R.id.tvAgreeNo).performClick();
            idleFor(1000);
            // Reaching this line means declining did not exit within a second.
            throw new AssertionError("the app did not exit");
        } catch (SecurityException exited) {
            assertEquals("exit 0", exited.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        assertFalse(SystemScopeUtil.isProtocolAgree());
        // The exception leaves the click at System.exit, so finishing was already requested before
        // the exit.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void expiredSessionOpensOneLoginThatLeadsBackToMain() {
        loginAs("1");
        // The server does not know this token, so the mine tab's requests fail authentication and
        // each starts a login intent; waiting for more than one shows that several fail.
        MmkvLoginScopeUtil.setToken("expired");
        MainActivity main = start(MainActivity.class);
        click(main, R.id.rbTabMine);
        List<Intent> logins = new ArrayList<>();
        await(() -> {
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                logins.add(next);
            }
            return logins.size() > 1;
        });
        for (Intent next : logins) {
            assertEquals("tv.wanst.shouwei.action.LOGIN", next.getAction());
            assertTrue(next.hasCategory("tv.wanst.shouwei.category.AUTH_FAILURE"));
            ActivityInfo screen = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next, 0).activityInfo;
            assertEquals(LoginActivity.class.getName(), screen.name);
            // every expired request lands in the one login screen
            assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, screen.launchMode);
        }
        // Logging in from the first of those intents leads back to MainActivity.
        LoginActivity login = start(LoginActivity.class, logins.get(0));
        type(login, R.id.etInputPhone, "13800000001");
        type(login, R.id.etInputPassword, "123456");
        click(login, R.id.rtvAgreement);
        click(login, R.id.tvLogin);
        follow(MainActivity.class);
    }
}
