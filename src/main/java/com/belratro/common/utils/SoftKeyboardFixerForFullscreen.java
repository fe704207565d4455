package com.belratro.common.utils;

import android.app.Activity;

import com.blankj.utilcode.util.KeyboardUtils;

/**
 * adjustResize does nothing in full-screen windows. utilcode's fix for it keeps the content above
 * the soft keyboard.
 */
public final class SoftKeyboardFixerForFullscreen {

    private SoftKeyboardFixerForFullscreen() {
    }

    public static void assistActivity(Activity activity) {
        KeyboardUtils.fixAndroidBug5497(activity);
    }
}
