package com.dalveza.blswlm.web;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belratro.common.utils.SystemScopeUtil;
import com.dalveza.blswlm.App;
import com.dalveza.blswlm.AppTestCase;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.ui.activity.home.MainActivity;
import com.dalveza.blswlm.ui.activity.web.WebViewActivity;
import com.luck.picture.lib.utils.DoubleUtils;

import java.lang.reflect.Field;
import java.time.Duration;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * Plays the H5 page shown in a WebViewActivity (or a popup's DWebView): it calls the bridge as the page's script does
 * (_nativeBridge.call("native.x", JSON.stringify({data, callback}))) and reads what the page's
 * callbacks are handed (window[callback](value), run through evaluateJavascript).
 */
final class Page extends AppTestCase {
    final Activity activity;
    /** the screen the page was opened from */
    MainActivity main;
    /** the web view the X5 view draws with */
    final WebView view;
    private final DWebView.NativeBridge bridge;
    private int callbacks;

    Page(WebViewActivity activity) {
        this(activity, activity.findViewById(R.id.webView));
    }

    /** A page in a web view of another screen (a popup's). */
    Page(Activity activity, DWebView web) {
        this.activity = activity;
        view = (WebView) web.getView();
        bridge = (DWebView.NativeBridge) shadowOf(view).getJavascriptInterface("_nativeBridge");
        await(() -> shadowOf(view).getLastLoadedUrl() != null);
        // PictureSelector ignores an opening within 600 ms of the last; the clock starts again with each test
        try {
            Field lastOpening = DoubleUtils.class.getDeclaredField("lastClickTime");
            lastOpening.setAccessible(true);
            lastOpening.set(null, -600L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * From the start: a user who accepted the agreement and logged in earlier (the app initialised
     * as at such a start) is in MainActivity.
     */
    static MainActivity main() {
        SystemScopeUtil.setProtocolAgree(true);
        App.getInstance().appInit();
        loginAs("1");
        return start(MainActivity.class);
    }

    /** From the start, MainActivity's mine tab's avatar opens a page. */
    static Page open() {
        MainActivity main = main();
        click(main, R.id.rbTabMine);
        click(main, R.id.ivUserAvatar);
        Page page = new Page(follow(WebViewActivity.class));
        page.main = main;
        return page;
    }

    /** Calls a method the page's way; answers the bridge's reply {code, data}. */
    JSONObject call(String method, Object data) {
        try {
            JSONObject args = new JSONObject().put("data", data);
            return new JSONObject(bridge.call("native." + method, args.toString()));
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }

    /** Calls an async method with a new callback; the value handed to it comes with answer(). */
    void callAsync(String method, Object data) {
        try {
            JSONObject args = new JSONObject().put("data", data).put("callback", "cb" + ++callbacks);
            // a moment after the last call
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
            bridge.call("native." + method, args.toString());
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for the last callback to be called; the value it was handed. */
    String answer() {
        String head = "try{window['cb" + callbacks + "'](";
        await(() -> String.valueOf(shadowOf(view).getLastEvaluatedJavascript()).startsWith(head));
        String script = shadowOf(view).getLastEvaluatedJavascript();
        try {
            return new JSONObject(script.substring(head.length(), script.lastIndexOf(".data);"))).optString("data", null);
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }

    /** The answer, read as the JSON object it holds. */
    JSONObject answerJson() {
        try {
            return new JSONObject(answer());
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for the page's activity to start the screen for a result; the intent it started. */
    Intent startedForResult(Class<?> screen) {
        Intent[] next = new Intent[1];
        await(() -> {
            ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
            next[0] = started == null ? null : started.intent;
            return next[0] != null && screen.getName().equals(next[0].getComponent().getClassName());
        });
        return next[0];
    }

    /** Taps the list's row at the position, a moment after the last tap. */
    static void tapRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the shown text in the view's tree (a popup's or a sheet's button). */
    static void tapText(View root, String text) {
        View view = find(root, text);
        assertNotNull(text, view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Hands the result the screen finished with back to the activity that started it. */
    static void returnResult(Activity screen, Activity caller) {
        shadowOf(caller).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }
}
