/*
 * Tests the notice tab and NoticeListActivity: the per-category rows with latest title and unread
 * count, paging a category's notices, marking them read in the store, opening detail links,
 * keeping each user's notices apart, and the error and empty screens. main(uid) logs in and builds
 * MainActivity through an ActivityController so a test can pause and resume it. categories() opens
 * the notice tab and waits for its list. row() reads a row's texts with date lines removed so
 * expectations do not depend on the time zone.
 */
package com.dalveza.blswlm.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belratro.common.utils.SystemScopeUtil;
import com.dalveza.blswlm.App;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.TestApp;
import com.dalveza.blswlm.entity.NoticeCategory;
import com.dalveza.blswlm.ui.activity.circle.CircleHomeActivity;
import com.dalveza.blswlm.ui.activity.home.MainActivity;
import com.dalveza.blswlm.ui.activity.notice.NoticeListActivity;
import com.dalveza.blswlm.ui.activity.web.WebViewActivity;
import com.dalveza.blswlm.ui.fragment.tab.TabNoticeFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.Store;

/** Notices: the categories of the notice tab and a category's notices. */
public class NoticeTest extends HomeTestCase {

    /** The notice tab's categories, once loaded, in a main screen whose life the test drives. */
    private static RecyclerView categories(ActivityController<MainActivity> main) {
        // tab() clicks the notice button in the bottom bar and returns the view of the
        // TabNoticeFragment it shows.
        View tab = tab(main.get(), R.id.rbTabNotice, TabNoticeFragment.class);
        RecyclerView list = tab.findViewById(R.id.recycler);
        // The list counts as loaded as soon as it has any category.
        await(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    private static ActivityController<MainActivity> main(String uid) {
        // The agreement flag and appInit come before login and building the activity, in that
        // order.
        SystemScopeUtil.setProtocolAgree(true);
        App.getInstance().appInit();
        loginAs(uid);
        // setup() runs the activity through create, start and resume; returning the controller
        // lets a test later call pause().resume() to model coming back to the tab.
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** The texts of a row, but its date (shown in the device's time zone). */
    private static String row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        // (?m) makes ^ match at every line start, so any whole line beginning with a yyyy-MM-dd
        // date is removed, together with its newline.
        return textOf(list.findViewHolderForAdapterPosition(position).itemView).replaceAll("(?m)^\\d{4}-\\d\\d-\\d\\d.*\n", "");
    }

    private static boolean read(RecyclerView list, int position) {
        // row() is called for its scroll and wait, so that the holder exists before the indicator
        // is read.
        row(list, position);
        // Reports whether the row's vwItemRead view is visible.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.vwItemRead).getVisibility() == View.VISIBLE;
    }


    @Test
    public void aCategoryIsReadPageByPageAndTheTabRefreshesOnReturn() {
        ActivityController<MainActivity> main = main("1");
        RecyclerView categories = categories(main);
        // Each category row shows the name, the latest title and the unread count; 手表微聊 has no
        // notices and so shows only its name.
        assertEquals(3, categories.getAdapter().getItemCount());
        assertEquals("系统通知\n系统通知12\n3\n", row(categories, 0));
        assertEquals("互动消息\n申请加入圈子\n2\n", row(categories, 1));
        assertEquals("手表微聊\n", row(categories, 2));

        tapRow(categories, 0);
        // Tapping the category clears its unread count in the tab row straight away.
        assertEquals("系统通知\n系统通知12\n", row(categories, 0));
        NoticeListActivity notices = follow(NoticeListActivity.class);
        assertTrue(textOf(notices.titleBar).contains("系统通知"));
        RecyclerView list = notices.findViewById(R.id.recycler);
        // The first page holds 10 of the 12 system notices; load-more brings 12 and a second load
        // finds no more.
        await(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("系统通知12\n第12条系统通知的内容\n", row(list, 0));
        assertTrue(!read(list, 0) && !read(list, 2) && read(list, 3));
        assertEquals(12, loadNextPage(notices.getWindow().getDecorView(), list));
        assertTrue(row(list, 11).startsWith("系统通知1\n"));
        assertEquals(12, loadNextPage(notices.getWindow().getDecorView(), list));
        // opening the category read all of it
        assertTrue(store().find("pushMessages", m -> Store.str(m, "userId") == null && !m.get("readBy").toString().contains("\"1\"")).isEmpty());

        tapRow(list, 1);
        // Each notice opens the message detail page with its id in the query string.
        assertEquals(TestApp.server.url() + "/pages/message/message_detail?id=m711",
                follow(WebViewActivity.class).getIntent().getStringExtra("url"));

        // a notice sent meanwhile shows once the user is back on the tab, not before
        JsonObject sent = JsonParser.parseString("{\"id\":\"m713\",\"messageClassify\":\"systemType\",\"messageType\":100,"
                + "\"title\":\"系统通知13\",\"text\":\"\",\"content\":{},\"addTime\":1717100000000,\"readBy\":[]}").getAsJsonObject();
        store().insert("pushMessages", sent);
        // A second of idling shows that the new notice does not appear without a lifecycle change.
        idleFor(1000);
        assertEquals("系统通知\n系统通知12\n", row(categories, 0));
        // pause then resume makes the tab reload: the latest title becomes 系统通知13 with one unread.
        main.pause().resume();
        await(() -> row(categories, 0).equals("系统通知\n系统通知13\n1\n"));
    }

    @Test
    public void interactiveNoticesShowTheirKindAndOpenTheirLinks() {
        tapRow(categories(main("1")), 1);
        NoticeListActivity notices = follow(NoticeListActivity.class);
        RecyclerView list = notices.findViewById(R.id.recycler);
        // User 1 has three interactive notices.
        await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("赵家长\n申请加入圈子\n我是小明的家长\n七年级一班\n班级家长交流\n", row(list, 0));
        assertEquals("李家长\n赞了你的动态\n李家长\n运动会照片\n", row(list, 1));
        assertTrue(row(list, 2).contains("在七年级一班发布了动态\n春游"));
        assertTrue(read(list, 0) && !read(list, 1));

        tapRow(list, 1);
        // The like notice starts no screen, so no intent is queued.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        tapRow(list, 2);
        // The post notice opens a VIEW link that resolves to the circle home.
        Intent link = next();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(CircleHomeActivity.class.getName(), target(link));

        // another user's notices are their own
        tapRow(categories(main("2")), 1);
        // main("2") logs in as user 2 and builds a fresh main screen, whose list holds only that
        // user's single notice.
        RecyclerView others = follow(NoticeListActivity.class).findViewById(R.id.recycler);
        await(() -> others.getAdapter().getItemCount() == 1);
        assertTrue(row(others, 0).contains("评论了你的动态\n很棒\n作业"));
    }

    @Test
    public void aListWithoutItsCategoryOrWithNoticesGoneSaysSo() {
        loginAs("1");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), NoticeListActivity.class);
        // Started with no "entity" extra, the list screen finishes during start and shows 参数异常.
        assertTrue(start(NoticeListActivity.class, open).isFinishing());
        awaitToast("参数异常");

        NoticeCategory gone = new NoticeCategory();
        gone.setName("活动通知");
        gone.setMessageClassify("activityType");
        // A category missing from messageClassifies shows 消息分类不存在 in the loading layout.
        View screen = start(NoticeListActivity.class, new Intent(open).putExtra("entity", gone)).findViewById(R.id.loadingLayout);
        await(() -> textOf(screen).contains("消息分类不存在"));

        // Once the category exists but has no notices, the screen shows 暂无通知 and load-more yields
        // nothing.
        store().insert("messageClassifies", JsonParser.parseString("{\"messageClassify\":\"activityType\",\"name\":\"活动通知\",\"sort\":4}").getAsJsonObject());
        View empty = start(NoticeListActivity.class, new Intent(open).putExtra("entity", gone)).findViewById(R.id.loadingLayout);
        await(() -> textOf(empty).contains("暂无通知"));
        assertEquals(0, loadNextPage(empty, empty.findViewById(R.id.recycler)));

        store().delete("messageClassifies", c -> true);
        // With every category deleted, the notice tab itself shows 暂无通知.
        View tab = tab(main("1").get(), R.id.rbTabNotice, TabNoticeFragment.class);
        await(() -> textOf(tab).contains("暂无通知"));
    }
}
