/*
 * Robolectric tests of posting to circles, liking, commenting and replying, deleting posts, and
 * the school circle, built on CircleTest's view helpers. Each test acts through the screens and
 * then checks what the test server stored. Posts are read from circlePosts, comments from
 * circleComments, and uploaded bytes from store().files. pick() answers the media picker's request
 * itself, writing small files into the cache directory and handing them back as the picker's
 * result. Each file's bytes are its own name, so an upload can be traced back to the file that was
 * picked.
 */
package com.dalveza.blswlm.circle;

import static com.dalveza.blswlm.circle.CircleTest.awaitTime;
import static com.dalveza.blswlm.circle.CircleTest.circleTab;
import static com.dalveza.blswlm.circle.CircleTest.count;
import static com.dalveza.blswlm.circle.CircleTest.feed;
import static com.dalveza.blswlm.circle.CircleTest.find;
import static com.dalveza.blswlm.circle.CircleTest.popup;
import static com.dalveza.blswlm.circle.CircleTest.press;
import static com.dalveza.blswlm.circle.CircleTest.row;
import static com.dalveza.blswlm.circle.CircleTest.screen;
import static com.dalveza.blswlm.circle.CircleTest.sheet;
import static com.dalveza.blswlm.circle.CircleTest.tap;
import static com.dalveza.blswlm.circle.CircleTest.tapRow;
import static com.dalveza.blswlm.circle.CircleTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalveza.blswlm.AppTestCase;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.TestApp;
import com.dalveza.blswlm.dialog.ReplyCommentPopup;
import com.dalveza.blswlm.ui.activity.circle.CircleDetailsActivity;
import com.dalveza.blswlm.ui.activity.circle.DynamicSendActivity;
import com.dalveza.blswlm.ui.activity.circle.SchoolCircleDetailsActivity;
import com.dalveza.blswlm.ui.activity.circle.SchoolCircleHomeActivity;
import com.dalveza.blswlm.ui.activity.dynamic.DynamicDetailsActivity;
import com.dalveza.blswlm.ui.activity.web.WebViewActivity;
import com.dalveza.blswlm.ui.fragment.tab.TabCircleFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** Posting, commenting and liking, deleting and the school circle. */
@Config(qualifiers = "w400dp-h2000dp")
public class DynamicTest extends AppTestCase {

    static JsonObject post(String id) {
        // Returns null once the post is deleted.
        return store().first("circlePosts", p -> id.equals(Store.str(p, "id")));
    }

    static JsonObject newestPost() {
        JsonArray posts = store().table("circlePosts");
        // The last row is where posts created in these tests are found. On an empty table, get(-1)
        // throws.
        return posts.get(posts.size() - 1).getAsJsonObject();
    }

