/* Stand-in for XPopup (com.lxj:xpopup), which no registry here serves: a full-width panel that
 * drops from under the Builder's atView; the shade covers only the window below the anchor, so the
 * anchor's row stays uncovered and live. */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.AttachPopupView;

public class PartShadowPopupView extends AttachPopupView {

    public PartShadowPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void place(LayoutParams box) {
        int[] at = new int[2];
        popupInfo.atView.getLocationInWindow(at);
        ((LayoutParams) getLayoutParams()).topMargin = at[1] + popupInfo.atView.getHeight();
        box.width = LayoutParams.MATCH_PARENT;
        box.gravity = Gravity.TOP;
    }
}
