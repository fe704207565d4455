/*
 * Detaches a view from its parent so it can be added elsewhere.
 */
package com.dalveza.blswlm.utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * 视图工具
 */
public final class Utils {

    private Utils() {
    }

    /**
     * 把视图从它的父布局中移除，以便加到别的父布局里
     */
    public static void removeViewFormParent(View v) {
        if (v == null) {
            return;
        }
        ViewParent parent = v.getParent();
        // A null view, or a parent that is not a ViewGroup, leaves the view untouched.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(v);
        }
    }
}
