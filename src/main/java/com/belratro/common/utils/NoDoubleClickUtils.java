package com.belratro.common.utils;

import android.os.SystemClock;

/**
 * One guard for the whole app: a call within INTERVAL of the previous accepted one is a double
 * click.
 */
public final class NoDoubleClickUtils {
    public static final long INTERVAL = 500;
    private static long lastClickTime = -INTERVAL;

    private NoDoubleClickUtils() {
    }

    public static synchronized boolean isDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
