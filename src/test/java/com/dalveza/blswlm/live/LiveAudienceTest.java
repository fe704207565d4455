/*
 * Drives a member's phone through a live course hosted by another user: it joins as a viewer, gets
 * onto the mic twice (once by applying, once by accepting an invitation), and then leaves. A
 * simulated host phone in the same room sends and receives the signalling messages, and the RTC
 * engine is driven directly to stand in for the host's stream. Each step is checked three ways: on
 * the screen, in the messages the host phone receives, and in the member record the server store
 * holds.
 */
package com.dalveza.blswlm.live;

import static com.dalveza.blswlm.course.CourseTestCase.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import cn.rongcloud.rtc.api.RCRTCEngine;
import cn.rongcloud.rtc.api.RCRTCRoom;
import cn.rongcloud.rtc.api.stream.RCRTCVideoView;
import cn.rongcloud.rtc.base.RCRTCResourceState;

import com.dalveza.blswlm.R;
import com.dalveza.blswlm.dialog.LookLiveJoinUserPopup;
import com.dalveza.blswlm.ui.activity.live.LiveObserverActivity;
import com.lxj.xpopup.XPopup;

import org.junit.Test;

import server.Store;

/** Joining a live course as audience and co-host. */
public class LiveAudienceTest extends LiveTestCase {

    @Test
    public void aMemberWatchesAndGoesOnTheMic() {
        Phone host = phone("801", "c804", "r804");
        // The host's first member-count push is drained here, so the push read after the member
        // joins is the one whose count is checked.
        host.hears("pushMemberCountAndList");
        enterFromPreview(openMain("2"), "亲子沟通的艺术", "立即加入");
        LiveObserverActivity room = enter(LiveObserverActivity.class);
        await(() -> !shown(room, R.id.clLoadingPanel));
        assertTrue(shown(room, R.id.clObserverActionPanel));
        await(() -> "浏览量：13".equals(text(room, R.id.rtvJoinUserCount)));
        assertEquals(2, host.hears("pushMemberCountAndList").get("memberCount").getAsInt());
        // the host's stream arrives as the host publishes in the RTC room
        RCRTCRoom rtc = RCRTCEngine.getInstance().getRoom();
        // The local RTC user is the member who opened the main screen, not the host.
        assertEquals("2", rtc.getLocalUser().getUserId());
        // Joining and then publishing as the host's user id is what makes the screen attach a
        // video view inside the surface container.
        rtc.remoteUserJoined("801", "");
        rtc.remoteUserPublished("801");
        await(() -> find(RCRTCVideoView.class, room.findViewById(R.id.flSurfaceContainer)) != null);

        tap(room.findViewById(R.id.llActionApplyLive));
        assertEquals("李明", Store.str(host.hears("applyMIC"), "userName"));
        awaitToast("连麦申请已发送");
        // Once the application is sent, the member's stored applyMICStatus is expected to be 1.
        assertEquals(1, member("r804", "2").get("applyMICStatus").getAsInt());
        host.says("agreeMIC", null, "2");
        awaitToast("主播同意连麦");
        await(() -> shown(room, R.id.clHostActionPanel));
        // After the host agrees, the member publishes two local streams, and the default audio
        // stream must be in the NORMAL state.
        assertEquals(2, rtc.getLocalUser().getStreams().size());
        assertEquals(RCRTCResourceState.NORMAL, RCRTCEngine.getInstance().getDefaultAudioStream().getResourceState());

        // Ending the mic must notify the host, unpublish every local stream and reset the stored
        // status to 0, so the member can apply again.
        tap(room.findViewById(R.id.llActionEndMic));
        host.hears("endMIC");
        await(() -> shown(room, R.id.clObserverActionPanel));
        assertTrue(rtc.getLocalUser().getStreams().isEmpty());
        assertEquals(0, member("r804", "2").get("applyMICStatus").getAsInt());

        // The second way onto the mic: accepting an invitation sends agreeInvitationMIC from this
        // member and ends at status 3, the same as an agreed application.
        host.says("invitationMIC", "王芳", "2");
        await(() -> shown(room, R.id.clHostInvitePopup));
        assertEquals("主播王芳\n邀请你连麦", text(room, R.id.tvHostInvitePopupTip));
        tap(room.findViewById(R.id.tvHostInviteAgree));
        assertEquals("2", Store.str(host.hears("agreeInvitationMIC"), "fromUserId"));
        await(() -> shown(room, R.id.clHostActionPanel));
        assertEquals(3, member("r804", "2").get("applyMICStatus").getAsInt());

        tap(room.findViewById(R.id.llActionInvite));
        RecyclerView everyone = members(room, -1);
        // The list is expected to start with the host and then this member, both marked as on the
        // mic.
        await(() -> textOf(everyone).startsWith("王芳\n连麦中\n李明\n连麦中"));
        // who has watched the room (LookLiveJoinUserPopup, which no screen opens)
        LookLiveJoinUserPopup watched = new LookLiveJoinUserPopup(room.getMvpPresenter(), room, "r804");
        new XPopup.Builder(room).asCustom(watched).show();
        // Each watcher row is expected to show the member's name followed by an appointment time
        // label.
        await(() -> textOf(watched).contains("李明\n预约时间："));

        // Closing and then choosing to leave finishes the observer screen.
        tap(room.findViewById(R.id.tvClose));
        tap(room.findViewById(R.id.tvExitPanelLeaveLive));
        assertTrue(room.isFinishing());
    }
}
