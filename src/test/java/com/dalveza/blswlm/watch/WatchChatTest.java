/*
 * Tests voice chat with a watch: loading history ten at a time, and recording by holding a button.
 * record presses the button and reads the activity's private recorder thread by reflection. It
 * then writes the VOICE bytes into the recorder's file, optionally drags the finger, waits for the
 * hold time, releases and joins the recorder thread. Sent chats are checked in the store's
 * watchChats table and its stored files.
 */
package com.dalveza.blswlm.watch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalveza.blswlm.AppTestCase;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.ui.activity.device.MyDeviceHomeActivity;
import com.dalveza.blswlm.ui.activity.watch.WatchChatActivity;
import com.dalveza.blswlm.wechat.RecorderThread;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** Voice chat with a watch: the history, hold to record, send. */
public class WatchChatTest extends AppTestCase {

    /** What the microphone records while the button is held (Robolectric's recorder writes nothing). */
    private static final byte[] VOICE = "#!AMR\n\u003c\u0091\u0017\u0016\u00be\u0066".getBytes(StandardCharsets.ISO_8859_1);

    private static void touch(View button, int action, float y) {
        // Builds an event at x 10 and the given y, with down and event times 0, and dispatches it
        // straight to the button, then idles.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, y, 0));
        idleFor(0);
    }

    /** Holds the record button for hold ms (moving it by dy), the microphone taking the voice, then lets go. */
    private static void record(WatchChatActivity chat, byte[] voice, float dy, long hold) throws Exception {
        View button = chat.findViewById(R.id.bot);
        touch(button, MotionEvent.ACTION_DOWN, 100);
        // The recorder is read from the private thread field, which the down event has to have set
        // before its file can be written.
        Field field = WatchChatActivity.class.getDeclaredField("thread");
        field.setAccessible(true);
        RecorderThread recorder = (RecorderThread) field.get(chat);
        Files.write(recorder.getRecordFile().toPath(), voice);
        // A nonzero dy drags the finger before release; the second test drags 200 px up.
        if (dy != 0) {
            touch(button, MotionEvent.ACTION_MOVE, 100 + dy);
        }
        long down = System.currentTimeMillis();
        // Waits until more than hold ms have passed by System.currentTimeMillis, so a hold of 0
        // releases almost at once.
        await(() -> System.currentTimeMillis() - down > hold);
        touch(button, MotionEvent.ACTION_UP, 100 + dy);
        // Joining the recorder makes sure it has finished with the file before the test idles and
        // checks the result.
        recorder.join();
        idleFor(0);
    }

    private static int chats() {
        // Counts user 1's chat rows in the store.
        return store().find("watchChats", c -> "1".equals(Store.str(c, "userId"))).size();
    }

    @Test
    public void aHeldRecordingGoesToTheWatchServerAndIntoTheChat() throws Exception {
        MyDeviceHomeActivity home = openModule(openMain("1"), "我的设备", MyDeviceHomeActivity.class);
        RecyclerView devices = home.findViewById(R.id.recycler);
        await(() -> devices.getChildCount() == 2);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        devices.getChildAt(0).findViewById(R.id.rtvItemChat).performClick();
        WatchChatActivity chat = follow(WatchChatActivity.class);
        // Opened from the first device row with no history, so the screen shows the no-data toast.
        awaitToast("暂无数据");

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // A hold of 1100 ms is over one second, so the take is sent.
        record(chat, VOICE, 0, 1100);
        ListView list = chat.findViewById(R.id.listView);
        await(() -> list.getAdapter().getCount() == 1);
        JsonObject sent = store().first("watchChats", c -> "1".equals(Store.str(c, "userId")));
        // The stored row has source 2, type 1 and a voice time of at least one second. The stored
        // file, keyed by the voiceUrl path without its leading slash, equals the bytes written.
        assertEquals(2, sent.get("source").getAsInt());
        assertEquals(1, sent.get("type").getAsInt());
        long seconds = sent.get("voiceTime").getAsLong();
        assertTrue(seconds >= 1);
        assertArrayEquals(VOICE, store().files.get(URI.create(Store.str(sent, "voiceUrl")).getPath().substring(1)));
        idleFor(100);
        // The list row shows the voice length in seconds in the form the test expects.
        assertTrue(textOf(list), textOf(list).contains(seconds + "″ ◀"));
    }

    @Test
    public void olderChatsArePagedAndShortOrCancelledTakesAreNotSent() throws Exception {
        loginAs("1");
        // Twelve rows for user 1, with voice times 1 to 12 and send times one minute apart.
        for (int i = 1; i <= 12; i++) {
            JsonObject chat = new JsonObject();
            chat.addProperty("userId", "1");
            chat.addProperty("type", 1);
            chat.addProperty("source", 1);
            chat.addProperty("voiceTime", i);
            chat.addProperty("sendTime", i * 60_000L);
            store().insert("watchChats", chat);
        }
        WatchChatActivity chat = start(WatchChatActivity.class);
        ListView list = chat.findViewById(R.id.listView);
        // The first page holds ten. A refresh loads the older two and places them first, so item 0
        // has voice time 1.
        await(() -> list.getAdapter().getCount() == 10);
        chat.onRefresh();
        await(() -> list.getAdapter().getCount() == 12);
        assertEquals(1, ((com.dalveza.blswlm.wechat.Record) list.getAdapter().getItem(0)).voiceTime);
        // The toast is reset so the wait matches the no-data toast from this third refresh, not an
        // earlier one.
        ShadowToast.reset();
        chat.onRefresh();
        awaitToast("暂无数据");

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // A hold of 0 ms and a hold dragged 200 px up both end without a new row. The store and
        // the list stay at twelve.
        record(chat, VOICE, 0, 0);
        record(chat, VOICE, -200, 1100);
        idleFor(100);
        assertEquals(12, chats());
        assertEquals(12, list.getAdapter().getCount());
    }
}
