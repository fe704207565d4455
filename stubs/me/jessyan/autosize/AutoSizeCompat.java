/* Stand-in for AndroidAutoSize's AutoSizeCompat (me.jessyan:autosize), which no registry here
 * serves: the AutoSize stand-in rescales nothing, so the resources keep the system density. */
package me.jessyan.autosize;

import android.content.res.Resources;

public final class AutoSizeCompat {

    private AutoSizeCompat() {
    }

    public static void autoConvertDensity(Resources resources, float sizeInDp, boolean isBaseOnWidth) {
    }
}
