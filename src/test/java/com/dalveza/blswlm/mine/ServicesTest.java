/*
 * Tests points, feedback, the about screen and the update check, each starting from the mine tab
 * or from the screen itself, against the test server's store. record inserts points history rows
 * for user 1, so the points and calendar screens have data at known dates. The feedback test picks
 * photos through pick and compares the uploaded bytes. The about tests read the version rows the
 * store holds, and noNewerVersion deletes the newer one first.
 */
package com.dalveza.blswlm.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belratro.common.Api;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.TestApp;
import com.dalveza.blswlm.ui.activity.home.MainActivity;
import com.dalveza.blswlm.ui.activity.live.LiveStartActivity;
import com.dalveza.blswlm.ui.activity.mine.AboutUsActivity;
import com.dalveza.blswlm.ui.activity.mine.CheckCalendarActivity;
import com.dalveza.blswlm.ui.activity.mine.FeedBackActivity;
import com.dalveza.blswlm.ui.activity.mine.IntegralHomeActivity;
import com.dalveza.blswlm.ui.activity.mine.PolicyActivity;
import com.google.gson.JsonObject;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** Points, feedback, about and update. */
public class ServicesTest extends MineTestCase {

    /**
     * Adds one points record for user 1. desc is the shown title, getIntegral holds signed points
     * (negative for a redemption) and createDate holds the time as yyyy-MM-dd HH:mm:ss, so ten
     * o'clock gives a time part of 10:00:00.
     */
    private static void record(String taskId, String desc, int points, LocalDateTime when) {
        JsonObject r = new JsonObject();
        r.addProperty("userId", "1");
        r.addProperty("taskId", taskId);
        r.addProperty("desc", desc);
        r.addProperty("getIntegral", points);
        r.addProperty("createDate", when.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        store().insert("integralRecords", r);
    }

    @Test
    public void pointsShowTasksBalanceAndTheDaysInTheCalendar() {
        // One sign-in worth 5 is recorded today and one redemption of 20 on the first of last
        // month, so the two always fall in the current and the previous calendar month.
        record("it1", "每日签到", 5, LocalDateTime.now().withSecond(0));
        LocalDate firstOfLastMonth = LocalDate.now().minusMonths(1).withDayOfMonth(1);
        record("", "兑换礼品", -20, firstOfLastMonth.atTime(10, 0));
        MainActivity main = openMineTab("1");
        mineTab(main).getView().findViewById(R.id.tvUserIntegral).performClick();
        IntegralHomeActivity home = follow(IntegralHomeActivity.class);
        RecyclerView tasks = home.findViewById(R.id.recycler);
        // The balance of 62 is the 77 the tab shows for this user with no added records, plus 5
        // minus 20. Today's 5 counts toward today's figure and the older redemption does not.
        await(() -> textOf(tasks).contains("每日签到") && "62".equals(textOf(home.findViewById(R.id.tvTotalPoints)).trim()));
        assertEquals("5", textOf(home.findViewById(R.id.tvTodayoints)).trim());
        assertTrue(textOf(tasks).contains("每日签到\n+5\n每天签到一次\n已完成 1 / 1"));
        // The task list holds two tasks, with the sign-in task shown as done once out of once.
        assertEquals(2, tasks.getAdapter().getItemCount());

        clickText(home, "签到日历");
        CheckCalendarActivity calendar = follow(CheckCalendarActivity.class);
        View list = calendar.findViewById(R.id.recyclerView);
        await(() -> textOf(list).contains("每日签到"));
        // The current month lists the sign-in with 5 gained and nothing redeemed that day.
        assertTrue(textOf(list).contains("5分\n当日获得\n0分\n当日兑换"));
        assertTrue(textOf(list).contains("+5"));

        // The left arrow goes back one month: the title shows that month's year and month, the day
        // shows 20 redeemed, and this month's sign-in is gone.
        click(calendar, R.id.ivLeft);
        await(() -> textOf(list).contains("兑换礼品"));
        assertEquals(firstOfLastMonth.getYear() + "年" + firstOfLastMonth.getMonthValue() + "月",
                textOf(calendar.findViewById(R.id.tvDate)).trim());
        assertTrue(textOf(list).contains("0分\n当日获得\n20分\n当日兑换"));
        assertTrue(textOf(list).contains("-20"));
        assertFalse(textOf(list).contains("每日签到"));
    }

    @Test
    public void feedbackUploadsThePhotosAndStoresThePhonesDetails() throws Exception {
        MainActivity main = openMineTab("2");
        clickText(mineTab(main).getView(), "问题反馈");
        FeedBackActivity feedback = follow(FeedBackActivity.class);
        clickText(feedback, "提交");
        assertEquals("请输入反馈内容！", ShadowToast.getTextOfLatestToast());
        // Builds 151 copies of one character, one more than the 150-character limit the toast
        // names.
        type(feedback, R.id.etContent, new String(new char[151]).replace('\0', '字'));
        clickText(feedback, "提交");
        assertEquals("输入内容不能多于150个字，当前151个", ShadowToast.getTextOfLatestToast());

        type(feedback, R.id.etContent, "直播时声音断断续续");
        // The image slot opens a chooser dialog. Its image option starts the picker with request
        // code 120, which is answered with two photos.
        click(feedback, R.id.ivItemImage);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "图片");
        File first = photo("a.jpg", "");
        File second = photo("b.jpg", "");
        pick(feedback, 120, first, second);
        clickText(feedback, "提交");
        awaitToast("提交成功");
        assertTrue(feedback.isFinishing());
        // The stored feedback keeps the text, the 2.0.1 version string, a system name containing
        // Android OS and the two upload URLs in pick order; the second URL must hold b.jpg's
        // bytes.
        JsonObject stored = store().first("feedbacks", f -> "2".equals(Store.str(f, "userId")));
        assertEquals("直播时声音断断续续", Store.str(stored, "contents"));
        assertEquals("2.0.1", Store.str(stored, "phoneSystemVersion"));
        assertTrue(Store.str(stored, "phoneSystemName").contains("Android OS"));
        assertEquals(2, stored.getAsJsonArray("img").size());
        String url = stored.getAsJsonArray("img").get(1).getAsString();
        assertTrue(java.util.Arrays.equals(Files.readAllBytes(second.toPath()),
                store().files.get(URI.create(url).getPath().substring(1))));
    }

