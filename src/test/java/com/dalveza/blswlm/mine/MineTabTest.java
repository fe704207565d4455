/*
 * Drives the mine tab of MainActivity under Robolectric against the test server's store. Each test
 * logs in as a stored user through openMineTab, taps shown texts with clickText and answers the
 * permission prompt with answerPermissions. It waits with await or idleFor, then checks the
 * started intents, the latest toast and the rows the server wrote. The profile test edits the user
 * row before the screen opens, so what the tab shows must have come through the server. The call
 * and scan tests follow each prompt in turn: explanation dialog, permission answer, confirmation,
 * and the screen or toast that ends it.
 */
package com.dalveza.blswlm.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.belratro.common.utils.MmkvLoginScopeUtil;
import com.google.gson.JsonObject;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.belratro.common.entity.UserInfo;
import com.dalveza.blswlm.event.AuthSuccessEvent;
import com.dalveza.blswlm.ui.activity.home.MainActivity;
import com.dalveza.blswlm.ui.activity.mine.ParentsMeetingHomeActivity;
import com.dalveza.blswlm.ui.activity.mine.SettingActivity;
import com.huawei.hms.hmsscankit.ScanKitActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** The mine tab, calling customer service and the scan button. */
public class MineTabTest extends MineTestCase {

    @Test
    public void mineTabShowsTheServersProfilePointsAndStaffEntry() {
        // The stored row changes before login, so the name the tab shows and the one
        // MmkvLoginScopeUtil caches both come from the server's answer.
        store().first("users", u -> "1".equals(Store.str(u, "id"))).addProperty("realname", "张晓晓");
        MainActivity main = openMineTab("1");
        View tab = mineTab(main).getView();
        // The points and the staff entry appear only after the tab's requests return, so the test
        // polls for both before reading the header.
        await(() -> textOf(tab).contains("77积分") && textOf(tab).contains("民政探访"));
        assertTrue(textOf(tab).contains("张晓晓\n2024-03-01入驻"));
        assertEquals("张晓晓", MmkvLoginScopeUtil.getUserInfo().getRealname());

        // Changing the cached user and posting AuthSuccessEvent is enough for the header to
        // redraw, since the check right after the post does not wait.
        UserInfo info = MmkvLoginScopeUtil.getUserInfo();
        info.setRealname("晓");
        MmkvLoginScopeUtil.setUserInfo(info);
        EventBus.getDefault().post(new AuthSuccessEvent());
        assertTrue(textOf(tab).contains("晓\n2024-03-01入驻"));

        // The next taps each open a page: the first two pass a web page in the "url" extra,
        // identified by how its path ends, and the third names a native screen.
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        clickText(tab, "通讯录");
        assertTrue(app.peekNextStartedActivity().getStringExtra("url").endsWith("/pages/book/book"));
        clickText(tab, "民政探访");
        assertTrue(app.peekNextStartedActivity().getStringExtra("url").endsWith("/pages/work/home"));
        clickText(tab, "家长会");
        assertEquals(ParentsMeetingHomeActivity.class.getName(), app.peekNextStartedActivity().getComponent().getClassName());
        clickText(tab, "系统设置");
        // The settings entry must open SettingActivity, which follow checks.
        follow(SettingActivity.class);
    }

    @Test
    public void callingCustomerServiceAsksForThePermissionThenConfirms() {
        MainActivity main = openMineTab("2");
        View tab = mineTab(main).getView();
        // User 2 has no staff entry, unlike user 1 in the first test.
        assertFalse(textOf(tab).contains("民政探访"));
        clickText(tab, "在线客服");
        // Only after the call permission is granted does the confirmation with the service number
        // appear, once the delay has run.
        answerPermissions(main, true);
        idleFor(500);
        assertNotNull(findText(main.getWindow().getDecorView(), "确定要呼叫电话\n12345678901"));
        clickText(main, "确定");
        // getNextStartedActivity consumes the intent, and its tel: data must carry the same number
        // the dialog showed.
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:12345678901", call.getDataString());
    }

    @Test
    public void scanAsksForTheCameraThenConfirmsTheScannedWebLogin() {
        MainActivity main = openMineTab("2");
        // The scan button first shows an explanation dialog. Its authorise button leads to the
        // camera permission, and only a grant starts the scanner for a result with request code
        // 100.
        clickText(mineTab(main).getView(), "扫一扫");
        idleFor(500);
        clickText(main, "去授权");
        idleFor(500);
        answerPermissions(main, true);
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ScanKitActivity.class.getName(), scan.intent.getComponent().getClassName());
        assertEquals(100, scan.requestCode);

        // A pending web login row keyed by websocketUserId stands for the waiting browser. The
        // scan result carries the same value, and after the confirmation the server writes the
        // scanning user's id, "2", into that row.
        JsonObject pending = new JsonObject();
        pending.addProperty("websocketUserId", "ws-77");
        store().table("webLogins").add(pending);
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra(ScanUtil.RESULT, new HmsScan("ws-77")));
        idleFor(500);
        clickText(main, "确定");
        awaitToast("登录成功");
        assertEquals("2", Store.str(pending, "userId"));
    }

    @Test
    public void callAndScanRules() {
        MainActivity main = openMineTab("2");
        View tab = mineTab(main).getView();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // With the rationale flag on, a refused call permission only toasts the failure.
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE, true);
        clickText(tab, "在线客服");
        answerPermissions(main, false);
        assertEquals("获取拨号权限失败", ShadowToast.getTextOfLatestToast());
        // With the rationale flag off, the refusal counts as final: the toast asks for the phone
        // permission and the application details page in system settings opens.
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE, false);
        clickText(tab, "在线客服");
        answerPermissions(main, false);
        assertEquals("请授予电话权限", ShadowToast.getTextOfLatestToast());
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, app.peekNextStartedActivity().getAction());
        // Granting and then cancelling the confirmation toasts the cancel, and the latest started
        // intent is still the permission request, so no call was placed.
        clickText(tab, "在线客服");
        answerPermissions(main, true);
        idleFor(500);
        clickText(main, "取消");
        assertEquals("已取消", ShadowToast.getTextOfLatestToast());
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", app.peekNextStartedActivity().getAction());

        // the scan: the explanation closed asks nothing; the camera refused; a scan cancelled
        Intent last = app.peekNextStartedActivity();
        // Closing the explanation dialog with cancel requests nothing: the latest started intent
        // is still the one saved just before.
        clickText(tab, "扫一扫");
        idleFor(500);
        clickText(main, "取消");
        idleFor(500);
        assertSame(last, app.peekNextStartedActivity());
        clickText(tab, "扫一扫");
        idleFor(500);
        clickText(main, "去授权");
        idleFor(500);
        // A refused camera toasts, and the permission request stays the latest start, so the
        // scanner never opened.
        answerPermissions(main, false);
        assertEquals("获取相机权限失败， 请授予！", ShadowToast.getTextOfLatestToast());
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", app.peekNextStartedActivity().getAction());
        clickText(tab, "扫一扫");
        idleFor(500);
        clickText(main, "去授权");
        idleFor(500);
        answerPermissions(main, true);
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        // A cancelled scan with no data intent starts nothing after the scanner and leaves
        // MainActivity open.
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_CANCELED, null);
        idleFor(500);
        assertSame(scan.intent, app.peekNextStartedActivity());
        assertFalse(main.isFinishing());
    }
}
