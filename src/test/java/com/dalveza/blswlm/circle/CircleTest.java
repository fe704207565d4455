/*
 * Robolectric tests that drive the circle screens through their views and check the results on
 * screen and in the test server's store. The shared helpers share one pattern: find a visible view
 * by its exact text, press the nearest clickable view around it after moving the shadow clock on,
 * then idle the looper. Other helpers look up popups, dialogs, fragments and list rows, and wait
 * for lists to reach a count. DynamicTest imports these helpers statically. Each test logs in as a
 * user id, starts or follows activities, acts on the UI, and then reads both the views and the
 * stored rows.
 */
package com.dalveza.blswlm.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belratro.common.Api;
import com.dalveza.blswlm.AppTestCase;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.TestApp;
import com.dalveza.blswlm.ui.activity.circle.CircleDetailsActivity;
import com.dalveza.blswlm.ui.activity.circle.CircleHomeActivity;
import com.dalveza.blswlm.ui.activity.circle.CircleMembersActivity;
import com.dalveza.blswlm.ui.activity.home.MainActivity;
import com.dalveza.blswlm.ui.activity.web.WebViewActivity;
import com.dalveza.blswlm.ui.fragment.circle.DynamicBottomListFragment;
import com.dalveza.blswlm.ui.fragment.circle.ParentsMeetingListFragment;
import com.dalveza.blswlm.ui.fragment.tab.TabCircleFragment;
import com.google.gson.JsonObject;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowSystemClock;

import server.Store;
import xyz.doikki.videoplayer.player.VideoView;

/** Circles: the circle tab, joining, details and members, managing members. */
@Config(qualifiers = "w400dp-h2000dp")
public class CircleTest extends AppTestCase {

    /** Taps the shown view with this text (a row, a button, a sheet item), then lets popups settle. */
    public static void tap(View root, String text) {
        // The text doubles as the failure message, so a label that is missing or hidden names
        // itself when the assertion fails.
        View view = find(root, text);
        assertNotNull(text, view);
        press(view);
    }

    /** Clicks the view, or the nearest one around it that takes clicks, as a touch on it would. */
    static void press(View view) {
        // A TextView found by its text is often a plain child of the clickable row or button, so
        // the loop climbs to the first clickable ancestor. If it reaches the root without finding
        // one, the click goes to the last view reached, whether or not it is clickable.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        // Moving the shadow clock a second forward puts consecutive presses a second apart in app
        // time, even though the test runs them back to back.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        // Lets dialogs, popups and any started activity settle before the caller looks at the
        // screen.
        idleFor(1000);
    }

