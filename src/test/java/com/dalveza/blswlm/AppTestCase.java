package com.dalveza.blswlm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belratro.common.entity.UserInfo;
import com.belratro.common.utils.MmkvLoginScopeUtil;
import com.belratro.common.utils.SystemScopeUtil;
import com.dalveza.blswlm.ui.activity.home.MainActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** What the tests share: the stand-in server, waiting for the app, following its screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected static Store store() {
        return TestApp.server.store;
    }

    /** Runs the main looper's tasks due in the next ms milliseconds. */
    protected static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Drains the main looper until the condition holds (a condition that throws does not hold yet),
     * while requests run on the io threads.
     */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            RuntimeException notYet = null;
            try {
                if (condition.getAsBoolean()) {
                    return;
                }
            } catch (RuntimeException e) {
                // what the condition reads is not there yet
                notYet = e;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app", notYet);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Waits for the app to open the given screen, then opens it as the system would. */
    protected static <T extends Activity> T follow(Class<T> screen) {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && next[0].getComponent() != null && screen.getName().equals(next[0].getComponent().getClassName()));
        return start(screen, next[0]);
    }

    /** A user who agreed and logged in earlier starts the app (the app initialised as at such a start). */
    protected static MainActivity openMain(String uid) {
        SystemScopeUtil.setProtocolAgree(true);
        App.getInstance().appInit();
        loginAs(uid);
        start(SplashActivity.class);
        idleFor(2000);
        return follow(MainActivity.class);
    }

    /** Taps the home tab's module of that name and opens the screen its link leads to, as the system would. */
    protected static <T extends Activity> T openModule(MainActivity main, String module, Class<T> screen) {
        GridView modules = main.findViewById(R.id.nsgvActionMenu);
        int[] at = {-1};
        await(() -> {
            for (at[0] = modules.getChildCount() - 1; at[0] >= 0; at[0]--) {
                if (textOf(modules.getChildAt(at[0])).equals(module + "\n")) {
                    return true;
                }
            }
            return false;
        });
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        modules.performItemClick(modules.getChildAt(at[0]), at[0], at[0]);
        Intent link = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(link, 0).activityInfo.name);
        return start(screen, link);
    }

    /** Taps the view, a moment after the last tap (the app ignores double taps). */
    protected static void click(Activity screen, int id) {
        View view = screen.findViewById(id);
        assertNotNull(view);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void awaitToast(String text) {
        try {
            await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError timedOut) {
            assertEquals(text, ShadowToast.getTextOfLatestToast());
        }
    }

    /** Loads the next page as a pull-up does; answers how many items the list then holds. */
    protected static int loadNextPage(View root, RecyclerView list) {
        SmartRefreshLayout refresh = root.findViewById(R.id.refreshLayout);
        refresh.autoLoadMore();
        idleFor(1000);
        await(() -> refresh.getState() != RefreshState.Loading);
        idleFor(1000);
        return list.getAdapter().getItemCount();
    }

    /** Answers the permission request the screen made, as the user does in the system dialog. */
    protected static void answerPermissions(Activity screen, boolean grant) {
        ShadowActivity.IntentForResult request;
        do {
            request = shadowOf(screen).getNextStartedActivityForResult();
        } while (!"android.content.pm.action.REQUEST_PERMISSIONS".equals(request.intent.getAction()));
        String[] names = request.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        int[] results = new int[names.length];
        if (grant) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        } else {
            java.util.Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        }
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every text shown in the view's tree, joined by newlines. */
    protected static String textOf(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(textOf(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    protected static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** The SMS code the server last sent to the phone, as its user reads it. */
    protected static String smsCode(String mobile) {
        JsonObject sms = store().first("smsCodes", c -> mobile.equals(Store.str(c, "mobile")));
        return sms == null ? null : Store.str(sms, "code");
    }

    /** Stores a login of a seeded user, as a password login leaves it, with a token the server knows. */
    protected static JsonObject loginAs(String userId) {
        JsonObject user = store().first("users", u -> userId.equals(Store.str(u, "id")));
        MmkvLoginScopeUtil.setUserInfo(new Gson().fromJson(user, UserInfo.class));
        MmkvLoginScopeUtil.setToken(store().issueToken(userId));
        MmkvLoginScopeUtil.setUID(userId);
        MmkvLoginScopeUtil.setIsLogin(true);
        return user;
    }
}
