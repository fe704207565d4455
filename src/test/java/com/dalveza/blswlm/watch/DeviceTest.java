/*
 * Exercises the my-devices screen and the device invite screen. Helpers find a view by its exact
 * text, tap with the clock moved a second ahead, and read the url extra of the next started
 * activity. decode reads a QR bitmap back into text with the zxing reader. The tests check where
 * each device row and button leads, paging of devices ten at a time with an empty state, and the
 * invite QR being copied and saved through a content provider registered under the media store
 * authority.
 */
package com.dalveza.blswlm.watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belratro.common.Api;
import com.dalveza.blswlm.AppTestCase;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.ui.activity.device.DeviceInviteActivity;
import com.dalveza.blswlm.ui.activity.device.MyDeviceHomeActivity;
import com.dalveza.blswlm.ui.activity.home.MainActivity;
import com.dalveza.blswlm.ui.activity.watch.WatchChatActivity;
import com.dalveza.blswlm.ui.activity.web.WebViewActivity;
import com.dalveza.blswlm.web.BridgeTest;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/** My devices and the invite QR. */
public class DeviceTest extends AppTestCase {

    /** The first view showing exactly this text. */
    private static TextView withText(View root, String text) {
        // Searches depth-first with children in order, so the first match in layout order wins.
        // contentEquals compares against any CharSequence, plain or styled.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Reached for a leaf that does not match and for a group with no matching descendant, so
        // callers get null when no view shows the text.
        return null;
    }

    private static void tap(View view) {
        // Each tap comes one second of Robolectric clock after the previous one. idleFor(0) then
        // lets the work the click queued run.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        idleFor(0);
    }

    /** The screen the app opened last, and the url it hands to it. */
    private static String opened(Class<?> screen) {
        // Takes the next intent from the application's started-activity queue, so each call
        // consumes one launch. The class check fails the test if another screen opened. The url
        // extra is null for screens given none.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next.getStringExtra("url");
    }

    @Test
    public void myDevicesListsTheBoundWatchesAndLeadsToTheirPages() {
        MyDeviceHomeActivity home = openModule(openMain("1"), "我的设备", MyDeviceHomeActivity.class);
        RecyclerView list = home.findViewById(R.id.recycler);
        // Waits until user 1's two watches are laid out as rows. The expected strings show each
        // row's texts separated by newlines.
        await(() -> list.getChildCount() == 2);
        String rows = textOf(list);
        assertTrue(rows, rows.contains("守卫手表 S1\n已激活\n在线"));
        assertTrue(rows, rows.contains("守卫手表 S2\n已过期\n离线"));

        // Tapping the second row's body opens the web device home page, built from DEVICE_HOME
        // with 1 and the user's token.
        tap(list.getChildAt(1));
        assertEquals(String.format(Api.DEVICE_HOME, "1", home.getUserToken()), opened(WebViewActivity.class));
        tap(list.getChildAt(0).findViewById(R.id.rtvItemChat));
        opened(WatchChatActivity.class);
        tap(home.findViewById(R.id.tvApplyWatch));
        assertEquals(Api.APPLY_WATCH_FORM, opened(WebViewActivity.class));
        tap(home.findViewById(R.id.tvInvite));
        opened(DeviceInviteActivity.class);
        tap(home.findViewById(R.id.tvInviteRecord));
        assertEquals(Api.MY_INVITE_WATCH_RECORD, opened(WebViewActivity.class));
        // The title bar's apply-record action is found by its text because the test reaches it
        // through the title bar, not an id.
        tap(withText(home.findViewById(R.id.titleBar), "申请记录"));
        assertEquals(Api.MY_APPLY_WATCH_RECORD, opened(WebViewActivity.class));
    }

