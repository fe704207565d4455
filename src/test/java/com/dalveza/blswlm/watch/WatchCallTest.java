/*
 * Tests voice and video calls between the app and a watch through the call object held by the
 * JCManager singleton, which also places and ends calls from the watch side. Before each test,
 * user 1 logs in and the manager's call and client are cleared and initialized again. After each
 * test, the watch side hangs up and both are cleared. Outgoing calls are checked through the
 * requests the app sent to the store's watchCallRequests table, looked up by action name. Call
 * screens are followed as each call state opens or closes them.
 */
package com.dalveza.blswlm.watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalveza.blswlm.AppTestCase;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.jc.JCWrapper.JCManager;
import com.dalveza.blswlm.ui.activity.device.MyDeviceHomeActivity;
import com.dalveza.blswlm.ui.activity.watch.AnswerCallActivity;
import com.dalveza.blswlm.ui.activity.watch.SendCallActivity;
import com.dalveza.blswlm.ui.activity.watch.VideoCallActivity;
import com.dalveza.blswlm.ui.activity.watch.VoiceCallActivity;
import com.google.gson.JsonObject;
import com.juphoon.cloud.JCCall;
import com.juphoon.cloud.JCCallItem;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** Calling a watch and answering its call; the Juphoon stand-in plays the watch. */
public class WatchCallTest extends AppTestCase {

    /**
     * The IMEI the app sends when the first device row of user 1 is called.
     */
    private static final String S1 = "860101000000001";

    private static JCCall jc() {
        return JCManager.getInstance().call;
    }

    /** The call SDK as the app starts it for the logged-in user (see JCManager.initialize). */
    @Before
    public void logIn() {
        loginAs("1");
        // Both are nulled before initialize so each test starts without the call objects of an
        // earlier test.
        JCManager.getInstance().call = null;
        JCManager.getInstance().client = null;
        JCManager.getInstance().initialize(RuntimeEnvironment.getApplication());
        idleFor(0);
    }

    @After
    public void endTheCall() {
        // Hanging up from the watch side ends any call a test left open, and @After runs this even
        // when the test failed.
        jc().watchHangsUp();
        idleFor(0);
        JCManager.getInstance().call = null;
        JCManager.getInstance().client = null;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static JsonObject request(String action) {
        // The first request the app sent with this action, or null while none has arrived. Tests
        // poll it with await.
        return store().first("watchCallRequests", r -> action.equals(Store.str(r, "action")));
    }

    private static RecyclerView devices(int count) {
        // Opens my devices for user 1 and waits for the expected count with at least one row laid
        // out.
        RecyclerView list = openModule(openMain("1"), "我的设备", MyDeviceHomeActivity.class).findViewById(R.id.recycler);
        await(() -> list.getAdapter().getItemCount() == count && list.getChildCount() > 0);
        return list;
    }

    private static void tapCall(RecyclerView devices, int row) {
        // Scrolls the row into view and idles, because findViewHolderForAdapterPosition returns
        // null for a row not laid out. The clock then moves a second ahead before the row's call
        // button is clicked.
        devices.scrollToPosition(row);
        idleFor(100);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        devices.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.rtvItemCall).performClick();
        idleFor(0);
    }

    @Test
    public void aVideoCallToTheWatchRingsThenTalksUntilHungUp() {
        tapCall(devices(2), 0);
        SendCallActivity ringing = follow(SendCallActivity.class);
        // The ringing screen is ready once it shows the watch user's name and the video-call
        // request has reached the store.
        await(() -> "张小明".equals(text(ringing, R.id.tvCallerName)) && request("callVideo") != null);
        JsonObject sent = request("callVideo");
        assertEquals(S1, Store.str(sent, "imei"));
        assertTrue(sent.get("video").getAsBoolean());
        // The request carries the first watch's IMEI, video set to true and the ticket value
        // 1234567.
        assertEquals("1234567", Store.str(sent, "ticket"));

        // Idling a second lets the call connect. The ringing screen then finishes and the video
        // screen opens.
        idleFor(1000);
        VideoCallActivity video = follow(VideoCallActivity.class);
        assertTrue(ringing.isFinishing());
        await(() -> "张小明".equals(text(video, R.id.tvVideoTitle)));
        // the talking call is not covered by a wait panel
        assertFalse(video.findViewById(R.id.clCallWaitPanel).isShown());
        // Each video frame holds one render view while the call is up. Turning the camera off
        // empties the local frame and relabels the button.
        ViewGroup local = video.findViewById(R.id.flLocalVideo);
        assertEquals(1, local.getChildCount());
        assertEquals(1, ((ViewGroup) video.findViewById(R.id.flRemoteVideo)).getChildCount());
        click(video, R.id.rtvVideoCameraEnable);
        assertEquals("摄像头", text(video, R.id.rtvVideoCameraEnable));
        assertEquals(0, local.getChildCount());
        click(video, R.id.rtvVideoMicEnable);
        // The mic button mutes through the SDK's active call item.
        assertTrue(jc().getActiveCallItem().getMicrophoneMute());

        click(video, R.id.ivVideoHangup);
        await(() -> request("hangUpVideo") != null && video.isFinishing());
        // Hanging up stores the video hang-up request, closes the screen and leaves no active call
        // item.
        assertNull(jc().getActiveCallItem());
    }

