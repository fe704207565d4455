/* Stand-in for Baidu face SDK (com.baidu.idl.face.platform), which no registry here serves (a vendor
 * aar with native code). Plain, but its licence stays in force: initialize succeeds only when the
 * licence file it is given is in the app's assets (none is shipped), else it answers a failure. */
package com.baidu.idl.face.platform;

import android.content.Context;

import com.baidu.idl.face.platform.listener.IInitCallback;

import java.io.IOException;
import java.io.InputStream;

public class FaceSDKManager {
    private static final FaceSDKManager INSTANCE = new FaceSDKManager();

    public static FaceSDKManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, String licenseId, String licenseFileName, IInitCallback callback) {
        try (InputStream ignored = context.getAssets().open(licenseFileName)) {
            callback.initSuccess();
        } catch (IOException e) {
            callback.initFailure(-1, "license file not found: " + licenseFileName);
        }
    }
}
