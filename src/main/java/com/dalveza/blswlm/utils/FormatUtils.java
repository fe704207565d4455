/*
 * Formats a duration, counted in seconds by the arithmetic, as colon-separated fields.
 */
package com.dalveza.blswlm.utils;

public class FormatUtils {

    /**
     * Days appear unpadded only from 86400 up, and two-digit hours only from 3600 up; minutes and
     * seconds always appear, zero-padded. For example, 3725 gives 01:02:05, 65 gives 01:05, and
     * 90061 gives 1:01:01:01.
     */
    public static String formatTimeSpan(long ms) {
        StringBuilder sb = new StringBuilder();
        if ((int) (ms / (60 * 60 * 24)) > 0) {
            sb.append((int) (ms / (60 * 60 * 24)) + ":");
        }
        if ((int) (ms / (60 * 60)) > 0) {
            int h = (int) (ms / (60 * 60) % 24);
            if (h > 9) {
                sb.append(h + ":");
            } else {
                sb.append("0" + h + ":");
            }
        }
        int m = (int) (ms / (60) % 60);
        if (m > 9) {
            sb.append(m + ":");
        } else {
            sb.append("0" + m + ":");
        }
        int s = (int) (ms % 60);
        if (s > 9) {
            sb.append(s + "");
        } else {
            sb.append("0" + s);
        }
        return sb.toString();
    }

}
