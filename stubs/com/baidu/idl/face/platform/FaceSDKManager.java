/* Stand-in for Baidu face SDK (com.baidu.idl.face.platform), which no registry here serves (a vendor
 * aar with native code). Plain, but its licence stays in force: initialize succeeds only when the
 * licence file it is given is in the app's assets (none is shipped), else it answers a failure, and
 * capture works only after that success. */
package com.baidu.idl.face.platform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.baidu.idl.face.platform.listener.IInitCallback;

import java.io.IOException;
import java.io.InputStream;

public class FaceSDKManager {
    private static final FaceSDKManager INSTANCE = new FaceSDKManager();
    private boolean mInitialized;

    public static FaceSDKManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, String licenseId, String licenseFileName, IInitCallback callback) {
        try (InputStream ignored = context.getAssets().open(licenseFileName)) {
            mInitialized = true;
            callback.initSuccess();
        } catch (IOException e) {
            callback.initFailure(-1, "license file not found: " + licenseFileName);
        }
    }

    /**
     * Liveness capture: the face image taken from the camera preview's current frame, or null when
     * refused (initialize has not succeeded). No camera here, so the frame is what the preview shows.
     */
    public Bitmap livenessCapture(View preview) {
        if (!mInitialized) {
            return null;
        }
        Bitmap frame = Bitmap.createBitmap(preview.getWidth(), preview.getHeight(), Bitmap.Config.ARGB_8888);
        preview.draw(new Canvas(frame));
        return frame;
    }
}
