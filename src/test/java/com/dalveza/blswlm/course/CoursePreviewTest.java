/*
 * Drives the course preview, recorded-video and replay screens under Robolectric and checks both
 * what they show and what the server's Store rows record. Each test logs in as user "1" or "2",
 * opens screens through the CourseTestCase helpers, and waits with await for each server reply
 * before asserting texts, visibilities, toasts or the next started activity. Some tests edit a
 * Store row (such as runStatus) while a page is open, so the change reaches only the server and
 * its answers. The @Before hook gives every media source a duration so the video players can
 * prepare.
 */
package com.dalveza.blswlm.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belratro.common.Api;
import com.google.android.material.appbar.AppBarLayout;
import com.belratro.common.utils.MmkvLoginScopeUtil;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.dialog.LookLiveReserveUserPopup;
import com.dalveza.blswlm.ui.activity.course.CourseLiveBackActivity;
import com.dalveza.blswlm.ui.activity.course.CourseLivePreviewActivity;
import com.dalveza.blswlm.ui.activity.course.CourseVideoDetailsActivity;
import com.dalveza.blswlm.ui.activity.home.MainActivity;
import com.dalveza.blswlm.ui.activity.live.LiveStartActivity;
import com.dalveza.blswlm.ui.activity.web.WebViewActivity;
import com.dalveza.blswlm.ui.fragment.tab.TabCourseFragment;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import server.Store;
import xyz.doikki.videoplayer.player.BaseVideoView;

/** A course's page: reserving, a recorded course, a replay. */
public class CoursePreviewTest extends CourseTestCase {

    /**
     * True when the server's reserveRecords table holds at least one row for both this course and
     * this user, so the tests confirm that a button changed server state and not only its label.
     */
    private static boolean reserved(String id, String uid) {
        return store().first("reserveRecords", r -> id.equals(Store.str(r, "classRoomId")) && uid.equals(Store.str(r, "userId"))) != null;
    }

