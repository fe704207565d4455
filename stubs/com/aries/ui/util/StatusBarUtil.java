/* Stand-in for StatusBarUtil of UIWidget (com.aries.ui), which no registry here serves: status bar
 * height, hiding it, full screen and drawing into the notch, done on the activity's window. */
package com.aries.ui.util;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

public class StatusBarUtil {

    /** Height of the system status bar in px. */
    public static int getStatusBarHeight() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /** Hides (true) or shows (false) the status bar. */
    public static void hideStatusBar(Activity activity, boolean hide) {
        if (hide) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /** Full screen: the status and navigation bars hide until the user swipes them in. */
    public static void setFullScreen(Activity activity, boolean fullScreen) {
        View decor = activity.getWindow().getDecorView();
        int flags = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        int current = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(fullScreen ? current | flags : current & ~flags);
    }

    /** Lets the window draw into the display cutout (notch) on Android P and later. */
    public static void fitsNotchScreen(Activity activity, boolean fits) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = fits
                    ? WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                    : WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT;
            activity.getWindow().setAttributes(lp);
        }
    }
}
