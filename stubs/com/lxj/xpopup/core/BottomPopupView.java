/* Stand-in for XPopup (com.lxj:xpopup), which no registry here serves: a sheet across the bottom of
 * the window, as tall as its layout within getMaxHeight(), or getPopupHeight() when that is set. */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class BottomPopupView extends BasePopupView {
    protected FrameLayout bottomPopupContainer;

    public BottomPopupView(@NonNull Context context) {
        super(context);
        bottomPopupContainer = getBox();
    }

    @Override
    protected void place(LayoutParams box) {
        box.width = LayoutParams.MATCH_PARENT;
        box.gravity = Gravity.BOTTOM;
    }
}
