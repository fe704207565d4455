/* Stand-in for XPopup (com.lxj:xpopup), which no registry here serves: the options a Builder
 * gives a popup. */
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;

public class PopupInfo {
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public boolean hasShadowBg = true;
    public boolean autoDismiss = true;
    public boolean autoOpenSoftInput;
    public boolean isDestroyOnDismiss;
    public boolean isClickThrough;
    public View atView;
    /** Null: the attach popup opens on the side of its anchor with more room. */
    public PopupPosition popupPosition;
    public int offsetX;
    public int maxWidth;
}