    @Test
    public void devicesArePagedByLastIdAndNoDeviceShowsTheEmptyState() {
        MainActivity main = openMain("2");
        MyDeviceHomeActivity empty = openModule(main, "我的设备", MyDeviceHomeActivity.class);
        // User 2 has no watches, so the loading layout shows its empty text. A pull-up on that
        // list then adds nothing.
        await(() -> textOf(empty.findViewById(R.id.loadingLayout)).contains("暂无设备"));
        // pulling up the empty list loads nothing
        assertEquals(0, loadNextPage(empty.getWindow().getDecorView(), empty.findViewById(R.id.recycler)));

        // Inserts eleven watches for user 2. Their ids run from w211 to w221 and their IMEIs from
        // 860202000000011 to 860202000000021, one more than a first page of ten, so exactly one
        // arrives on the next page.
        for (int i = 1; i <= 11; i++) {
            JsonObject watch = new JsonObject();
            watch.addProperty("id", "w2" + (10 + i));
            watch.addProperty("userId", "2");
            watch.addProperty("imei", "8602020000000" + (10 + i));
            watch.addProperty("watchName", "手表" + i);
            watch.addProperty("status", 1);
            watch.addProperty("onlineStatus", 1);
            store().insert("watches", watch);
        }
        // The module is opened again so the new watches are fetched from the start.
        MyDeviceHomeActivity home = openModule(main, "我的设备", MyDeviceHomeActivity.class);
        RecyclerView list = home.findViewById(R.id.recycler);
        await(() -> list.getAdapter().getItemCount() == 10);
        SmartRefreshLayout refresh = home.findViewById(R.id.refreshLayout);
        refresh.autoLoadMore();
        // Each poll idles 100 ms so the loader's posted work runs. The load counts as done when
        // the eleventh item is in and the layout has returned to no refresh state.
        await(() -> {
            idleFor(100);
            return list.getAdapter().getItemCount() == 11 && refresh.getState() == RefreshState.None;
        });
        // A further load finds nothing more, so the footer shows its no-more-data text and the
        // count stays at eleven.
        refresh.autoLoadMore();
        await(() -> {
            idleFor(100);
            return textOf((View) refresh.getRefreshFooter()).contains("No More Data");
        });
        assertEquals(11, list.getAdapter().getItemCount());
    }

    private static String decode(Bitmap bitmap) throws Exception {
        // Copies the ARGB pixels row by row, with the stride equal to the width, into one array.
        // RGBLuminanceSource turns the array into luminance for the QR reader, and decode throws
        // if it finds no code.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    @Test
    public void inviteShowsTheQrOfTheLinkCopiesItAndSavesItWithPermission() throws Exception {
        loginAs("1");
        DeviceInviteActivity invite = start(DeviceInviteActivity.class);
        ImageView qr = invite.findViewById(R.id.ivQrCode);
        await(() -> qr.getDrawable() != null);
        // The invite link is the apply page with user 1's id as invite code, and the shown bitmap
        // must decode to exactly that.
        String link = Api.MY_APPLY_WATCH + "?inviteCode=1";
        assertEquals(link, decode(((BitmapDrawable) qr.getDrawable()).getBitmap()));

        GridView actions = invite.findViewById(R.id.gvInviteAction);
        // Grid item 0 copies the link: it toasts and puts the link on the clipboard.
        actions.performItemClick(actions.getChildAt(0), 0, 0);
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Item 1 saves the image, which first requests storage permission. Answering that request
        // with a denial gives a toast and a dialog instead of a save.
        actions.performItemClick(actions.getChildAt(1), 1, 1);
        int request = shadowOf(invite).getLastRequestedPermission().requestCode;
        invite.onRequestPermissionsResult(request, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("需要您的授权", ShadowToast.getTextOfLatestToast());
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());

        // The provider is registered before the permission is granted and item 1 is tapped again.
        // The bytes written to it are then decoded back to the same link.
        BridgeTest.Album album = Robolectric.setupContentProvider(BridgeTest.Album.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        actions.performItemClick(actions.getChildAt(1), 1, 1);
        awaitToast("已保存到相册");
        Bitmap saved = BitmapFactory.decodeByteArray(album.image.toByteArray(), 0, album.image.size());
        assertEquals(link, decode(saved));
    }
}
