/* Part of the stand-in for UIWidget (com.aries.ui), which no registry here serves: the stand-in
 * views have no R of their own, so they look up the attrs the app declares (res/values/attrs.xml)
 * by name at run time. */
package com.aries.ui.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import java.util.Arrays;

public final class AttrUtil {

    private AttrUtil() {
    }

    /**
     * Styled attributes for the given attr names. The ids go to obtainStyledAttributes sorted,
     * so index[i] receives the position that names[i] has in the returned array.
     */
    public static TypedArray obtain(Context context, AttributeSet attrs, String[] names, int[] index) {
        int[] ids = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            ids[i] = context.getResources().getIdentifier(names[i], "attr", context.getPackageName());
        }
        int[] sorted = ids.clone();
        Arrays.sort(sorted);
        for (int i = 0; i < names.length; i++) {
            index[i] = Arrays.binarySearch(sorted, ids[i]);
        }
        return context.obtainStyledAttributes(attrs, sorted);
    }
}