    @Test
    public void aboutOffersTheNewerVersionAndOpensALiveRoom() {
        MainActivity main = openMineTab("2");
        mineTab(main).getView().findViewById(R.id.rtvAboutMe).performClick();
        AboutUsActivity about = follow(AboutUsActivity.class);
        // The installed version is 2.0.1, and the store's newer 2.1.0 row is shown once the check
        // returns.
        assertEquals("V2.0.1", textOf(about.findViewById(R.id.tvVersion)).trim());
        await(() -> about.findViewById(R.id.rtvNewVersion).isShown());
        assertEquals("2.1.0", ((TextView) about.findViewById(R.id.rtvNewVersion)).getText().toString());
        assertEquals("检测到新版本", ((TextView) about.findViewById(R.id.tvVersionTitle)).getText().toString());

        click(about, R.id.tvIntro);
        // The intro opens a web page with Api.ABOUT_US in its url extra, and the user agreement
        // opens PolicyActivity with that title in its name extra.
        assertEquals(Api.ABOUT_US, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getStringExtra("url"));
        click(about, R.id.tvUerScheme);
        assertEquals("用户协议", follow(PolicyActivity.class).getIntent().getStringExtra("name"));

        click(about, R.id.clCheckVersion);
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        // Accepting the upgrade opens the download link through a view intent built from the test
        // server's base URL and the versioned file name.
        assertEquals("是否升级到2.1.0版本？", shadowOf(offer).getTitle().toString());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(0);
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(TestApp.server.url() + "/download/shouwei-2.1.0.apk", download.getDataString());

        // Tapping the app name shows a confirmation, and accepting it opens LiveStartActivity for
        // a fixed course id.
        click(about, R.id.tvAppName);
        idleFor(500);
        clickText(about, "确定");
        assertEquals("635b381f1a880b585b68411f", follow(LiveStartActivity.class).getIntent().getStringExtra("courseId"));
    }

    @Test
    public void noNewerVersion() {
        // With the 2.1.0 row removed, the check finds nothing newer: it toasts, keeps the new
        // version label hidden and shows no dialog.
        store().delete("appVersions", v -> "2.1.0".equals(Store.str(v, "versioName")));
        loginAs("2");
        AboutUsActivity about = start(AboutUsActivity.class);
        click(about, R.id.clCheckVersion);
        awaitToast("没有新版本");
        assertFalse(about.findViewById(R.id.rtvNewVersion).isShown());
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
    }
}
