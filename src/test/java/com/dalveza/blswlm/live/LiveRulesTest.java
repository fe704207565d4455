/*
 * Covers the rules and failure paths of the live screens: missing or unknown course ids, a partial
 * permission grant, refusals and invitations on both sides, the limit on mic seats, the end of a
 * live, and a second login for the same user. Full seats are faked by writing member rows straight
 * into the server store, so the limit check can be reached without more phones. Each test logs in
 * or opens the main screen first, because the helpers it uses afterwards depend on a logged-in
 * user.
 */
package com.dalveza.blswlm.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalveza.blswlm.R;
import com.dalveza.blswlm.ui.activity.live.LiveHomeActivity;
import com.dalveza.blswlm.ui.activity.live.LiveObserverActivity;
import com.dalveza.blswlm.ui.activity.live.LiveStartActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.Store;

/** The rules and error paths of the live rooms. */
public class LiveRulesTest extends LiveTestCase {

    /** Every seat on the mic taken, as far as the server knows (by members whose phones went quiet). */
    private static void seatsTaken(String classRoomId, String roomId) {
        // Three rows, each with status 3 (on the mic), are enough for later applications and
        // invitations to be refused as full. The socket field is set to closed so that no phone is
        // expected to answer for these rows.
        for (int i = 0; i < 3; i++) {
            JsonObject member = new JsonObject();
            member.addProperty("roomId", roomId);
            member.addProperty("classRoomId", classRoomId);
            member.addProperty("userId", "1");
            member.addProperty("host", false);
            member.addProperty("applyMICStatus", 3);
            member.addProperty("socket", "closed");
            store().insert("liveMembers", member);
        }
    }

    @Test
    public void aScreenWithoutItsCourseCloses() {
        loginAs("2");
        assertTrue(Robolectric.buildActivity(LiveStartActivity.class).create().get().isFinishing());
        awaitToast("参数异常");
        assertTrue(Robolectric.buildActivity(LiveHomeActivity.class).create().get().isFinishing());
        awaitToast("参数异常");
        assertTrue(Robolectric.buildActivity(LiveObserverActivity.class).create().get().isFinishing());
        awaitToast("参数异常");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        LiveStartActivity gone = start(LiveStartActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LiveStartActivity.class).putExtra("courseId", "c999"));
        awaitToast("课程不存在或者已删除");
        assertTrue(gone.isFinishing());
    }

    @Test
    public void aPartialGrantIsAnsweredOnceByTheDenialDialog() {
        loginAs("2");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        LiveStartActivity screen = start(LiveStartActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LiveStartActivity.class).putExtra("courseId", "c804"));
        answerPermissions(screen, false);
        idleFor(500);
        assertNull(shadowOf(screen).getNextStartedActivityForResult());
        assertTrue(textOf(screen.getWindow().getDecorView()).contains("去授权"));
    }

    @Test
    public void theHostRefusesAnApplicantAndInvitesWhileSeatsAreFree() {
        enterFromPreview(openMain("1"), "青少年心理健康讲座", "立即进入");
        LiveHomeActivity home = enter(LiveHomeActivity.class);
        await(() -> !shown(home, R.id.clLoadingPanel));
        Phone li = phone("2", "c801", "r801");
        li.says("applyMIC", "李明", "1");
        awaitToast("李明申请连麦");
        tap(home.findViewById(R.id.llActionInvite));
        RecyclerView applicants = members(home, 1);
        await(() -> textOf(applicants).contains("李明"));
        tap(row(applicants, 0).findViewById(R.id.rtvItemRefuse));
        li.hears("refuseMIC");
        awaitToast("已拒绝连麦");
        await(() -> textOf(home.findViewById(R.id.vpAnchorMemberPager)).contains("暂无申请连麦人员"));
        assertEquals(0, member("r801", "2").get("applyMICStatus").getAsInt());

        ((ViewPager) home.findViewById(R.id.vpAnchorMemberPager)).setCurrentItem(1);
        RecyclerView others = members(home, 2);
        await(() -> textOf(others).contains("李明\n邀请连麦"));
        tap(row(others, 0).findViewById(R.id.rtvItemInvite));
        assertEquals("张晓", Store.str(li.hears("invitationMIC"), "userName"));
        await(() -> textOf(others).contains("李明\n已邀请"));
        li.says("refuseInvitationMIC", "李明", "1");
        awaitToast("拒绝连麦");
        await(() -> textOf(others).contains("李明\n邀请连麦"));

        // With the seats filled, a new invitation is refused as full and the member's status stays
        // 0.
        seatsTaken("c801", "r801");
        tap(row(others, 0).findViewById(R.id.rtvItemInvite));
        awaitToast("连麦人数已满");
        assertEquals(0, member("r801", "2").get("applyMICStatus").getAsInt());
    }

    @Test
    public void theHostTakesAMemberOffTheMicThenEndsTheLive() {
        Phone host = phone("801", "c804", "r804");
        enterFromPreview(openMain("2"), "亲子沟通的艺术", "立即加入");
        LiveObserverActivity room = enter(LiveObserverActivity.class);
        await(() -> !shown(room, R.id.clLoadingPanel));
        host.says("invitationMIC", "王芳", "2");
        await(() -> shown(room, R.id.clHostInvitePopup));
        tap(room.findViewById(R.id.tvHostInviteAgree));
        await(() -> shown(room, R.id.clHostActionPanel));
        host.says("liverForceMIC", "王芳", "2");
        awaitToast("您已被主持人强制下麦");
        await(() -> shown(room, R.id.clObserverActionPanel));
        assertEquals(0, member("r804", "2").get("applyMICStatus").getAsInt());

        seatsTaken("c804", "r804");
        tap(room.findViewById(R.id.llActionApplyLive));
        awaitToast("连麦人数已满");

        host.says("endLive", null, null);
        await(room::isFinishing);
        assertEquals(-1, course("c804").get("runStatus").getAsInt());
        // the ended live turns the next comer away
        destroy(room);
        // The member record is removed only after the screen is destroyed, so the wait must come
        // before the room is re-entered.
        await(() -> member("r804", "2") == null);
        LiveStartActivity.start(room, "c804");
        follow(LiveStartActivity.class);
        LiveObserverActivity late = enter(LiveObserverActivity.class);
        awaitToast("会议已结束");
        await(late::isFinishing);
    }

    @Test
    public void aSecondLoginSqueezesTheFirstOut() {
        enterFromPreview(openMain("1"), "青少年心理健康讲座", "立即进入");
        LiveHomeActivity home = enter(LiveHomeActivity.class);
        await(() -> !shown(home, R.id.clLoadingPanel));
        Phone other = phone("1", "c801", "r801");
        other.hears("pushMemberCountAndList");
        awaitToast("已在其他终端登录");
        assertTrue(home.isFinishing());
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("tv.wanst.shouwei.action.LOGIN", login.getAction());
        assertEquals(1, store().find("liveMembers", m -> "r801".equals(Store.str(m, "roomId"))).size());
    }
}
