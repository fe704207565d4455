/*
 * Robolectric tests that drive the parents' meeting screens against the test server's Store and
 * then check both the screen text and the stored rows. Each screen is opened through the small
 * helpers here, either by an Intent or by following a tap from an earlier screen. The signed-in
 * user is set first with loginAs or openMain, and the screens opened after that act as that user.
 * Some tests change Store rows directly in the middle of a test, such as a member's role, a start
 * time or the covers, so that later requests meet the changed server state.
 */
package com.dalveza.blswlm.meeting;

import static com.dalveza.blswlm.circle.CircleTest.row;
import static com.dalveza.blswlm.course.CoursePreviewTest.next;
import static com.dalveza.blswlm.course.CoursePublishTest.setDuration;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belratro.common.adapter.FragmentViewPagerAdapter;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.utils.MmkvLoginScopeUtil;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.circle.CircleTest;
import com.dalveza.blswlm.course.CourseTestCase;
import com.dalveza.blswlm.dialog.CustomChooseCirclePopup;
import com.dalveza.blswlm.dialog.LookLiveReserveUserPopup;
import com.dalveza.blswlm.dialog.time.TimePickerPopup;
import com.dalveza.blswlm.entity.ThumbEntity;
import com.dalveza.blswlm.ui.activity.circle.CircleDetailsActivity;
import com.dalveza.blswlm.ui.activity.circle.PublishParentsMeetingActivity;
import com.dalveza.blswlm.ui.activity.circle.SchoolParentsMeetingActivity;
import com.dalveza.blswlm.ui.activity.course.CourseLiveBackActivity;
import com.dalveza.blswlm.ui.activity.course.CourseLivePreviewActivity;
import com.dalveza.blswlm.ui.activity.course.PublishMeetingSuccessActivity;
import com.dalveza.blswlm.ui.activity.home.MainActivity;
import com.dalveza.blswlm.ui.activity.live.LiveStartActivity;
import com.dalveza.blswlm.ui.activity.meeting.ParentsMeetingManageActivity;
import com.dalveza.blswlm.ui.activity.meeting.ParentsMeetingPreviewActivity;
import com.dalveza.blswlm.ui.activity.mine.ParentsMeetingHomeActivity;
import com.dalveza.blswlm.ui.fragment.tab.TabCircleFragment;
import com.dalveza.blswlm.ui.fragment.tab.TabMineFragment;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.text.SimpleDateFormat;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** Parents' meetings: publishing, reserving and joining, editing, deleting, my meetings. */
public class MeetingTest extends CourseTestCase {

    /**
     * The window's root view. The tests search from here with find and clickText, so popups such
     * as TimePickerPopup and the confirm dialogs are reached as well as the screen's content.
     */
    private static View decor(Activity screen) {
        return screen.getWindow().getDecorView();
    }

