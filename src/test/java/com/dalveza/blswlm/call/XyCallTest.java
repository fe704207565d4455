/*
 * Drives XYLink video calls, with NemoSDK's farEndCalls, farEndHangsUp and setMeetingPassword
 * letting a test act as the far end. Incoming calls pass the splash, MainActivity,
 * AnswerCallActivity and VideoActivity; outgoing ones start from an H5 page calling
 * native.callXyVideo through DWebView's NativeBridge and open XyCallActivity. State is read
 * through visible text and isShown, hang-ups and refusals through toasts, and the share test
 * answers the picker, image-viewer and overlay-permission round trips by feeding activity results
 * back by hand.
 */
package com.dalveza.blswlm.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ainemo.sdk.otf.NemoSDK;
import com.belratro.common.utils.SystemScopeUtil;
import com.dalveza.blswlm.AppTestCase;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.SplashActivity;
import com.dalveza.blswlm.TestApp;
import com.dalveza.blswlm.ui.activity.home.MainActivity;
import com.dalveza.blswlm.ui.activity.web.WebViewActivity;
import com.dalveza.blswlm.web.DWebView;
import com.dalveza.wujiangenergy.call.ui.AnswerCallActivity;
import com.dalveza.wujiangenergy.call.ui.VideoActivity;
import com.dalveza.wujiangenergy.meeting.XyCallActivity;
import com.dalveza.wujiangenergy.meeting.annotation.ShareScreenMarkToolbar;
import com.dalveza.wujiangenergy.meeting.share.imageselector.ContentImageViewerActivity;
import com.dalveza.wujiangenergy.meeting.share.whiteboard.view.WhiteBoardCell;
import com.dalveza.wujiangenergy.meeting.share.whiteboard.view.MuteImageView;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** XYLink calls: answering one, starting one from the H5 bridge, the meeting screen. */
public class XyCallTest extends AppTestCase {

    /** The app started as a logged-in user; the far end then calls it. */
    private static AnswerCallActivity incomingCall(String name, String number) {
        // Login and agreement are stored before the splash starts, so it goes on to MainActivity;
        // only then does the far end call.
        SystemScopeUtil.setProtocolAgree(true);
        loginAs("1");
        start(SplashActivity.class);
        idleFor(2000);
        follow(MainActivity.class);
        NemoSDK.getInstance().farEndCalls(name, number);
        return follow(AnswerCallActivity.class);
    }

    /** What an H5 page's native.callXyVideo(number) does, from a web page of the app. */
    private static WebViewActivity callFromPage(String number) {
        loginAs("1");
        WebViewActivity web = start(WebViewActivity.class, new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", TestApp.server.url() + "/pages/index"));
        DWebView page = web.findViewById(R.id.webView);
        // NativeBridge is an inner class of DWebView, so it is built on the page; the argument is
        // the JSON a page sends, with the number under data and a callback name.
        page.new NativeBridge().call("native.callXyVideo", "{\"data\":\"" + number + "\",\"callback\":\"cb\"}");
        return web;
    }

    /**
     * Like follow, but hands back the intent without building the screen, so the caller can build
     * it with a controller it keeps or deliver it as a new intent.
     */
    private static Intent nextStarted(Class<? extends Activity> screen) {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && screen.getName().equals(next[0].getComponent().getClassName()));
        return next[0];
    }

    private static boolean shown(Activity screen, int id) {
        // isShown is true only when the view and every ancestor are visible and attached to a
        // window.
        return screen.findViewById(id).isShown();
    }

    @Test
    public void incomingCallIsAnsweredTimedMutedAndHungUp() {
        // Granted ahead so no permission request interrupts the answer and video screens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO);
        AnswerCallActivity answer = incomingCall("小鱼终端", "+86-9001501");
        // The SDK names the caller 小鱼终端, yet the answer screen shows 王建国; the video screen later
        // carries 王建国 as username while its cell shows 小鱼终端.
        await(() -> textOf(answer.findViewById(R.id.tvCallerName)).equals("王建国\n"));

        click(answer, R.id.ivCallIncomingAnswer);
        assertTrue(answer.isFinishing());
        VideoActivity video = follow(VideoActivity.class);
        // A count starting 00:0 shows the call timer running and still under ten seconds.
        await(() -> textOf(video.findViewById(R.id.rtvVideoCountTime)).startsWith("00:0")
                && textOf(video.findViewById(R.id.flVideoContainer)).contains("小鱼终端"));
        assertEquals("王建国", video.getIntent().getStringExtra("username"));

        click(video, R.id.rtvVideoMicEnable);
        click(video, R.id.rtvVideoCameraEnable);
        String cells = textOf(video.findViewById(R.id.flVideoContainer));
        // Muting the mic adds （已静音） to the cell; turning off the camera adds 摄像头已关闭.
        assertTrue(cells, cells.contains("（已静音）") && cells.contains("摄像头已关闭"));

        click(video, R.id.ivVideoHangup);
        awaitToast("已挂断");
        assertTrue(video.isFinishing());
    }