    /**
     * Depth-first, in child order, returning the first match. A view that is not VISIBLE hides its
     * whole subtree, so a visible label under an invisible parent is never found. The match is on
     * the whole text, so "删除" does not match "删除成功". Returns null when nothing matches.
     */
    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // The instanceof check sits in the loop condition, so a leaf view skips the loop and falls
        // through to null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static View screen(Activity activity) {
        // The decor view holds the content and also the popups attached over it, so searches from
        // here also reach popup text.
        return activity.getWindow().getDecorView();
    }

    /** The popup of this kind shown over the screen. */
    static <T extends View> T popup(Activity activity, Class<T> type) {
        // Only direct children of the decor are checked, which is where the popups looked up in
        // these tests sit. Returns the first match, or null if none.
        ViewGroup decor = (ViewGroup) screen(activity);
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (type.isInstance(decor.getChildAt(i))) {
                return type.cast(decor.getChildAt(i));
            }
        }
        return null;
    }

    /** The action sheet on top. */
    static View sheet() {
        // Throws a NullPointerException if no dialog has been shown yet.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The list row at the position, scrolled into view. */
    public static View row(RecyclerView list, int position) {
        // A RecyclerView only binds holders for laid-out positions. Without the scroll and idle,
        // findViewHolderForAdapterPosition returns null for an off-screen row, and reading
        // itemView then fails.
        list.scrollToPosition(position);
        idleFor(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void tapRow(RecyclerView list, int position) {
        press(row(list, position));
    }

    static int count(RecyclerView list) {
        // Counts adapter items, including rows that are not bound yet, so it can be polled before
        // anything is laid out.
        return list.getAdapter().getItemCount();
    }

    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Only the activity's own fragment manager is searched. Fragments nested in a fragment
        // need its child manager, which is why feed() takes a FragmentManager.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** The circle tab of a started MainActivity. */
    static TabCircleFragment circleTab(String userId) {
        loginAs(userId);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.rbTabCircle);
        return fragment(main, TabCircleFragment.class);
    }

    /** The feed page of a circle tab or details screen, once loaded. */
    static RecyclerView feed(FragmentManager pages, int rows) {
        // If several feed pages are attached, the loop keeps the last one. If none is, page stays
        // null and the next line throws.
        DynamicBottomListFragment page = null;
        for (Fragment f : pages.getFragments()) {
            page = f instanceof DynamicBottomListFragment ? (DynamicBottomListFragment) f : page;
        }
        RecyclerView list = page.getView().findViewById(R.id.recycler);
        // Waits for an exact count. Callers pass the size of the first page, 10 in these tests.
        await(() -> count(list) == rows);
        return list;
    }

    /**
     * The caller passes the SmartRefreshLayout itself; any other view fails the cast.
     */
    static void loadMore(View refresh) {
        ((SmartRefreshLayout) refresh).autoLoadMore();
        // Two seconds of idling covers the load request and the footer's settling.
        idleFor(2000);
    }

    /** Waits for the app while its clock runs on (animations, delayed steps). */
    static void awaitTime(BooleanSupplier condition) {
        // Each poll first idles 200 ms, so work posted with a delay gets to run before the
        // condition is checked again.
        await(() -> {
            idleFor(200);
            return condition.getAsBoolean();
        });
    }

    @Test
    public void circleTabShowsMyCirclesAndPagesTheirFeed() {
        // User 1 sees two circles, the forum and the join entry, which textOf joins line by line.
        TabCircleFragment tab = circleTab("1");
        RecyclerView feed = feed(tab.getChildFragmentManager(), 10);
        assertEquals("三年级二班\n守未论坛\n加入班级圈\n", textOf(tab.getView().findViewById(R.id.rvMyCircle)));
        ViewPager pages = tab.getView().findViewById(R.id.vpBottomPage);
        assertTrue(textOf(tab.getView().findViewById(R.id.magicBottomIndicator)).contains("家长会"));
        // Turning to the second page must attach a ParentsMeetingListFragment. The pager is set
        // back to the feed page before the feed rows are checked.
        pages.setCurrentItem(1);
        idleFor(500);
        assertTrue(tab.getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof ParentsMeetingListFragment && f.isAdded()));
        pages.setCurrentItem(0);

        // a text row, three photos in a banner, one photo, a video that plays in its row
        assertTrue(textOf(row(feed, 0)).contains("本周五下午三点开家长会，请各位家长准时参加。"));
        // Row 1 is the three-photo banner, so its indicator starts at "1/3".
        assertEquals("1/3", ((TextView) row(feed, 1).findViewById(R.id.rtvItemImageIndicator)).getText().toString());
        // Tapping the single photo attaches an ImageViewerPopupView to the decor, where popup()
        // finds it.
        press(row(feed, 2).findViewById(R.id.ivItemOnlyImage));
        assertNotNull(popup(tab.getActivity(), ImageViewerPopupView.class));
        ViewGroup card = row(feed, 3).findViewById(R.id.cvItemVideoCard);
        // the device can play the video the server keeps
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(TestApp.server.url() + "/upload/seed/choir.mp4"),
                new ShadowMediaPlayer.MediaInfo(30_000, 0));
        card.performClick();
        idleFor(500);
        // Playing in the row puts a VideoView in the card as its first child.
        assertTrue(card.getChildAt(0) instanceof VideoView);
        assertTrue(textOf(row(feed, 3)).contains("合唱比赛排练"));

        // the next page, then past the last post
        View page = (View) feed.getParent();
        loadMore(page);
        // The second page adds two posts, so the total is 10 + 2 = 12.
        await(() -> count(feed) == 12);
        assertTrue(textOf(row(feed, 11)).contains("孩子沉迷手机怎么办？"));
        // Lets the first load-more finish before the second one starts.
        idleFor(2000);
        loadMore(page);
        // Past the last page, the footer shows "No More Data" and the count stays at 12.
        awaitTime(() -> textOf(page).contains("No More Data"));
        assertEquals(12, count(feed));
    }

    @Test
    public void deepLinkOpensTheCircleHome() {
        loginAs("2");
        // Resolving the intent through the package manager checks that the manifest routes this
        // link to CircleHomeActivity before the test starts it.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("swlm://tv.wanst.shouwei/circleHome"));
        assertEquals(CircleHomeActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(link, 0).activityInfo.name);
        CircleHomeActivity home = start(CircleHomeActivity.class, link);
        // User 2 has three circles. The list is awaited until the third one shows, because the
        // first rows may appear before the list is complete.
        await(() -> textOf(home.findViewById(R.id.rvMyCircle)).contains("五年级三班"));
        assertEquals("三年级二班\n四年级一班\n五年级三班\n守未论坛\n加入班级圈\n", textOf(home.findViewById(R.id.rvMyCircle)));
        RecyclerView feed = feed(home.getSupportFragmentManager(), 10);
        assertTrue(textOf(row(feed, 0)).contains("本周五下午三点开家长会"));
    }

    @Test
    public void joinEntryOpensTheApplyPage() {
        TabCircleFragment tab = circleTab("2");
        RecyclerView circles = tab.getView().findViewById(R.id.rvMyCircle);
        // Five rows: three circles, the forum, and the join entry at index 4.
        await(() -> count(circles) == 5);
        tapRow(circles, 4);
        View screen = screen(tab.getActivity());
        // Staff are told to contact the school. Parents go on to an apply page opened in a
        // WebViewActivity with Api.MY_APPLY_WATCH as its url.
        tap(screen, "我是教职工");
        assertNotNull(find(screen, "请联系学校管理员，将您添加到所在班级圈"));
        tap(screen, "我是家长");
        tap(screen, "去申请");
        assertEquals(Api.MY_APPLY_WATCH, follow(WebViewActivity.class).getIntent().getStringExtra("url"));
    }

    /** The details of 三年级二班 as the user opens them from the circle tab. */
    static CircleDetailsActivity details(String userId) {
        TabCircleFragment tab = circleTab(userId);
        RecyclerView circles = tab.getView().findViewById(R.id.rvMyCircle);
        // More than one row means the circles have loaded, so row 0 is a circle and not the join
        // entry.
        await(() -> count(circles) > 1);
        tapRow(circles, 0);
        CircleDetailsActivity details = follow(CircleDetailsActivity.class);
        // The member grid fills in a separate load, so it is awaited before the details are
        // returned.
        await(() -> count(details.findViewById(R.id.nsgvCircleMemberGrid)) > 0);
        return details;
    }

    static CircleMembersActivity members(CircleDetailsActivity details) {
        click(details, R.id.tvCircleMemberNumber);
        CircleMembersActivity members = follow(CircleMembersActivity.class);
        await(() -> count(members.findViewById(R.id.rvNormal)) > 0);
        return members;
    }

    static String text(Activity screen, int id) {
        // Fails with a ClassCastException if the id is not a TextView.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void circleDetailsShowTheCircleAndPageItsMembers() {
        CircleDetailsActivity details = details("1");
        assertEquals("三年级二班", text(details, R.id.tvCircleName));
        assertEquals("张晓", text(details, R.id.tvCircleLeader));
        assertEquals("动态 10", text(details, R.id.tvCircleDynamicCount));
        // 12 members in all. The grid below shows 11 cells: the first page of 10 members plus the
        // add cell.
        assertEquals("成员 12", text(details, R.id.tvCircleMemberCount));
        // User 1 is already a member, so the join button stays hidden.
        assertFalse(details.findViewById(R.id.rtvCircleJoinButton).isShown());
        // the first page of members, then the owner's add cell
        RecyclerView grid = details.findViewById(R.id.nsgvCircleMemberGrid);
        assertEquals(11, count(grid));
        assertEquals("张晓\n圈主\n", textOf(row(grid, 0)));
        assertEquals("王芳\n管理员\n", textOf(row(grid, 1)));
        assertTrue(textOf(screen(details)).contains("动态\n家长会"));
        assertTrue(textOf(row(feed(details.getSupportFragmentManager(), 10), 0)).contains("本周五下午三点开家长会"));

        CircleMembersActivity members = members(details);
        // The first page holds 3 owners and admins plus 7 members, 10 in all. The next page adds 2
        // more members, making 9 and the 12 shown above.
        assertEquals("圈主、管理员(3)", text(members, R.id.tvMembers));
        assertEquals("圈子成员(7)", text(members, R.id.tvNormal));
        loadMore(members.findViewById(R.id.srl));
        await(() -> "圈子成员(9)".equals(text(members, R.id.tvNormal)));
        assertTrue(textOf(members.findViewById(R.id.rvNormal)).contains("冯磊"));

        // The search filters both lists: "冯" leaves one member and no owner or admin, and a name
        // with no match shows the "暂无数据" toast.
        type(members, R.id.etSearch, "冯");
        await(() -> "圈子成员(1)".equals(text(members, R.id.tvNormal)));
        assertEquals("圈主、管理员(0)", text(members, R.id.tvMembers));
        type(members, R.id.etSearch, "无此人");
        awaitToast("暂无数据");
    }

    static String role(String circleId, String uid) {
        // Returns null when the user has no membership row in the circle. In these tests role "1"
        // is the owner, "2" an admin and "3" a plain member.
        JsonObject member = store().first("circleMembers", m -> circleId.equals(Store.str(m, "circleId"))
                && uid.equals(Store.str(m, "uid")));
        return member == null ? null : Store.str(member, "role");
    }

    /** Picks the manage action from the sheet. */
    static void manage(CircleMembersActivity members, String action) {
        tap(members.titleBar, "管理");
        tap(sheet(), action);
        // Picking an action switches the title bar into selection mode, with "完成" to confirm.
        assertNotNull(find(members.titleBar, "完成"));
    }

    @Test
    public void ownerRemovesSetsAdminsAndTransfers() {
        CircleDetailsActivity details = details("1");
        CircleMembersActivity members = members(details);
        RecyclerView managers = members.findViewById(R.id.rvMembers);
        RecyclerView normal = members.findViewById(R.id.rvNormal);

        manage(members, "移除圈子");
        assertTrue(members.findViewById(R.id.llCheckAll).isShown());
        // Member row 1 is 陈静 (uid 33). Removing her deletes her membership row and drops her from
        // the list.
        row(normal, 1).performClick();
        tap(members.titleBar, "完成");
        await(() -> role("cir101", "33") == null && !textOf(normal).contains("陈静"));

        manage(members, "设置管理员");
        // Making member row 0 (李明, uid 2) an admin raises the owner-and-admin count from 3 to 4.
        row(normal, 0).performClick();
        tap(members.titleBar, "完成");
        await(() -> "圈主、管理员(4)".equals(text(members, R.id.tvMembers)));
        assertEquals("2", role("cir101", "2"));
        assertTrue(textOf(managers).contains("李明\n管理员"));

        manage(members, "圈主转让");
        // Manager row 1 is 王芳 (uid 31). After the transfer she has role "1" and user 1 drops to
        // "3".
        row(managers, 1).performClick();
        tap(members.titleBar, "完成");
        await(() -> "王芳".equals(text(details, R.id.tvCircleLeader)));
        assertEquals("1", role("cir101", "31"));
        assertEquals("3", role("cir101", "1"));
        // no longer the owner: the add cell is gone
        await(() -> count(details.findViewById(R.id.nsgvCircleMemberGrid)) == 10);
    }

    @Test
    public void onlyOwnersAndAdminsManageAndTheServerGuardsAdmins() {
        // User 2 is a plain member, so no manage button is offered.
        CircleMembersActivity members = members(details("2"));
        assertNull(find(members.titleBar, "管理"));

        CircleMembersActivity admin = members(details("31"));
        tap(admin.titleBar, "管理");
        // An admin's sheet offers removal but not the owner transfer.
        assertNull(find(sheet(), "圈主转让"));
        tap(sheet(), "移除圈子");
        // Manager row 2 is the admin with uid 32. The server rejects the removal with a toast, and
        // the stored role stays "2".
        row(admin.findViewById(R.id.rvMembers), 2).performClick();
        tap(admin.titleBar, "完成");
        awaitToast("无权移除圈主或管理员");
        assertEquals("2", role("cir101", "32"));
    }
}
