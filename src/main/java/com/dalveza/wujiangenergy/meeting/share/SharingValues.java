/*
 * Distinct request codes for screen sharing and the floating-window permission.
 */
package com.dalveza.wujiangenergy.meeting.share;

public class SharingValues {
    public final static int REQUEST_SHARE_SCREEN = 1234;

    public static final int REQUEST_FLOAT_PERMISSION = 1235;

}