    /** Picks files with the add cell, as PictureSelector hands them back. */
    static void pick(DynamicSendActivity send, String kind, String mimeType, String... names) throws Exception {
        // the picker's own double-tap guard, whose clock starts again with each test
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        // Reflection on a private static field. Setting it to -1000 lets the next press count as a
        // fresh tap, not a repeat.
        last.setAccessible(true);
        last.set(null, -1000L);
        ViewGroup grid = send.findViewById(R.id.nsgvImageGrid);
        // The last cell of the grid is the add cell, and its image takes the press.
        press(grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.ivItemImage));
        // The sheet offers the media kinds, such as "图片" or "视频".
        tap(sheet(), kind);
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (String name : names) {
            File file = new File(send.getCacheDir(), name);
            // Writing the name as the file's content lets served() check the upload: it returns
            // the name only if this exact file arrived.
            Files.write(file.toPath(), name.getBytes());
            picked.add(LocalMedia.generateLocalMedia(file.getPath(), mimeType));
        }
        // the picker is the screen started for result 120
        ShadowActivity.IntentForResult picker;
        do {
            // Other screens started for result are skipped. If none with code 120 is left,
            // getNextStartedActivityForResult returns null and reading requestCode throws.
            picker = shadowOf(send).getNextStartedActivityForResult();
        } while (picker.requestCode != 120);
        // The picked files travel under PictureConfig.EXTRA_RESULT_SELECTION, the key the picker
        // uses for its selection.
        shadowOf(send).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        idleFor(100);
    }

    /** The uploaded file behind a photo url, as the file store serves it. */
    static String served(String url) {
        // Removes the server url and the slash after it to get the store key. For example, the
        // server url plus "/upload/a.jpg" becomes "upload/a.jpg". The bytes are decoded with the
        // platform charset.
        return new String(store().files.get(url.substring(TestApp.server.url().length() + 1)));
    }

    @Test
    public void postPhotosToAChosenCircleThenTheyHeadTheFeed() throws Exception {
        TabCircleFragment tab = circleTab("2");
        RecyclerView feed = feed(tab.getChildFragmentManager(), 10);
        click(tab.getActivity(), R.id.ivTitleSend);
        idleFor(500);
        tap(screen(tab.getActivity()), "发动态");
        DynamicSendActivity send = follow(DynamicSendActivity.class);
        type(send, R.id.etDynamicTextContent, "开学第一天");
        click(send, R.id.clBottomCircle);
        // The circle list appears after a delay, so awaitTime keeps the clock running until
        // "四年级一班" shows.
        awaitTime(() -> find(screen(send), "四年级一班") != null);
        // a circle still waiting for approval is not offered
        assertNull(find(screen(send), "五年级三班"));
        tap(screen(send), "三年级二班");
        assertEquals("三年级二班", text(send, R.id.tvChooseCircle));
        pick(send, "图片", "image/jpeg", "a.jpg", "b.jpg");
        // Three cells: the two picked photos plus the add cell, which stays last.
        assertEquals(3, ((ViewGroup) send.findViewById(R.id.nsgvImageGrid)).getChildCount());

        tap(send.titleBar, "发布");
        awaitToast("发布成功");
        assertTrue(send.isFinishing());
        JsonObject post = newestPost();
        assertEquals("开学第一天", Store.str(post, "text"));
        // Type 1 marks a photo post. The video post further down is stored as type 2.
        assertEquals(1, post.get("type").getAsInt());
        // Picking "三年级二班" sends its id, cir101.
        assertEquals("[\"cir101\"]", post.get("circleIdList").toString());
        assertEquals("a.jpg", served(post.getAsJsonArray("photos").get(0).getAsString()));
        assertEquals("b.jpg", served(post.getAsJsonArray("photos").get(1).getAsString()));

        ((SmartRefreshLayout) tab.getView().findViewById(R.id.refreshLayout)).autoRefresh();
        // After a refresh, the new post heads the feed with "刚刚" as its time and an indicator
        // starting at "1/2" for its two photos.
        awaitTime(() -> textOf(row(feed, 0)).contains("开学第一天"));
        assertTrue(textOf(row(feed, 0)).contains("刚刚"));
        assertEquals("1/2", shown(row(feed, 0), R.id.rtvItemImageIndicator));
    }

    static String shown(View row, int id) {
        // Trimmed, because counters may carry padding around the number.
        return textOf(row.findViewById(id)).trim();
    }

    @Test
    public void postRules() {
        loginAs("1");
        DynamicSendActivity send = start(DynamicSendActivity.class);
        tap(send.titleBar, "发布");
        // No text and whitespace-only text are turned down with the same toast. Text without a
        // chosen circle gets "请选择圈子".
        assertEquals("说点什么吧！", ShadowToast.getTextOfLatestToast());
        type(send, R.id.etDynamicTextContent, "  ");
        tap(send.titleBar, "发布");
        assertEquals("说点什么吧！", ShadowToast.getTextOfLatestToast());
        type(send, R.id.etDynamicTextContent, "通知");
        tap(send.titleBar, "发布");
        assertEquals("请选择圈子", ShadowToast.getTextOfLatestToast());

        // a circle given by the school circle the user is not in: the server refuses
        int before = store().table("circlePosts").size();
        // A circleId passed in the intent counts as the chosen circle, even with an empty name.
        // The server refuses the post, the screen stays open, and the post count is unchanged.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicSendActivity.class)
                .putExtra("circleId", "cir102").putExtra("circleName", "");
        DynamicSendActivity other = start(DynamicSendActivity.class, intent);
        type(other, R.id.etDynamicTextContent, "通知");
        tap(other.titleBar, "发布");
        awaitToast("您还不是该圈子的成员");
        assertFalse(other.isFinishing());
        assertEquals(before, store().table("circlePosts").size());
    }

    static List<String> likes(String table, String id) {
        List<String> uids = new ArrayList<>();
        // Uids in stored order. Throws a NullPointerException if no row has that id.
        store().first(table, r -> id.equals(Store.str(r, "id"))).getAsJsonArray("likes").forEach(e -> uids.add(e.getAsString()));
        return uids;
    }

    /** Writes in the comment popup just opened and sends it. */
    static void comment(Activity activity, String text) {
        type(activity, R.id.etComment, text);
        // The comment popup sits over the decor, so its send button is searched from the whole
        // screen.
        tap(screen(activity), "发送");
    }

    @Test
    public void likeCommentAndReplyChangeTheCounts() {
        TabCircleFragment tab = circleTab("1");
        RecyclerView feed = feed(tab.getChildFragmentManager(), 10);
        // a like right in the feed
        tap(row(feed, 2), "点赞");
        // Row 2 is msg103. User 1's like shows as 1, and the stored likes are just ["1"].
        awaitTime(() -> "1".equals(shown(row(feed, 2), R.id.rtvItemZan)));
        assertEquals(List.of("1"), likes("circlePosts", "msg103"));

        tapRow(feed, 1);
        DynamicDetailsActivity details = follow(DynamicDetailsActivity.class);
        RecyclerView comments = details.findViewById(R.id.recycler);
        await(() -> count(comments) == 2);
        // Row 1 is msg102, with 2 likes and 2 comments when it opens.
        assertEquals("点赞  2", text(details, R.id.tvZanCount));
        assertEquals("评论  2", text(details, R.id.tvAppraiseCount));
        assertTrue(textOf(row(comments, 0)).contains("孩子们很棒"));
        // The second comment shows its text, a time line made of digits, dashes, colons and
        // spaces, and then its reply count.
        assertTrue(textOf(row(comments, 1)).matches("(?s).*照片拍得真好\n[-0-9: ]+\n共2条回复.*"));

        press(details.findViewById(R.id.ivMeZan));
        // User 1 had already liked msg102, so pressing again removes the like: the count goes from
        // 2 to 1 and only uid 31 remains. The feed row shows the same 1.
        awaitTime(() -> "点赞  1".equals(text(details, R.id.tvZanCount)));
        assertEquals(List.of("31"), likes("circlePosts", "msg102"));
        assertEquals("1", shown(row(feed, 1), R.id.rtvItemZan));

        press(details.findViewById(R.id.clBottomInputPanel));
        comment(details, "加油");
        // The new comment goes on top. That makes 3 comments, and moves the one with two replies
        // from row 1 to row 2.
        awaitTime(() -> count(comments) == 3 && textOf(row(comments, 0)).contains("加油"));
        assertEquals("评论  3", text(details, R.id.tvAppraiseCount));
        assertEquals("3", shown(row(feed, 1), R.id.rtvItemAppraise));

        // the replies under a comment: like it, answer it
        tapRow(comments, 2);
        ReplyCommentPopup replies = popup(details, ReplyCommentPopup.class);
        RecyclerView list = replies.findViewById(R.id.recycler);
        awaitTime(() -> count(list) == 2);
        assertTrue(textOf(replies).contains("共2条回复"));
        assertTrue(textOf(row(list, 0)).contains("不客气"));
        // The first like button in the popup belongs to cmt101. Pressing it appends uid 1 after 2,
        // so the count becomes 2.
        press(replies.findViewById(R.id.rtvItemZan));
        awaitTime(() -> "2".equals(shown(replies, R.id.rtvItemZan)));
        assertEquals(List.of("2", "1"), likes("circleComments", "cmt101"));
        press(replies.findViewById(R.id.clBottomInputPanel));
        comment(details, "同意");
        // The reply lists first and raises the count to 3. It is stored with parentId cmt101.
        awaitTime(() -> textOf(replies).contains("共3条回复") && textOf(row(list, 0)).contains("同意"));
        assertEquals("cmt101", Store.str(store().first("circleComments", c -> "同意".equals(Store.str(c, "text"))), "parentId"));
    }

    @Test
    public void blankIdsAndAGonePost() {
        loginAs("1");
        // closed at once, as the system ends an activity finished in onCreate
        ActivityController<CircleDetailsActivity> circle = Robolectric.buildActivity(CircleDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CircleDetailsActivity.class).putExtra("circleId", "")).create();
        assertEquals("参数异常", ShadowToast.getTextOfLatestToast());
        assertTrue(circle.get().isFinishing());
        circle.destroy();
        ActivityController<DynamicDetailsActivity> blank = Robolectric.buildActivity(DynamicDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DynamicDetailsActivity.class).putExtra("dynamicId", " ")).create();
        assertEquals("参数异常", ShadowToast.getTextOfLatestToast());
        assertTrue(blank.get().isFinishing());
        blank.destroy();

        DynamicDetailsActivity gone = start(DynamicDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DynamicDetailsActivity.class).putExtra("dynamicId", "msg999"));
        // An unknown id, msg999, shows the not-found text and hides the input panel.
        await(() -> textOf(screen(gone)).contains("动态不存在或已删除"));
        assertFalse(gone.findViewById(R.id.clBottomInputPanel).isShown());

        // an empty comment is not sent
        DynamicDetailsActivity details = start(DynamicDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DynamicDetailsActivity.class).putExtra("dynamicId", "msg101"));
        await(() -> details.findViewById(R.id.clBottomInputPanel).isShown());
        int before = store().table("circleComments").size();
        press(details.findViewById(R.id.clBottomInputPanel));
        tap(screen(details), "发送");
        // Sending with nothing typed shows "说点什么吧！", read from the toast's view, and stores no
        // comment.
        assertEquals("说点什么吧！", textOf(ShadowToast.getLatestToast().getView()).trim());
        assertEquals(before, store().table("circleComments").size());
    }

    @Test
    public void deleteMyPostFromTheFeed() {
        TabCircleFragment tab = circleTab("1");
        RecyclerView feed = feed(tab.getChildFragmentManager(), 10);
        // only my own posts offer the delete
        assertFalse(row(feed, 1).findViewById(R.id.ivItemDelete).isShown());
        assertTrue(textOf(row(feed, 9)).contains("期中考试成绩已发放"));
        tap(row(feed, 0), "删除");
        tap(screen(tab.getActivity()), "确定");
        awaitToast("删除成功");
        assertNull(post("msg101"));
        // Deleting msg101 takes the feed from 10 rows to 9, and the next post moves to the top.
        assertEquals(9, count(feed));
        assertTrue(textOf(row(feed, 0)).contains("运动会上孩子们都很努力！"));
        // then another one lower down, its row bound before the first went
        tap(row(feed, 8), "删除");
        tap(screen(tab.getActivity()), "确定");
        await(() -> count(feed) == 8);
        assertNull(post("msg110"));
        assertFalse(textOf(row(feed, 7)).contains("期中考试成绩已发放"));
    }

    static String opened() {
        // Returns the url extra of the next WebViewActivity started.
        return follow(WebViewActivity.class).getIntent().getStringExtra("url");
    }

    @Test
    public void schoolCircleShowsMyChildrenAndTheForumAndTakesAVideo() throws Exception {
        SchoolCircleHomeActivity home = openModule(openMain("2"), "校园圈", SchoolCircleHomeActivity.class);
        RecyclerView kids = home.findViewById(R.id.rvUnderAgeList);
        RecyclerView feed = home.findViewById(R.id.recycler);
        // User 2 has two children listed and two forum posts. Not being a forum admin, user 2 sees
        // no manage button.
        await(() -> count(kids) == 2 && count(feed) == 2);
        assertFalse(home.findViewById(R.id.rtvManageCircle).isShown());
        assertTrue(textOf(row(kids, 0)).contains("李小明\n第一实验小学2021级三年级二班\n进入班级圈"));
        tap(row(kids, 0), "进入班级圈");
        // Entering a child's class circle opens a web page with that child's minorId. The child
        // still missing details opens the code page instead.
        assertTrue(opened().endsWith("/pages/school_circle/school_circle?minorId=minor101"));
        tap(row(kids, 1), "去完善");
        assertTrue(opened().endsWith("/pages/tab/code"));
        // the forum: the delete only on my own post
        assertFalse(row(feed, 0).findViewById(R.id.ivItemDelete).isShown());
        // Only row 1, user 2's own post, offers delete.
        assertTrue(row(feed, 1).findViewById(R.id.ivItemDelete).isShown());

        tap(home.titleBar, "发动态");
        DynamicSendActivity send = follow(DynamicSendActivity.class);
        // Posting from the school circle selects the forum as the circle ahead of time.
        assertEquals("守未论坛", text(send, R.id.tvChooseCircle));
        type(send, R.id.etDynamicTextContent, "运动会视频");
        pick(send, "视频", "video/mp4", "race.mp4");
        tap(send.titleBar, "发布");
        awaitToast("发布成功");
        JsonObject post = newestPost();
        // The video post is stored as type 2. Its file is the first entry of photos, and the
        // forum's id is its only circle.
        assertEquals(2, post.get("type").getAsInt());
        assertEquals("race.mp4", served(post.getAsJsonArray("photos").get(0).getAsString()));
        assertEquals("[\"5f601c2285201d02089eba68\"]", post.get("circleIdList").toString());
        // the school circle reloads: the video heads its list
        awaitTime(() -> count(feed) == 3 && textOf(row(feed, 0)).contains("运动会视频"));
        assertNotNull(row(feed, 0).findViewById(R.id.cvItemVideoCard));
    }

    @Test
    public void schoolCircleAdminsManageAndTheServerGuardsDeletes() {
        SchoolCircleHomeActivity home = openModule(openMain("1"), "校园圈", SchoolCircleHomeActivity.class);
        RecyclerView feed = home.findViewById(R.id.recycler);
        await(() -> count(feed) == 2 && home.findViewById(R.id.rtvManageCircle).isShown());
        // User 1 has no children listed but is a forum admin. The manage button shows and opens
        // the teacher management page.
        assertEquals(0, count(home.findViewById(R.id.rvUnderAgeList)));
        // an admin of the forum may delete others' posts
        assertTrue(row(feed, 0).findViewById(R.id.ivItemDelete).isShown());
        tap(screen(home), "管理圈子");
        assertTrue(opened().endsWith("/pages/school_circle/teacher_manage"));

        // a school circle a page opens (native.openSchoolCircle): not a member here, the server refuses
        SchoolCircleDetailsActivity circle = start(SchoolCircleDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SchoolCircleDetailsActivity.class).putExtra("circleId", "cir102"));
        RecyclerView list = circle.findViewById(R.id.recycler);
        await(() -> count(list) == 2);
        assertTrue(textOf(circle.titleBar).contains("四年级一班"));
        tap(row(list, 0), "删除");
        tap(screen(circle), "确定");
        awaitToast("无权删除该动态");
        assertNotNull(post("msg113"));
    }
}
