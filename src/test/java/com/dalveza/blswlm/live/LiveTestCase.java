package com.dalveza.blswlm.live;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.utils.MmkvLoginScopeUtil;
import com.dalveza.blswlm.AppTestCase;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.TestApp;
import com.dalveza.blswlm.entity.CourseEntity;
import com.dalveza.blswlm.ui.activity.course.CourseLivePreviewActivity;
import com.dalveza.blswlm.ui.activity.home.MainActivity;
import com.dalveza.blswlm.ui.activity.live.LiveStartActivity;
import com.dalveza.blswlm.ui.fragment.live.AnchorMemberApplyListFragment;
import com.dalveza.blswlm.ui.fragment.tab.TabCourseFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import server.Store;

/**
 * What the live-room tests share: entering a room from the start, another member's phone on the
 * room's socket, and leaving every room at the end (each screen destroyed, so its LiveService and
 * socket close).
 */
abstract class LiveTestCase extends AppTestCase {

    private final List<ActivityController<?>> rooms = new ArrayList<>();
    private final List<Phone> phones = new ArrayList<>();

    /** LiveService is bound for real: Robolectric creates it, binds it with the app's intent and connects it. */
    @BeforeClass
    public static void bindRealServices() {
        System.setProperty("robolectric.bindRealServices", "true");
    }

    @AfterClass
    public static void bindShadowServices() {
        System.clearProperty("robolectric.bindRealServices");
    }

    @After
    public void leaveTheRooms() {
        for (ActivityController<?> room : rooms) {
            if (!room.get().isDestroyed()) {
                room.destroy();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        for (Phone phone : phones) {
            phone.socket.close(1000, null);
        }
    }

    /**
     * From the start: a user who agreed earlier and logged in (the app initialised as at such a
     * start, the camera, microphone and storage granted) is in MainActivity.
     */
    protected static MainActivity openMain(String uid) {
        MmkvLoginScopeUtil.setRyToken(uid + "@" + store().newId());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE);
        return AppTestCase.openMain(uid);
    }

    /** From MainActivity's course tab: the course's preview, then its bottom button. */
    static void enterFromPreview(MainActivity main, String name, String button) {
        tap(main.findViewById(R.id.rbTabCourse));
        View tab = main.getSupportFragmentManager().getFragments().stream()
                .filter(TabCourseFragment.class::isInstance).findFirst().get().getView();
        RecyclerView list = tab.findViewById(R.id.recycler);
        await(() -> list.getAdapter().getItemCount() > 0);
        List<CourseEntity> courses = ((RecyclerCommonAdapter<CourseEntity>) list.getAdapter()).getData();
        int row = courses.indexOf(courses.stream().filter(c -> name.equals(c.getName())).findFirst().get());
        list.scrollToPosition(row);
        await(() -> list.findViewHolderForAdapterPosition(row) != null);
        tap(list.findViewHolderForAdapterPosition(row).itemView);
        CourseLivePreviewActivity preview = follow(CourseLivePreviewActivity.class);
        TextView action = preview.findViewById(R.id.rtvBottomAction);
        await(() -> button.contentEquals(action.getText()));
        tap(action);
        follow(LiveStartActivity.class);
    }

    /** Waits for the app to open the live screen, opens it and keeps it to leave at the end. */
    <T extends Activity> T enter(Class<T> screen) {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && screen.getName().equals(next[0].getComponent().getClassName()));
        ActivityController<T> room = Robolectric.buildActivity(screen, next[0]).setup();
        rooms.add(room);
        return room.get();
    }

    /** The system destroys a finished live screen: its LiveService is unbound and its socket closed. */
    void destroy(Activity screen) {
        rooms.stream().filter(room -> room.get() == screen).findFirst().get().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Another member's phone in the room: the room's socket, opened as the app opens it. */
    Phone phone(String uid, String classRoomId, String roomId) {
        Phone phone = new Phone(uid, classRoomId, roomId);
        phones.add(phone);
        return phone;
    }

    static final class Phone extends WebSocketListener {
        private final List<JsonObject> heard = new CopyOnWriteArrayList<>();
        final WebSocket socket;
        final String uid;

        Phone(String uid, String classRoomId, String roomId) {
            this.uid = uid;
            socket = new OkHttpClient().newWebSocket(new Request.Builder().url(TestApp.server.url()
                    + "/classroom/websocket/live/" + uid + "/" + classRoomId + "/" + roomId).build(), this);
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            heard.add(JsonParser.parseString(text).getAsJsonObject());
        }

        /** Waits (the app running meanwhile) for the next message of the type; answers it. */
        JsonObject hears(String type) {
            JsonObject[] found = new JsonObject[1];
            await(() -> (found[0] = heard.stream().filter(m -> type.equals(Store.str(m, "messageType")))
                    .findFirst().orElse(null)) != null);
            heard.remove(found[0]);
            return found[0];
        }

        /** Sends a message as the app does: {messageType, fromUserId, userName, toUserId}. */
        void says(String type, String userName, String toUserId) {
            JsonObject msg = new JsonObject();
            msg.addProperty("messageType", type);
            msg.addProperty("fromUserId", uid);
            if (userName != null) {
                msg.addProperty("userName", userName);
            }
            msg.addProperty("toUserId", toUserId);
            socket.send(msg.toString());
        }
    }

    /** Taps a view, a moment after the last tap. */
    static void tap(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        idleFor(500);
    }

    /** The store's row of a member in a room now; null when not there. */
    static JsonObject member(String roomId, String uid) {
        return store().first("liveMembers", m -> roomId.equals(Store.str(m, "roomId")) && uid.equals(Store.str(m, "userId")));
    }

    static JsonObject course(String id) {
        return store().first("classrooms", c -> id.equals(Store.str(c, "id")));
    }

    /** The list of a member panel's page (AnchorMemberApplyListFragment of pageStatus). */
    static RecyclerView members(FragmentActivity screen, int pageStatus) {
        Fragment page = screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AnchorMemberApplyListFragment && f.getArguments().getInt("pageStatus") == pageStatus)
                .findFirst().get();
        return page.getView().findViewById(R.id.recycler);
    }

    /** The list's row at the position, once shown. */
    static View row(RecyclerView list, int position) {
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static boolean shown(Activity screen, int id) {
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
