/*
 * Robolectric tests of the QR scanner screen. scanner grants the camera, fixes the beep's length
 * and builds the activity up to resumed. picture draws a code, and pick hands a JPEG of it back as
 * the album's result. awaitResult checks the order of the steps: a 200 ms vibration, then the
 * screen stays open until the 300 ms beep has played, then it finishes with RESULT_OK and the
 * text. The tests cover a camera frame with the flashlight toggled, an album picture without a
 * code and one with a code, and a denied camera permission.
 */
package com.dalveza.blswlm.code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Vibrator;
import android.view.View;

import com.dalveza.blswlm.AppTestCase;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.ui.activity.home.QrCodeScannerActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** The scanner screen: the camera's frames and album pictures scanned, the flashlight, the beep and the result. */
public class QrCodeScannerTest extends AppTestCase {

    /**
     * The text encoded in every code picture, and the result each scan must return.
     */
    private static final String CODE = "https://h5.example/pages/invite?code=1501";

    /** The scanner, opened with the camera allowed; the beep lasts 300 ms. */
    private static ActivityController<QrCodeScannerActivity> scanner() {
        // Granted before setup; without the grant, setup asks for the permission, as the last test
        // shows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // MediaInfo takes a duration and a preparation delay, so every sound reports 300 ms and is
        // ready at once; awaitResult idles for exactly this length.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        return Robolectric.buildActivity(QrCodeScannerActivity.class).setup();
    }

    /** A picture of the QR code of the text (blank for null). */
    private static Bitmap picture(String text) throws Exception {
        // The 300-pixel code is drawn at offset 50 in a 400-pixel white square, which leaves a
        // 50-pixel white border on every side.
        Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        if (text != null) {
            // The writer scales the code's modules to a 300 by 300 matrix; set cells become black
            // pixels and the rest stay white.
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
            for (int y = 0; y < 300; y++) {
                for (int x = 0; x < 300; x++) {
                    bitmap.setPixel(50 + x, 50 + y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
        }
        return bitmap;
    }

    /** The album the screen opened hands back a photo of the picture. */
    private static void pick(Activity scanner, Bitmap picture) throws Exception {
        // Answers the very intent the photo button started, so that the result carries that
        // request's code.
        Intent open = shadowOf(scanner).getNextStartedActivityForResult().intent;
        // nanoTime keeps the file names apart when one test picks twice.
        File file = new File(scanner.getCacheDir(), "photo" + System.nanoTime() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // The picked photo goes back as a one-item LocalMedia list under the extra key the screen
        // reads.
        shadowOf(scanner).receiveResult(open, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("extra_result_media", picked));
    }

    /** Waits for the code to be read and beeped; the screen hands it back once the beep ends. */
    private static void awaitResult(Activity scanner) {
        Vibrator vibrator = (Vibrator) scanner.getSystemService(Context.VIBRATOR_SERVICE);
        // The vibration marks the moment the code was read.
        await(() -> shadowOf(vibrator).isVibrating());
        assertEquals(200, shadowOf(vibrator).getMilliseconds());
        // Until the beep ends the screen stays open; idling the 300 ms from scanner lets the beep
        // finish and the result be sent.
        assertFalse(scanner.isFinishing());
        idleFor(300);
        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        assertEquals(CODE, shadowOf(scanner).getResultIntent().getStringExtra("result"));
    }

    private static View scanBox(Activity scanner) {
        return ((ZXingView) scanner.findViewById(R.id.zvScanner)).getScanBoxView();
    }

    @Test
    public void theCameraReadsACodeWithTheFlashlightOn() throws Exception {
        QrCodeScannerActivity scanner = scanner().get();
        // The scan box shows while the camera is running.
        assertEquals(View.VISIBLE, scanBox(scanner).getVisibility());
        View light = scanner.findViewById(R.id.rtvFlight);
        // Each tap flips the selected state, so three taps leave the flashlight on.
        light.performClick();
        assertTrue(light.isSelected());
        light.performClick();
        assertFalse(light.isSelected());
        light.performClick();
        assertTrue(light.isSelected());

        ((ZXingView) scanner.findViewById(R.id.zvScanner)).onPreviewFrame(picture(CODE));
        awaitResult(scanner);
    }

    @Test
    public void anAlbumPictureIsReadAndOneWithoutACodeScansOn() throws Exception {
        ActivityController<QrCodeScannerActivity> controller = scanner();
        QrCodeScannerActivity scanner = controller.get();
        click(scanner, R.id.rtvPhoto);
        // the album covers the scanner, which stops its camera
        controller.pause().stop();
        // The scan box is hidden while the activity is stopped.
        assertEquals(View.GONE, scanBox(scanner).getVisibility());
        // A blank picture holds no code to read.
        pick(scanner, picture(null));
        // no code: the camera scans again and the screen stays
        await(() -> scanBox(scanner).getVisibility() == View.VISIBLE);
        assertFalse(scanner.isFinishing());
        // Brought back to resumed, so the second album result arrives as it would on a device.
        controller.start().resume();

        click(scanner, R.id.rtvPhoto);
        pick(scanner, picture(CODE));
        awaitResult(scanner);
    }

    @Test
    public void withoutTheCameraTheScannerSaysSo() {
        // No camera grant here, so setup asks for it.
        QrCodeScannerActivity scanner = Robolectric.buildActivity(QrCodeScannerActivity.class).setup().get();
        // Replies with the request code the activity used, so its handler takes the denial as its
        // own.
        int request = shadowOf(scanner).getLastRequestedPermission().requestCode;
        scanner.onRequestPermissionsResult(request, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("获取相机权限失败， 请授予！", ShadowToast.getTextOfLatestToast());
        // After the denial the scan box stays hidden.
        assertEquals(View.GONE, scanBox(scanner).getVisibility());
    }
}
