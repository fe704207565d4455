/*
 * Each test opens a page with Page.open(), which logs in user "1" and follows MainActivity's mine
 * tab to a WebViewActivity. It then calls a bridge method with callAsync and reads the callback's
 * value with answer() or answerJson(). Where the app starts another screen for a result (the
 * scanner or the media picker), startedForResult waits for that intent and receiveResult plays the
 * screen's reply. store() holds the records the test server keeps, which the tests seed and check.
 * Each callAsync must be answered before the next, because answer() only waits for the newest
 * callback.
 */
package com.dalveza.blswlm.web;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.dalveza.blswlm.AppTestCase;
import com.google.gson.JsonObject;
import com.huawei.hms.hmsscankit.ScanKitActivity;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.Store;

/** What pages ask the app to do for them: confirm a web login, pay, pick and upload media. */
public class ServiceTest extends AppTestCase {
    /**
     * The media picker's activity; selectMedia starts it for a result, and startedForResult
     * matches it by class name.
     */
    private static final Class<?> PICKER = PictureSelectorSupporterActivity.class;

    @Test
    public void scannedCodeConfirmsTheWebLogin() throws Exception {
        // A pending web login under the id "ws-7"; webLogin confirms the record whose id matches
        // the scanned text.
        JsonObject pending = new JsonObject();
        pending.addProperty("websocketUserId", "ws-7");
        store().insert("webLogins", pending);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Page page = Page.open();
        page.callAsync("openScanPage", null);
        // The scanner's reply carries an HmsScan whose text is "ws-7", as a real scan of that code
        // would.
        Intent scan = page.startedForResult(ScanKitActivity.class);
        shadowOf(page.activity).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(ScanUtil.RESULT, new HmsScan("ws-7")));
        JSONObject scanned = page.answerJson();
        // openScanPage answers code 0 with the scanned text as data.
        assertEquals(0, scanned.getInt("code"));
        assertEquals("ws-7", scanned.getString("data"));

        page.callAsync("webLogin", scanned.getString("data"));
        assertEquals("登录成功", page.answerJson().getString("msg"));
        // The pending record now holds the id of the user Page.open() logged in.
        assertEquals("1", Store.str(pending, "userId"));
        // a code confirms one login only
        page.callAsync("webLogin", "ws-7");
        JSONObject again = page.answerJson();
        // The already-used code gets code -1201 and its own message.
        assertEquals(-1201, again.getInt("code"));
        assertEquals("二维码已失效，请刷新后重新扫码", again.getString("msg"));
        // An empty id is refused at once with a parameter message, with no record looked up.
        page.callAsync("webLogin", "");
        assertEquals("网页登录授权参数异常", page.answerJson().getString("msg"));

        page.callAsync("openScanPage", null);
        // A cancelled scan comes back with no intent at all, and the page is told of the cancel.
        shadowOf(page.activity).receiveResult(page.startedForResult(ScanKitActivity.class), Activity.RESULT_CANCELED, null);
        assertEquals("扫码取消", page.answerJson().getString("msg"));
    }

    @Test
    public void alipayPaymentEndsUnpaid() throws Exception {
        Page page = Page.open();
        page.callAsync("openPayPage", new JSONObject().put("businessId", "g1").put("amount", "9.90"));
        // Runs pending work so the payment-choice dialog is showing before getLatestDialog() reads
        // it.
        idleFor(10);
        Page.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "支付宝");
        // Payment callbacks are handed a plain message rather than a JSON reply, so answer() is
        // read instead of answerJson(). The same message is shown as a toast.
        assertEquals("支付失败", page.answer());
        awaitToast("支付失败");
        // Choosing this method records exactly one order before paying: the user, payType "1", the
        // business id, and the state "unpaid".
        List<JsonObject> orders = store().find("payOrders", o -> true);
        assertEquals(1, orders.size());
        assertEquals("1", Store.str(orders.get(0), "userId"));
        assertEquals("1", Store.str(orders.get(0), "payType"));
        assertEquals("g1", Store.str(orders.get(0), "businessId"));
        assertEquals("unpaid", Store.str(orders.get(0), "state"));
    }

    @Test
    public void paymentRules() throws Exception {
        Page page = Page.open();
        page.callAsync("openPayPage", "");
        // Data that is not an object is refused before any dialog opens.
        assertEquals("支付失败，参数异常", page.answer());

        page.callAsync("openPayPage", new JSONObject().put("businessId", "g1"));
        idleFor(10);
        Page.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "微信");
        // An order without an amount still opens the dialog; this choice fails because the device
        // lacks the needed app.
        assertEquals("检测到您的设备上未安装微信支付，请先安装微信App!", page.answer());

        page.callAsync("openPayPage", new JSONObject().put("businessId", "g1"));
        idleFor(10);
        Page.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消");
        assertEquals("取消支付", page.answer());
        // None of these three attempts leaves an order in the store.
        assertTrue(store().find("payOrders", o -> true).isEmpty());
    }

    @Test
    public void pickedPhotosAreUploadedForThePage() throws Exception {
        Page page = Page.open();
        page.callAsync("selectMedia", new JSONObject().put("size", 3).put("video", 0));
        Intent picker = page.startedForResult(PICKER);
        // Two temporary photos with different contents, so the check below can tell the uploads
        // apart.
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (String name : new String[]{"a", "b"}) {
            File photo = File.createTempFile("photo-" + name, ".jpg");
            Files.write(photo.toPath(), ("photo " + name).getBytes(StandardCharsets.UTF_8));
            picked.add(LocalMedia.generateLocalMedia(RuntimeEnvironment.getApplication(), photo.getPath()));
        }
        // putIntentResult packs the list the way the picker hands back its result.
        shadowOf(page.activity).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        JSONObject answer = page.answerJson();
        assertEquals(0, answer.getInt("code"));
        JSONArray urls = answer.getJSONArray("data");
        assertEquals(2, urls.length());
        // Each returned URL serves the bytes of the photo at the same position, so the order of
        // the picked photos is kept.
        for (int i = 0; i < 2; i++) {
            try (InputStream in = new URL(urls.getString(i)).openStream()) {
                assertArrayEquals(Files.readAllBytes(new File(picked.get(i).getPath()).toPath()), in.readAllBytes());
            }
        }

        page.callAsync("selectMedia", new JSONObject().put("size", 1));
        shadowOf(page.activity).receiveResult(page.startedForResult(PICKER), Activity.RESULT_CANCELED, null);
        assertEquals("取消选择媒体文件", page.answerJson().getString("msg"));
        // Data without a size is refused straight away, with no picker started.
        page.callAsync("selectMedia", new JSONObject().put("video", 1));
        assertEquals("选择媒体文件参数异常", page.answerJson().getString("msg"));
    }
}