    /**
     * Waits until some activity has been started on the application, then describes it as class
     * name plus extras, e.g. "...LiveStartActivity Bundle[{courseId=c801}]". Each call takes one
     * started intent off Robolectric's queue, so calls must follow launches in order; the
     * one-element array carries the intent out of the lambda.
     */
    public static String next() {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0].getComponent().getClassName() + " " + next[0].getExtras();
    }

    /**
     * Reads the player's private mUrl field by reflection, so a test can compare the address the
     * screen handed to the player with served(path).
     */
    private static String urlOf(BaseVideoView<?> player) throws Exception {
        Field url = BaseVideoView.class.getDeclaredField("mUrl");
        url.setAccessible(true);
        return (String) url.get(player);
    }

    /** Robolectric's MediaPlayer plays only media it is told of: every video the server names is a minute long. */
    @Before
    public void videosPlay() {
        // MediaInfo takes the duration in milliseconds (one minute) and a preparation delay of 0.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
    }

    /**
     * The subscriber count goes 1人 → 2人 → 1人 while user 2's reservation row for c802 is written
     * and then removed.
     */
    @Test
    public void reserveAndCancelALiveCourse() {
        RecyclerView list = tab(openMain("2"), R.id.rbTabCourse, TabCourseFragment.class).findViewById(R.id.recycler);
        clickItem(list, courses(list).indexOf("校园防欺凌"));
        CourseLivePreviewActivity preview = follow(CourseLivePreviewActivity.class);
        // The screen fills in only after the server answers, so the count is awaited before the
        // other labels are asserted.
        await(() -> "1人".equals(text(preview, R.id.tvSubscribeCount)));
        assertEquals("立即预约", text(preview, R.id.rtvBottomAction));
        assertEquals("预约中", text(preview, R.id.rtvLiveStatus));
        assertEquals("法治教育、安全教育", text(preview, R.id.tvCourseCategory));

        click(preview, R.id.rtvBottomAction);
        awaitToast("已预约");
        assertEquals("取消预约", text(preview, R.id.rtvBottomAction));
        assertEquals("2人", text(preview, R.id.tvSubscribeCount));
        assertTrue(reserved("c802", "2"));

        click(preview, R.id.tvSubscribeLook);
        View popup = find(LookLiveReserveUserPopup.class, preview.getWindow().getDecorView());
        // The popup loads its list after opening; the next line fixes the order in which the two
        // reservers are listed.
        await(() -> textOf(popup).contains("李家长\n预约时间："));
        assertTrue(textOf(popup).indexOf("李家长") < textOf(popup).indexOf("张老师"));
        click(preview, R.id.ivClose);

        click(preview, R.id.rtvBottomAction);
        awaitToast("已取消预约");
        assertEquals("立即预约", text(preview, R.id.rtvBottomAction));
        assertEquals("1人", text(preview, R.id.tvSubscribeCount));
        assertFalse(reserved("c802", "2"));
    }

    /**
     * Pages opened before a change still show the old button, so their clicks reach the server,
     * which must refuse: "already reserved", then "not reserved", then "live already started". A
     * refused reservation leaves the second page's label unchanged.
     */
    @Test
    public void theServerAnswersStaleReservationPages() {
        loginAs("2");
        CourseLivePreviewActivity first = preview("c802");
        CourseLivePreviewActivity second = preview("c802");
        // Both pages must have loaded before any click, otherwise their buttons do not yet reflect
        // the server.
        await(() -> !text(first, R.id.tvCourseName).isEmpty() && !text(second, R.id.tvCourseName).isEmpty());
        click(first, R.id.rtvBottomAction);
        awaitToast("已预约");
        click(second, R.id.rtvBottomAction);
        awaitToast("您已预约过该课程");
        assertEquals("立即预约", text(second, R.id.rtvBottomAction));

        CourseLivePreviewActivity third = preview("c802");
        await(() -> "取消预约".equals(text(third, R.id.rtvBottomAction)));
        click(first, R.id.rtvBottomAction);
        awaitToast("已取消预约");
        click(third, R.id.rtvBottomAction);
        awaitToast("您还未预约该课程");

        // Only the Store row changes; the first page is not reloaded, so its next click still asks
        // to reserve and the server alone refuses.
        course("c802").addProperty("runStatus", 1);
        click(first, R.id.rtvBottomAction);
        awaitToast("直播已开始，无需预约");
        assertFalse(reserved("c802", "2"));
    }

    /**
     * Course c801 can be entered, c806 is under review (bottom button hidden, manage panel shown),
     * and c807 was rejected (manage panel hidden). Tapping either review status only repeats it as
     * a toast.
     */
    @Test
    public void theOwnersButtonFollowsReviewAndRunStatus() {
        loginAs("1");
        CourseLivePreviewActivity mine = preview("c801");
        await(() -> "立即进入".equals(text(mine, R.id.rtvBottomAction)));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.llCourseManagePanel).getVisibility());
        // the title shows once the head is scrolled away
        assertFalse(textOf(mine.titleBar).contains("云课堂"));
        ((AppBarLayout) mine.findViewById(R.id.appBar)).setExpanded(false, false);
        // Collapsing the app bar without animation still needs the main looper to run before the
        // title bar updates.
        idleFor(500);
        assertTrue(textOf(mine.titleBar).contains("云课堂"));
        click(mine, R.id.rtvBottomAction);
        // With the login scope still recording no connection, entering fails with a toast and
        // starts nothing; after setRyConnect(true) the same click starts LiveStartActivity with
        // the course id.
        awaitToast("进入失败，请稍后重试");
        // as App's RongCloud status listener records a connection
        MmkvLoginScopeUtil.setRyConnect(true);
        click(mine, R.id.rtvBottomAction);
        assertEquals(LiveStartActivity.class.getName() + " Bundle[{courseId=c801}]", next());

        CourseLivePreviewActivity review = preview("c806");
        await(() -> "审核中".equals(text(review, R.id.rtvLiveStatus)));
        assertEquals(View.GONE, review.findViewById(R.id.rtvBottomAction).getVisibility());
        assertEquals(View.VISIBLE, review.findViewById(R.id.llCourseManagePanel).getVisibility());
        click(review, R.id.rtvLiveStatus);
        awaitToast("审核中");

        CourseLivePreviewActivity rejected = preview("c807");
        await(() -> "审核未通过".equals(text(rejected, R.id.rtvLiveStatus)));
        assertEquals(View.GONE, rejected.findViewById(R.id.llCourseManagePanel).getVisibility());
        click(rejected, R.id.rtvLiveStatus);
        awaitToast("审核未通过");

        // A blank id makes the screen finish during creation with a parameter toast, while an
        // unknown id such as c999 keeps it open with a not-found message.
        assertTrue(preview(" ").isFinishing());
        awaitToast("参数异常");
        CourseLivePreviewActivity gone = preview("c999");
        await(() -> "暂无课程信息".equals(text(gone, R.id.rtvLiveStatus)));
        assertTrue(textOf(gone.findViewById(R.id.loadingLayout)).contains("课程不存在或者已删除"));
    }

    /**
     * For user 2: running course c804 shows join and starts LiveStartActivity; ended c803 opens
     * its H5 detail page as a replay; ended c808 hides the bottom button.
     */
    @Test
    public void anotherUsersButtonJoinsOrReplays() {
        loginAs("2");
        CourseLivePreviewActivity live = preview("c804");
        await(() -> "立即加入".equals(text(live, R.id.rtvBottomAction)));
        assertEquals("12人", text(live, R.id.tvSubscribeCount));
        click(live, R.id.rtvBottomAction);
        assertEquals(LiveStartActivity.class.getName() + " Bundle[{courseId=c804}]", next());

        CourseLivePreviewActivity ended = preview("c803");
        await(() -> "查看回放".equals(text(ended, R.id.rtvBottomAction)));
        assertEquals(View.GONE, ended.findViewById(R.id.llCourseManagePanel).getVisibility());
        click(ended, R.id.rtvBottomAction);
        // next() includes the extras, so the "url=" match checks the address handed to the web
        // screen.
        assertTrue(next().contains("url=" + Api.H5_COURSE_DETAILS + "c803"));

        CourseLivePreviewActivity noReplay = preview("c808");
        await(() -> "已结束".equals(text(noReplay, R.id.rtvLiveStatus)));
        assertEquals(View.GONE, noReplay.findViewById(R.id.rtvBottomAction).getVisibility());
    }

    /**
     * From the list a recorded course goes straight to its H5 page, and so does the preview's
     * bottom button.
     */
    @Test
    public void aRecordedCourseOpensItsPageOrTheNativePlayer() throws Exception {
        MainActivity main = openMain("2");
        RecyclerView list = tab(main, R.id.rbTabCourse, TabCourseFragment.class).findViewById(R.id.recycler);
        clickItem(list, courses(list).indexOf("禁毒知识微课"));
        assertEquals(Api.H5_COURSE_DETAILS + "c805", follow(WebViewActivity.class).getIntent().getStringExtra("url"));

        CourseLivePreviewActivity preview = preview("c805");
        await(() -> "查看录播".equals(text(preview, R.id.rtvBottomAction)));
        assertEquals("120人", text(preview, R.id.tvSubscribeCount));
        click(preview, R.id.rtvBottomAction);
        assertEquals(Api.H5_COURSE_DETAILS + "c805", follow(WebViewActivity.class).getIntent().getStringExtra("url"));

        // The first open of the native player raises viewCount from 120 (the preview's 120人) to
        // 121 and adds a classRoomMembers row for user 2; a second open leaves it at 121.
        CourseVideoDetailsActivity video = start(CourseVideoDetailsActivity.class,
                new Intent(main, CourseVideoDetailsActivity.class).putExtra("id", "c805"));
        await(() -> course("c805").get("viewCount").getAsInt() == 121);
        assertEquals("禁毒知识微课", text(video, R.id.tvCourseTitle));
        assertEquals("来源：毕节市禁毒办", text(video, R.id.tvResourceFrom));
        assertTrue(textOf(video.findViewById(R.id.vpBottomPage)).contains("珍爱生命，远离毒品。"));
        // The player must be handed the seeded video's full served address, not a bare path.
        assertEquals(served("/static/video/c805.mp4"), urlOf(video.findViewById(R.id.player)));
        assertNotNull(store().first("classRoomMembers", m -> "c805".equals(Store.str(m, "classRoomId")) && "2".equals(Store.str(m, "userId"))));
        // watching again is no new viewer
        CourseVideoDetailsActivity again = start(CourseVideoDetailsActivity.class, new Intent(main, CourseVideoDetailsActivity.class).putExtra("id", "c805"));
        await(() -> "禁毒知识微课".equals(text(again, R.id.tvCourseTitle)));
        assertEquals(121, course("c805").get("viewCount").getAsInt());

        // a screen that finishes in onCreate is not resumed
        assertTrue(Robolectric.buildActivity(CourseVideoDetailsActivity.class).create().get().isFinishing());
        // Built without an id extra, the screen reports a parameter error as a toast.
        awaitToast("参数异常");
    }

    /**
     * The owner's replay button opens CourseLiveBackActivity on the first of two segments; tapping
     * grid item 1 switches the player to the second file.
     */
    @Test
    public void theOwnerReplaysTheChosenSegment() throws Exception {
        loginAs("1");
        CourseLivePreviewActivity preview = preview("c803");
        await(() -> "查看回放".equals(text(preview, R.id.rtvBottomAction)));
        click(preview, R.id.rtvBottomAction);
        CourseLiveBackActivity back = follow(CourseLiveBackActivity.class);
        await(() -> "暑期安全第一课".equals(text(back, R.id.tvCourseTitle)));
        assertEquals("张老师", text(back, R.id.tvUserName));
        await(() -> textOf(back.findViewById(R.id.vpBottomPage)).contains("防溺水、防电信诈骗。"));
        BaseVideoView<?> player = back.findViewById(R.id.player);
        assertEquals(served("/static/replay/c803-1.mp4"), urlOf(player));
        RecyclerView segments = back.findViewById(R.id.nsgvThumbGrid);
        // The segment grid shows one cell per replay file, here c803-1 and c803-2.
        assertEquals(2, segments.getAdapter().getItemCount());
        clickItem(segments, 1);
        assertEquals(served("/static/replay/c803-2.mp4"), urlOf(player));
    }
}