    /** A circle's meetings, as the H5 bridge's openMeetingHomeAction opens them. */
    private static SchoolParentsMeetingActivity school(String circleId) {
        // Starts the screen with only a circleId extra, and that extra picks which circle's
        // meetings it loads; publishFormChecks uses the same extra to start the publish form with
        // the circle already chosen.
        return start(SchoolParentsMeetingActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                SchoolParentsMeetingActivity.class).putExtra("circleId", circleId));
    }

    /**
     * The id extra names a classrooms row: a blank id makes the screen finish with a toast, and an
     * unknown id shows the no-course status (see thePublishersButtonFollowsRunStatus).
     */
    private static ParentsMeetingPreviewActivity preview(String id) {
        return start(ParentsMeetingPreviewActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ParentsMeetingPreviewActivity.class).putExtra("id", id));
    }

    /**
     * Opens the edit form for a meeting id; manageFormChecks shows that without the extra the form
     * finishes at once.
     */
    private static ParentsMeetingManageActivity manage(String id) {
        return start(ParentsMeetingManageActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ParentsMeetingManageActivity.class).putExtra("id", id));
    }

    /** The title bar's publish icon (the only text with a picture in it), or null. */
    private static TextView publishIcon(View view) {
        // Depth-first search that returns the first TextView, in child order, whose left compound
        // drawable is set; index 0 of getCompoundDrawables is the left drawable.
        if (view instanceof TextView && ((TextView) view).getCompoundDrawables()[0] != null) {
            return (TextView) view;
        }
        // The instanceof test sits in the loop condition, so a leaf view that is not a TextView
        // with a drawable skips the loop and falls through to null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = publishIcon(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        // Null means the bar has no such icon; adminsAndPublishersDelete uses this to show that a
        // demoted member gets no publish button.
        return null;
    }

    /**
     * A row counts as deletable when its delete icon is VISIBLE; GONE and INVISIBLE both count as
     * not deletable.
     */
    private static boolean deletable(RecyclerView list, int position) {
        return row(list, position).findViewById(R.id.ivItemDelete).getVisibility() == View.VISIBLE;
    }

    /**
     * True when a reserveRecords row pairs this meeting's classRoomId with the user; after a
     * cancel or a delete no such row is left.
     */
    private static boolean reserved(String id, String uid) {
        return store().first("reserveRecords", r -> id.equals(Store.str(r, "classRoomId")) && uid.equals(Store.str(r, "userId"))) != null;
    }

    @Test
    public void publishAMeetingInMyCircle() throws Exception {
        // User 1 publishes into cir101, which already lists three meetings, so the later reload
        // should show four with the new one on top.
        loginAs("1");
        SchoolParentsMeetingActivity school = school("cir101");
        RecyclerView list = school.findViewById(R.id.recycler);
        assertEquals(Arrays.asList("期中家长会", "暑假安全家长会", "开学家长会"), courses(list));
        tap(publishIcon(school.titleBar));
        PublishParentsMeetingActivity publish = follow(PublishParentsMeetingActivity.class);
        RecyclerView covers = publish.findViewById(R.id.nsgvThumbGrid);
        // The cover grid starts with 4 items from the server; picking a picture adds a fifth, and
        // the uploaded cover is read from position 1 of the adapter data.
        await(() -> covers.getAdapter().getItemCount() == 4);
        type(publish, R.id.etCurseName, "家长开放日");
        type(publish, R.id.etDescription, "欢迎家长进课堂。");
        click(publish, R.id.tvStartTime);
        // Confirming the time picker without changing it takes its preset value, which the next
        // assertion requires to lie in the future.
        clickText(find(TimePickerPopup.class, decor(publish)), "确定");
        long start = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(text(publish, R.id.tvStartTime)).getTime();
        assertTrue(start > System.currentTimeMillis());
        setDuration(publish, 1, 30);
        assertEquals("1小时30分钟", text(publish, R.id.tvDuration));
        clickItem(covers, 0);
        pickPicture(publish, "class.png");
        await(() -> covers.getAdapter().getItemCount() == 5);
        String cover = ((RecyclerCommonAdapter<ThumbEntity>) covers.getAdapter()).getData().get(1).getCoverUrl();
        // The cover URL is the served root plus a key into store().files; removing the prefix
        // gives the key whose stored bytes are counted.
        assertEquals(4, store().files.get(cover.substring(served("/").length())).length);

        click(publish, R.id.tvSubmit);
        awaitToast("发布成功");
        PublishMeetingSuccessActivity success = follow(PublishMeetingSuccessActivity.class);
        assertEquals("张老师 三年级二班 家长开放日 欢迎家长进课堂。", text(success, R.id.tvPublishUser) + " " + text(success, R.id.tvPublishCircle)
                + " " + text(success, R.id.tvCourseName) + " " + text(success, R.id.tvCourseIntroduce));
        JsonObject row = store().first("classrooms", c -> "家长开放日".equals(Store.str(c, "name")));
        // Several fields are joined into one string so that a single assertion reports all of
        // them; circleIdList prints as a JSON array through toString, while the others go through
        // Store.str.
        assertEquals("[\"cir101\"] 2 1 " + cover + " true", row.get("circleIdList") + " " + Store.str(row, "type") + " "
                + Store.str(row, "userId") + " " + Store.str(row, "coverUrl") + " " + Store.str(row, "playBack"));
        assertEquals(start, row.get("startTime").getAsLong() / 60_000 * 60_000);
        // setDuration(1, 30) becomes 90 minutes, that is 5,400,000 ms between startTime and
        // endTime.
        assertEquals(90 * 60_000, row.get("endTime").getAsLong() - row.get("startTime").getAsLong());
        // the circle's list reloads with it on top, and the circle counts it
        await(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("家长开放日", courses(list).get(0));
        // A separate circle details screen reads its meeting count from the server, so it confirms
        // that the count now includes the new row.
        CircleDetailsActivity details = start(CircleDetailsActivity.class,
                new Intent(school, CircleDetailsActivity.class).putExtra("circleId", "cir101"));
        await(() -> "家长会 4".equals(text(details, R.id.tvCircleMeetingCount)));

        click(success, R.id.rtvBack);
        // Back on the success screen leads to the preview of the row just stored, and its id extra
        // must match that row's id.
        ParentsMeetingPreviewActivity preview = follow(ParentsMeetingPreviewActivity.class);
        assertEquals(Store.str(row, "id"), preview.getIntent().getStringExtra("id"));
        await(() -> "等待开始".equals(text(preview, R.id.rtvBottomAction)));
        assertEquals("家长开放日", text(preview, R.id.tvCourseName));
    }

    @Test
    public void reserveJoinOrReplayFromTheCircleTab() {
        // User 2 opens the circle tab; the meetings page is page 1 of its ViewPager.
        ViewPager pages = tab(openMain("2"), R.id.rbTabCircle, TabCircleFragment.class).findViewById(R.id.vpBottomPage);
        pages.setCurrentItem(1, false);
        View[] page = new View[1];
        // The adapter's fragment has no view until the pager creates it, so the view is polled
        // until it is non-null.
        await(() -> (page[0] = ((FragmentViewPagerAdapter) pages.getAdapter()).getItem(1).getView()) != null);
        RecyclerView list = page[0].findViewById(R.id.recycler);
        assertEquals(Arrays.asList("四年级一班家长会", "期中家长会", "暑假安全家长会", "家庭教育分享会", "开学家长会"), courses(list));
        assertTrue(textOf(row(list, 1)).contains("预约中\n期中家长会\n"));
        assertTrue(textOf(row(list, 1)).contains("张老师\n1人已预约"));
        assertTrue(textOf(row(list, 2)).contains("直播中"));
        clickItem(list, 1);
        ParentsMeetingPreviewActivity preview = follow(ParentsMeetingPreviewActivity.class);
        await(() -> "期中家长会".equals(text(preview, R.id.tvCourseName)));
        // The preview's button, reserve count, circle and publisher are joined into one string; a
        // non-publisher gets no manage button, which the next line checks.
        assertEquals("立即预约 1人 三年级二班 张老师", text(preview, R.id.rtvBottomAction) + " " + text(preview, R.id.tvSubscribeCount) + " " + text(preview, R.id.tvCircleName)
                + " " + text(preview, R.id.tvPublishUser));
        assertEquals(View.GONE, preview.findViewById(R.id.rtvCourseManage).getVisibility());

        // Reserving turns the button into cancel and raises the count from 1 to 2 people;
        // cancelling later brings it back to 1 and removes the reserveRecords row.
        click(preview, R.id.rtvBottomAction);
        awaitToast("已预约");
        assertEquals("取消预约 2人", text(preview, R.id.rtvBottomAction) + " " + text(preview, R.id.tvSubscribeCount));
        assertTrue(reserved("pm901", "2"));
        click(preview, R.id.tvSubscribeLook);
        View popup = find(LookLiveReserveUserPopup.class, decor(preview));
        await(() -> textOf(popup).contains("李家长\n预约时间："));
        // In the reservers popup, the entry for 李家长 must come above the entry for 陈老师.
        assertTrue(textOf(popup).indexOf("李家长") < textOf(popup).indexOf("陈老师"));
        click(preview, R.id.ivClose);
        click(preview, R.id.rtvBottomAction);
        awaitToast("已取消预约");
        assertEquals("立即预约 1人", text(preview, R.id.rtvBottomAction) + " " + text(preview, R.id.tvSubscribeCount));
        assertFalse(reserved("pm901", "2"));

        // pm902 is live, so the button joins and starts LiveStartActivity with a courseId extra;
        // next() is compared with the class name followed by the extras bundle.
        ParentsMeetingPreviewActivity live = preview("pm902");
        await(() -> "立即加入".equals(text(live, R.id.rtvBottomAction)));
        assertEquals("直播中 已观看： 15人", text(live, R.id.rtvLiveStatus) + " " + text(live, R.id.tvSubscribePre)
                + " " + text(live, R.id.tvSubscribeCount));
        click(live, R.id.rtvBottomAction);
        assertEquals(LiveStartActivity.class.getName() + " Bundle[{courseId=pm902}]", next());
        // pm903 has ended, so the button offers the replay, which opens CourseLiveBackActivity
        // with the id extra.
        ParentsMeetingPreviewActivity ended = preview("pm903");
        await(() -> "查看回放".equals(text(ended, R.id.rtvBottomAction)));
        click(ended, R.id.rtvBottomAction);
        assertEquals(CourseLiveBackActivity.class.getName() + " Bundle[{id=pm903}]", next());
    }

    @Test
    public void thePublishersButtonFollowsRunStatus() {
        loginAs("1");
        ParentsMeetingPreviewActivity mine = preview("pm901");
        await(() -> "等待开始".equals(text(mine, R.id.rtvBottomAction)));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.rtvCourseManage).getVisibility());
        // For the publisher, tapping the waiting meeting's button only repeats the status as a
        // toast and stores no reservation.
        click(mine, R.id.rtvBottomAction);
        awaitToast("等待开始");
        assertFalse(reserved("pm901", "1"));
        ParentsMeetingPreviewActivity ended = preview("pm903");
        await(() -> "查看回放".equals(text(ended, R.id.rtvBottomAction)));
        click(ended, R.id.rtvBottomAction);
        assertEquals(CourseLiveBackActivity.class.getName() + " Bundle[{id=pm903}]", next());

        // User 31 gets the enter label on the live meeting, but the first try fails with a toast
        // until the RongCloud connect flag is set in MMKV.
        loginAs("31");
        ParentsMeetingPreviewActivity live = preview("pm902");
        await(() -> "立即进入".equals(text(live, R.id.rtvBottomAction)));
        click(live, R.id.rtvBottomAction);
        awaitToast("进入失败，请稍后重试");
        // as App's RongCloud status listener records a connection
        MmkvLoginScopeUtil.setRyConnect(true);
        click(live, R.id.rtvBottomAction);
        assertEquals(LiveStartActivity.class.getName() + " Bundle[{courseId=pm902}]", next());

        // A blank id finishes the preview at once with a toast; an unknown id keeps the screen
        // open and shows the no-course status instead.
        assertTrue(preview(" ").isFinishing());
        awaitToast("参数异常");
        ParentsMeetingPreviewActivity gone = preview("pm999");
        await(() -> "暂无课程信息".equals(text(gone, R.id.rtvLiveStatus)));
    }

    @Test
    public void editMyMeeting() {
        loginAs("1");
        ParentsMeetingPreviewActivity preview = preview("pm901");
        await(() -> "等待开始".equals(text(preview, R.id.rtvBottomAction)));
        click(preview, R.id.rtvCourseManage);
        ParentsMeetingManageActivity manage = follow(ParentsMeetingManageActivity.class);
        await(() -> "期中家长会".equals(text(manage, R.id.etCurseName)));
        assertEquals("三年级二班 1小时0分钟", text(manage, R.id.tvCircle) + " " + text(manage, R.id.tvDuration));
        // The edit form's grid holds 5 items, one more than the publish form's 4, and the
        // meeting's current cover at position 1 shows the check mark.
        RecyclerView covers = manage.findViewById(R.id.nsgvThumbGrid);
        // the meeting's own cover first, chosen
        await(() -> covers.getAdapter().getItemCount() == 5);
        assertTrue(row(covers, 1).findViewById(R.id.ivItemGou).isShown());

        type(manage, R.id.etCurseName, "期中家长会（改期）");
        click(manage, R.id.tvCircle);
        // The circle chooser lists two circles, and picking the second moves the meeting to that
        // circle, as the stored circleIdList checks.
        RecyclerView circles = find(CustomChooseCirclePopup.class, decor(manage)).findViewById(R.id.vrvCircleList);
        await(() -> circles.getAdapter().getItemCount() == 2);
        clickItem(circles, 1);
        assertEquals("守未论坛", text(manage, R.id.tvCircle));
        setDuration(manage, 2, 0);
        clickItem(covers, 2);
        click(manage, R.id.tvSubmit);
        awaitToast("更新成功");
        // Saving shows both the update toast and an awaiting-review toast, and then closes the
        // form.
        assertTrue(ShadowToast.showedToast("提交成功， 等待管理员审核"));
        assertTrue(manage.isFinishing());
        await(() -> "期中家长会（改期）".equals(text(preview, R.id.tvCourseName)));
        assertEquals("守未论坛", text(preview, R.id.tvCircleName));
        JsonObject row = course("pm901");
        assertEquals("[\"5f601c2285201d02089eba68\"] " + served("/static/cover/course1.png"), row.get("circleIdList") + " " + Store.str(row, "coverUrl"));
        // setDuration(2, 0) becomes 7,200,000 ms between startTime and endTime.
        assertEquals(2 * 3_600_000, row.get("endTime").getAsLong() - row.get("startTime").getAsLong());
    }

    @Test
    public void adminsAndPublishersDelete() {
        // User 31 is an admin of cir101 and sees a delete icon on every row, along with the
        // publish icon.
        loginAs("31");
        SchoolParentsMeetingActivity admin = school("cir101");
        RecyclerView list = admin.findViewById(R.id.recycler);
        assertEquals("期中家长会", courses(list).get(0));
        assertTrue(deletable(list, 0) && deletable(list, 1) && deletable(list, 2));
        assertNotNull(publishIcon(admin.titleBar));
        tap(row(list, 0).findViewById(R.id.ivItemDelete));
        clickText(decor(admin), "确定");
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("暑假安全家长会", "开学家长会"), courses(list));
        assertNull(store().first("classrooms", c -> "pm901".equals(Store.str(c, "id"))));
        // Deleting pm901 also removes its reserveRecords, so user 33's reservation is gone along
        // with the row.
        assertFalse(reserved("pm901", "33"));

        // no longer an admin: only his own meetings offer the delete, the server refuses another's,
        // the publisher still deletes his own (now the top row)
        store().first("circleMembers", m -> "mem102".equals(Store.str(m, "id"))).addProperty("role", 3);
        // The role change is written straight into the Store row, so the newly opened screen
        // already loads as a plain member: only his own row 0 offers delete and the publish icon
        // is missing.
        SchoolParentsMeetingActivity member = school("cir101");
        RecyclerView again = member.findViewById(R.id.recycler);
        assertEquals(2, courses(again).size());
        assertTrue(deletable(again, 0));
        assertFalse(deletable(again, 1));
        assertNull(publishIcon(member.titleBar));
        // These taps go to the earlier admin screen, whose icons are still visible, so refusing
        // another member's meeting is left to the server, and the list keeps 2 rows.
        tap(row(list, 1).findViewById(R.id.ivItemDelete));
        clickText(decor(admin), "确定");
        awaitToast("无权删除该家长会");
        assertEquals(2, list.getAdapter().getItemCount());
        // Row 0 of the old list is pm902, his own meeting, so this delete succeeds and only one
        // meeting is left.
        tap(row(list, 0).findViewById(R.id.ivItemDelete));
        clickText(decor(admin), "确定");
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("开学家长会"), courses(list));
        assertNull(store().first("classrooms", c -> "pm902".equals(Store.str(c, "id"))));

        loginAs("2");
        SchoolParentsMeetingActivity other = school("cir101");
        RecyclerView others = other.findViewById(R.id.recycler);
        assertEquals(Arrays.asList("开学家长会"), courses(others));
        assertFalse(deletable(others, 0));
        clickItem(others, 0);
        ParentsMeetingPreviewActivity preview = follow(ParentsMeetingPreviewActivity.class);
        await(() -> "开学家长会".equals(text(preview, R.id.tvCourseName)));
        // A circle with no meetings shows the empty text inside the loading layout.
        SchoolParentsMeetingActivity empty = school("cir103");
        await(() -> textOf(empty.findViewById(R.id.loadingLayout)).contains("暂无家长会"));
    }

    @Test
    public void myMeetingsPageByLastId() {
        JsonObject seed = course("pm901");
        // Nine copies of pm901 are added with addTime values 1710000000000 minus 1 to 9, so 家长会1
        // sorts first and 家长会9 last among them.
        for (int i = 1; i <= 9; i++) {
            JsonObject copy = seed.deepCopy();
            copy.addProperty("id", "pmx" + i);
            copy.addProperty("name", "家长会" + i);
            copy.addProperty("addTime", 1710000000000L - i);
            store().insert("classrooms", copy);
        }
        MainActivity main = openMain("1");
        View mine = tab(main, R.id.rbTabMine, TabMineFragment.class);
        CircleTest.tap(mine, "家长会");
        // My Meetings has three pages: 0 and 2 show only 暑假安全家长会, and page 1 holds what the user
        // published.
        ParentsMeetingHomeActivity home = follow(ParentsMeetingHomeActivity.class);
        // reserved, published, watched; courses are left out
        assertEquals(Arrays.asList("暑假安全家长会"), courses(page(home, 0).findViewById(R.id.recycler)));
        assertEquals(Arrays.asList("暑假安全家长会"), courses(page(home, 2).findViewById(R.id.recycler)));
        View published = page(home, 1);
        RecyclerView list = published.findViewById(R.id.recycler);
        assertEquals(Arrays.asList("期中家长会", "家庭教育分享会", "开学家长会", "家长会1"), courses(list).subList(0, 4));
        // The first load returns 10 rows: the three published originals, then 家长会1 to 家长会7.
        assertEquals(10, list.getAdapter().getItemCount());
        assertTrue(textOf(row(list, 0)).contains("预约中\n1人已预约\n期中家长会"));
        SmartRefreshLayout refresh = published.findViewById(R.id.refreshLayout);
        refresh.autoLoadMore();
        // Each poll idles 100 ms so the load-more animation can finish; the wait ends only when
        // 家长会8 and 家长会9 have arrived (12 rows) and the layout is back in the None state.
        await(() -> {
            idleFor(100);
            return list.getAdapter().getItemCount() == 12 && refresh.getState() == RefreshState.None;
        });
        assertEquals("家长会9", courses(list).get(11));
        // A further load brings no rows: the footer says there is no more data and the count stays
        // at 12.
        refresh.autoLoadMore();
        await(() -> {
            idleFor(100);
            return textOf((View) refresh.getRefreshFooter()).contains("No More Data");
        });
        assertEquals(12, list.getAdapter().getItemCount());

        clickItem(list, 0);
        // From My Meetings, a row opens CourseLivePreviewActivity rather than the meeting preview.
        CourseLivePreviewActivity preview = follow(CourseLivePreviewActivity.class);
        await(() -> "期中家长会".equals(text(preview, R.id.tvCourseName)));
    }

    @Test
    public void publishFormChecks() throws Exception {
        MainActivity main = openMain("1");
        View tab = tab(main, R.id.rbTabCircle, TabCircleFragment.class);
        tap(tab.findViewById(R.id.ivTitleSend));
        // Opened from the tab's send menu, the form has no circle yet, so after the name check the
        // circle check fails.
        clickText(decor(main), "发布家长会");
        PublishParentsMeetingActivity menu = follow(PublishParentsMeetingActivity.class);
        click(menu, R.id.tvSubmit);
        assertEquals("请输入名称", ShadowToast.getTextOfLatestToast());
        type(menu, R.id.etCurseName, "家访安排");
        click(menu, R.id.tvSubmit);
        assertEquals("请选择发布的圈子", ShadowToast.getTextOfLatestToast());

        // With every courseCovers row deleted, the circle-preset form's grid holds only one item,
        // so the cover check fails; picking visit.png makes it 2.
        store().delete("courseCovers", c -> true);
        PublishParentsMeetingActivity publish = start(PublishParentsMeetingActivity.class,
                new Intent(main, PublishParentsMeetingActivity.class).putExtra("circleId", "cir101"));
        type(publish, R.id.etCurseName, "家访安排");
        click(publish, R.id.tvSubmit);
        assertEquals("请选择封面", ShadowToast.getTextOfLatestToast());
        RecyclerView covers = publish.findViewById(R.id.nsgvThumbGrid);
        clickItem(covers, 0);
        // Picking an empty path is refused with a toast and adds nothing to the grid.
        pickPicture(publish, "");
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        clickItem(covers, 0);
        pickPicture(publish, "visit.png");
        await(() -> covers.getAdapter().getItemCount() == 2);
        // A zero duration is refused with a toast and the time picker stays open, so it is
        // cancelled here by hand.
        setDuration(publish, 0, 0);
        assertEquals("请选择正确的时长", ShadowToast.getTextOfLatestToast());
        TimePickerPopup picker = find(TimePickerPopup.class, decor(publish));
        assertTrue(picker.isShow());
        clickText(picker, "取消");

        // the owner handed the circle over meanwhile: the server refuses
        store().first("circleMembers", m -> "mem101".equals(Store.str(m, "id"))).addProperty("role", 3);
        click(publish, R.id.tvSubmit);
        awaitToast("您不是该圈子的圈主或管理员");
        assertFalse(publish.isFinishing());
        assertNull(store().first("classrooms", c -> "家访安排".equals(Store.str(c, "name"))));
    }

    @Test
    public void manageFormChecks() throws Exception {
        loginAs("1");
        // A manage screen built without an id finishes during create and shows the bad-parameter
        // toast.
        assertTrue(Robolectric.buildActivity(ParentsMeetingManageActivity.class).create().get().isFinishing());
        assertEquals("参数异常", ShadowToast.getTextOfLatestToast());

        // the planned start passed before the meeting went live
        course("pm905").addProperty("startTime", 1700000000000L);
        ParentsMeetingManageActivity late = manage("pm905");
        await(() -> "家庭教育分享会".equals(text(late, R.id.etCurseName)));
        // A name of a single space counts as no name.
        type(late, R.id.etCurseName, " ");
        click(late, R.id.tvSubmit);
        assertEquals("请输入名称", ShadowToast.getTextOfLatestToast());
        type(late, R.id.etCurseName, "分享会");
        click(late, R.id.tvSubmit);
        assertEquals("开始时间必须在大于当前时间", ShadowToast.getTextOfLatestToast());
        setDuration(late, 0, 0);
        assertEquals("请选择正确的时长", ShadowToast.getTextOfLatestToast());

        // a meeting without a cover, and no covers to choose from
        course("pm901").addProperty("coverUrl", "");
        store().delete("courseCovers", c -> true);
        ParentsMeetingManageActivity bare = manage("pm901");
        await(() -> "期中家长会".equals(text(bare, R.id.etCurseName)));
        click(bare, R.id.tvSubmit);
        assertEquals("请选择封面", ShadowToast.getTextOfLatestToast());
        clickItem(bare.findViewById(R.id.nsgvThumbGrid), 0);
        pickPicture(bare, "");
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());

        // only the publisher may change a meeting
        loginAs("2");
        // User 2 did not publish pm904: the form loads with 2 cover items, but the server refuses
        // the submit and the stored name stays unchanged.
        ParentsMeetingManageActivity other = manage("pm904");
        await(() -> ((RecyclerView) other.findViewById(R.id.nsgvThumbGrid)).getAdapter().getItemCount() == 2);
        click(other, R.id.tvSubmit);
        awaitToast("无权操作该课程");
        assertEquals("四年级一班家长会", Store.str(course("pm904"), "name"));
    }
}
