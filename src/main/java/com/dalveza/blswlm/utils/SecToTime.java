package com.dalveza.blswlm.utils;

/**
 * 答题用时文字
 */
public final class SecToTime {

    private SecToTime() {
    }

    /**
     * The callers pass milliseconds (seconds * 1000), e.g. 75000 gives "01:15" and 3675000 gives
     * "01:01:15".
     */
    public static String toTimeStr(int millis) {
        return FormatUtils.formatTimeSpan(Math.max(millis, 0) / 1000);
    }
}