    @Test
    public void answerRules() {
        // rejecting ends the call and the screen
        AnswerCallActivity answer = incomingCall("访客", "7700001");
        click(answer, R.id.ivCallIncomingHangup);
        awaitToast("已挂断");
        assertTrue(answer.isFinishing());

        // the caller gives up before it is answered
        NemoSDK.getInstance().farEndCalls("王建国", "9001501");
        AnswerCallActivity second = follow(AnswerCallActivity.class);
        // Clears the first call's 已挂断 toast, so the wait below cannot pass on it.
        ShadowToast.reset();
        NemoSDK.getInstance().farEndHangsUp();
        awaitToast("已挂断");
        assertTrue(second.isFinishing());

        // Broken intents each finish their screen during setup with their own toast: a blank
        // callNumber on the answer screen, then no intoType or no callNumber on the video screen.
        Intent blank = new Intent(RuntimeEnvironment.getApplication(), AnswerCallActivity.class).putExtra("callNumber", " ");
        assertTrue(start(AnswerCallActivity.class, blank).isFinishing());
        assertEquals("通话异常", ShadowToast.getTextOfLatestToast());
        Intent noType = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class).putExtra("callNumber", "9001501");
        assertTrue(start(VideoActivity.class, noType).isFinishing());
        assertEquals("参数异常", ShadowToast.getTextOfLatestToast());
        Intent noNumber = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class).putExtra("intoType", 1);
        assertTrue(start(VideoActivity.class, noNumber).isFinishing());
        assertEquals("呼叫号码不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pageStartsAMeetingWithTheStoredMuteSettings() {
        // The stored global mute setting starts the meeting with the mic muted and the camera on.
        SystemScopeUtil.setGlobeMuteVoice(true);
        callFromPage("9001502");
        XyCallActivity call = follow(XyCallActivity.class);
        MuteImageView audio = call.findViewById(R.id.xy_mute_audio_iv);
        assertTrue(audio.isMuted());
        assertFalse(((MuteImageView) call.findViewById(R.id.xy_mute_video_iv)).isMuted());
        assertTrue(textOf(call.getWindow().getDecorView()).contains("9001502 正在呼叫"));

        // After a second the dialling text 正在呼叫 gives way to 通话中, and the own cell shows the
        // number with the mute label.
        idleFor(1000);
        String screen = textOf(call.getWindow().getDecorView());
        assertTrue(screen, screen.contains("9001502 通话中") && screen.contains("9001502\n") && screen.contains("（已静音）"));
        click(call, R.id.xy_mute_audio_iv);
        // Unmuting clears the label from the whole screen.
        assertFalse(audio.isMuted());
        assertFalse(textOf(call.getWindow().getDecorView()).contains("（已静音）"));

        click(call, R.id.xy_hangup_iv);
        awaitToast("已挂断");
        assertTrue(call.isFinishing());
    }

    @Test
    public void sharedImageAndWhiteboardTakeAnnotations() throws IOException {
        callFromPage("9001502");
        // Built with a kept controller because sharing later sends another XyCallActivity intent,
        // delivered through newIntent to this same instance.
        ActivityController<XyCallActivity> controller = Robolectric.buildActivity(XyCallActivity.class, nextStarted(XyCallActivity.class)).setup();
        XyCallActivity call = controller.get();
        idleFor(1000);

        // An 8×8 PNG in the cache serves as the picked image.
        File image = new File(call.getCacheDir(), "board.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(call, R.id.xy_share_image_tv);
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(LocalMedia.generateLocalMedia(call, image.getPath()));
        picked.get(0).setRealPath(image.getPath());
        // The picker started by the share tap is answered with that image through
        // PictureSelector's result intent, which leads to the image viewer.
        shadowOf(call).receiveResult(shadowOf(call).getNextStartedActivity(), Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        ContentImageViewerActivity viewer = follow(ContentImageViewerActivity.class);
        click(viewer, R.id.share);
        controller.newIntent(nextStarted(XyCallActivity.class));
        assertTrue(shown(call, R.id.xy_share_image_iv) && shown(call, R.id.mark_toolbar_start_mark_tv));
        // Sharing an image shows it with the start-mark button; the mark tools stay hidden until
        // marking starts.
        assertFalse(shown(call, R.id.mark_toolbar_fun_ll));

        // Starting marks swaps the call toolbar for the mark tools and the stop button; stopping
        // swaps them back.
        click(call, R.id.mark_toolbar_start_mark_tv);
        assertTrue(shown(call, R.id.mark_toolbar_fun_ll) && shown(call, R.id.mark_toolbar_stop_mark_iv));
        assertFalse(shown(call, R.id.xy_call_toolbar_ll));
        click(call, R.id.mark_toolbar_stop_mark_iv);
        assertTrue(shown(call, R.id.xy_call_toolbar_ll) && shown(call, R.id.mark_toolbar_start_mark_tv));
        assertFalse(shown(call, R.id.mark_toolbar_stop_mark_iv) || shown(call, R.id.mark_toolbar_fun_ll));

        // the whiteboard: a blank page whose tools are always out
        click(call, R.id.xy_whiteboard_tv);
        assertFalse(shown(call, R.id.xy_share_image_iv) || shown(call, R.id.mark_toolbar_start_mark_tv));
        assertTrue(shown(call, R.id.mark_toolbar_fun_ll));
        click(call, R.id.xy_stop_share_tv);
        // Stopping the share hides the share frame and the mark toolbar and brings back the call
        // toolbar.
        assertFalse(shown(call, R.id.xy_share_fl) || shown(call, R.id.xy_mark_toolbar));
        assertTrue(shown(call, R.id.xy_call_toolbar_ll));

        // sharing the screen: first the right to float over other apps, then the capture
        click(call, R.id.xy_share_screen_tv);
        Intent settings = shadowOf(call).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        ShadowSettings.setCanDrawOverlays(true);
        // The permission is granted before the settings screen returns RESULT_CANCELED, and the
        // app still goes on to the capture request, so it checks canDrawOverlays and not the
        // result code.
        shadowOf(call).receiveResult(settings, Activity.RESULT_CANCELED, null);
        shadowOf(call).receiveResult(shadowOf(call).getNextStartedActivity(), Activity.RESULT_OK, new Intent());
        ShadowWindowManagerImpl windows = (ShadowWindowManagerImpl) Shadow.extract(call.getApplicationContext().getSystemService(Context.WINDOW_SERVICE));
        View board = floating(windows, WhiteBoardCell.class);
        ViewGroup toolbar = floating(windows, ShareScreenMarkToolbar.class);
        // The board and toolbar float over other apps as views of the window manager; the board
        // stays hidden until 标注 is tapped.
        assertFalse(board.isShown());
        clickText(toolbar, "标注");
        assertTrue(board.isShown() && textOf(toolbar).contains("结束标注"));
        clickText(toolbar, "停止共享");
        // 停止共享 removes both floating views.
        assertFalse(windows.getViews().contains(board) || windows.getViews().contains(toolbar));
    }

    /**
     * Returns the first floating view of the type in the window manager's list, failing the test
     * if there is none.
     */
    private static <T extends View> T floating(ShadowWindowManagerImpl windows, Class<T> type) {
        for (View view : windows.getViews()) {
            if (type.isInstance(view)) {
                return type.cast(view);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " over the apps");
    }

    /**
     * Searches the whole tree depth first and taps every TextView whose text matches, not only the
     * first.
     */
    private static void clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    @Test
    public void pageCallRules() {
        // A blank number is refused before any call.
        WebViewActivity web = callFromPage(" ");
        awaitToast("终端号不能为空");

        // Meeting 9009009 now needs the password 8888; calling it without one is refused and no
        // screen opens.
        NemoSDK.getInstance().setMeetingPassword("9009009", "8888");
        DWebView page = web.findViewById(R.id.webView);
        page.new NativeBridge().call("native.callXyVideo", "{\"data\":\"9009009\",\"callback\":\"cb\"}");
        awaitToast("密码错误");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // the far end hangs up before it picks up
        page.new NativeBridge().call("native.callXyVideo", "{\"data\":\"9001501\",\"callback\":\"cb\"}");
        XyCallActivity call = follow(XyCallActivity.class);
        NemoSDK.getInstance().farEndHangsUp();
        awaitToast("已挂断");
        assertTrue(call.isFinishing());
        // The screen finishes and does not show 通话中.
        assertFalse(textOf(call.getWindow().getDecorView()).contains("通话中"));
    }
}
