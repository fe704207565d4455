/*
 * Returns android.os.Build values as they are: the brand, the model, and the user-visible Android
 * release string.
 */
package com.belratro.common.utils;

import android.os.Build;

/**
 * Device facts sent with requests and feedback.
 */
public final class SystemUtil {

    private SystemUtil() {
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