    @Test
    public void theWatchsVoiceCallIsAnsweredAndEndsWhenTheWatchHangsUp() {
        // The watch places a voice call, with false meaning no video, and that opens the answer
        // screen.
        jc().watchCalls(S1, false);
        idleFor(0);
        AnswerCallActivity incoming = follow(AnswerCallActivity.class);
        await(() -> "张小明来电".equals(text(incoming, R.id.tvCallerState)));
        click(incoming, R.id.ivCallIncomingAnswer);
        VoiceCallActivity voice = follow(VoiceCallActivity.class);
        assertTrue(incoming.isFinishing());
        assertFalse(voice.isFinishing());
        JCCallItem item = jc().getActiveCallItem();
        // Answering replaces the answer screen with the voice screen, and the call item is already
        // in the talking state.
        assertEquals(JCCallItem.STATE_TALKING, item.getState());
        await(() -> "张小明".equals(text(voice, R.id.tvCallerName)));

        click(voice, R.id.ivCallOutVoice);
        assertTrue(item.getMicrophoneMute());
        assertEquals("麦克风", text(voice, R.id.ivCallOutVoice));
        // The sound button toggles: the first click turns the speaker on, and the second switches
        // back and labels the button earpiece.
        click(voice, R.id.ivCallOutSound);
        assertTrue(JCManager.getInstance().mediaDevice.isSpeakerOn());
        click(voice, R.id.ivCallOutSound);
        assertEquals("听筒", text(voice, R.id.ivCallOutSound));

        jc().watchHangsUp();
        idleFor(0);
        assertTrue(voice.isFinishing());
    }

    @Test
    public void blankImeiOfflineWatchBusyLineAndTheWatchHangingUpFirst() {
        // Adds a watch with a blank IMEI that is listed third, so user 1 now has three device
        // rows.
        JsonObject unset = new JsonObject();
        unset.addProperty("id", "w103");
        unset.addProperty("userId", "1");
        unset.addProperty("imei", " ");
        unset.addProperty("watchName", "未设置的手表");
        unset.addProperty("onlineStatus", 0);
        store().insert("watches", unset);
        RecyclerView devices = devices(3);
        tapCall(devices, 2);
        // Calling the blank-IMEI row gives a parameter-error toast.
        assertEquals("参数错误", ShadowToast.getTextOfLatestToast());

        tapCall(devices, 1);
        // Row 1 is the offline watch. The ringing screen opens, then closes with a not-online
        // toast and leaves no call item.
        SendCallActivity refused = follow(SendCallActivity.class);
        awaitToast("手表不在线");
        assertTrue(refused.isFinishing());
        idleFor(0);
        assertNull(jc().getActiveCallItem());

        tapCall(devices, 0);
        SendCallActivity ringing = follow(SendCallActivity.class);
        await(() -> request("callVideo") != null);
        // The watch hangs up while still ringing. A second later the ringing screen has closed and
        // no call remains.
        jc().watchHangsUp();
        idleFor(1000);
        assertTrue(ringing.isFinishing());
        assertNull(jc().getActiveCallItem());

        // While the watch is calling in, placing a new call fails with a call-failed toast.
        jc().watchCalls(S1, true);
        tapCall(devices, 0);
        assertEquals("呼叫失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anIncomingCallIsRejectedOrGivenUpAndNoCallClosesTheCallScreens() {
        // With no call in progress, each call screen finishes as soon as it starts.
        assertTrue(start(AnswerCallActivity.class).isFinishing());
        assertTrue(start(VoiceCallActivity.class).isFinishing());
        assertTrue(start(VideoCallActivity.class).isFinishing());

        jc().watchCalls(S1, true);
        idleFor(0);
        AnswerCallActivity incoming = follow(AnswerCallActivity.class);
        await(() -> "张小明来电".equals(text(incoming, R.id.tvCallerState)));
        // An incoming video call shows the local preview on the answer screen. Rejecting it stores
        // the video hang-up request and closes the screen.
        assertEquals(1, ((ViewGroup) incoming.findViewById(R.id.flLocalVideo)).getChildCount());
        click(incoming, R.id.ivCallIncomingHangup);
        await(() -> request("hangUpVideo") != null && incoming.isFinishing());
        assertNull(jc().getActiveCallItem());

        jc().watchCalls(S1, false);
        idleFor(0);
        AnswerCallActivity given = follow(AnswerCallActivity.class);
        // The watch gives up before the user answers, which closes the answer screen.
        jc().watchHangsUp();
        idleFor(0);
        assertTrue(given.isFinishing());
    }
}
