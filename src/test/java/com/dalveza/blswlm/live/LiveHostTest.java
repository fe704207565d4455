/*
 * Runs the owner's side of a live course from start to close. It checks what starting sets up
 * (course status, the host member record, a foreground service notification and the RTC room with
 * two published streams), then handles one member's mic application. A second phone stands in for
 * the member: its says() calls raise events on the host screen, and its hears() calls check the
 * signalling the host sends back. Closing the live, as opposed to leaving it, broadcasts endLive
 * and moves the course's runStatus to -1.
 */
package com.dalveza.blswlm.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.rongcloud.rtc.api.RCRTCEngine;
import cn.rongcloud.rtc.api.RCRTCRoom;

import com.dalveza.blswlm.R;
import com.dalveza.blswlm.live.service.LiveService;
import com.dalveza.blswlm.ui.activity.live.LiveHomeActivity;

import org.junit.Test;

import server.Store;

/** Hosting a live course. */
public class LiveHostTest extends LiveTestCase {

    @Test
    public void theOwnerHostsTheLiveCourse() {
        enterFromPreview(openMain("1"), "青少年心理健康讲座", "立即进入");
        LiveHomeActivity home = enter(LiveHomeActivity.class);
        await(() -> !shown(home, R.id.clLoadingPanel));
        assertEquals("青少年心理健康讲座", text(home, R.id.tvLiveTitle));
        // While the live runs, the course's runStatus is 1 and the owner's member record is
        // flagged as host.
        assertEquals(1, course("c801").get("runStatus").getAsInt());
        assertTrue(member("r801", "1").get("host").getAsBoolean());
        LiveService service = (LiveService) home.getMvpPresenter().getLiveService();
        // The live service runs in the foreground, and its notification text is what is checked
        // here.
        Notification shown = shadowOf(service).getLastForegroundNotification();
        assertEquals("正在直播中", shown.extras.getString(Notification.EXTRA_TEXT));
        RCRTCRoom room = RCRTCEngine.getInstance().getRoom();
        assertEquals("801801", room.getRoomId());
        assertEquals("1", room.getLocalUser().getUserId());
        // The host publishes two local streams into a room whose id matches the live room's chat
        // room id.
        assertEquals(2, room.getLocalUser().getStreams().size());

        Phone li = phone("2", "c801", "r801");
        // The count of 2 includes the host and this member.
        assertEquals(2, li.hears("pushMemberCountAndList").get("memberCount").getAsInt());
        await(() -> "浏览量：1".equals(text(home, R.id.rtvJoinUserCount)));
        // An application triggers a toast on the host screen and a succeedEvent back to the
        // applicant, and it lights the pending-invite badge.
        li.says("applyMIC", "李明", "1");
        awaitToast("李明申请连麦");
        assertEquals("连麦申请已发送", Store.str(li.hears("succeedEvent"), "tip"));
        assertTrue(shown(home, R.id.rtvHasInviteMsg));

        // the member panel: the applicant is agreed to, then invited members are managed
        tap(home.findViewById(R.id.llActionInvite));
        RecyclerView applicants = members(home, 1);
        await(() -> textOf(applicants).contains("李明\n同意\n拒绝"));
        // Agreeing sends agreeMIC from the host, sets the stored status to 3 and clears the badge,
        // because no applications remain.
        tap(row(applicants, 0).findViewById(R.id.rtvItemAgree));
        assertEquals("1", Store.str(li.hears("agreeMIC"), "fromUserId"));
        awaitToast("已同意连麦");
        assertEquals(3, member("r801", "2").get("applyMICStatus").getAsInt());
        await(() -> !shown(home, R.id.rtvHasInviteMsg));
        ((ViewPager) home.findViewById(R.id.vpAnchorMemberPager)).setCurrentItem(1);
        RecyclerView onMic = members(home, 2);
        await(() -> textOf(onMic).contains("李明\n连麦中\n强制下麦"));
        // Forcing a member off sends the host's name with liverForceMIC and resets the stored
        // status to 0.
        tap(row(onMic, 0).findViewById(R.id.rtvItemForceMic));
        assertEquals("张晓", Store.str(li.hears("liverForceMIC"), "userName"));
        assertEquals(0, member("r801", "2").get("applyMICStatus").getAsInt());

        tap(home.findViewById(R.id.tvClose));
        // Close, unlike leave, ends the live for everyone: the member receives endLive and the
        // runStatus becomes -1.
        tap(home.findViewById(R.id.tvExitPanelCloseLive));
        li.hears("endLive");
        awaitToast("直播已结束");
        assertTrue(home.isFinishing());
        assertEquals(-1, course("c801").get("runStatus").getAsInt());
    }
}
