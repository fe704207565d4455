/* Stand-in for XPopup (com.lxj:xpopup), which no registry here serves: a popup opened against the
 * Builder's atView, below it (or above when it sits in the lower half and no position is given),
 * lined up with its nearer edge and shifted by offsetX. */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupPosition;

public class AttachPopupView extends BasePopupView {
    protected FrameLayout attachPopupContainer;

    public AttachPopupView(@NonNull Context context) {
        super(context);
        attachPopupContainer = getBox();
    }

    @Override
    protected void place(LayoutParams box) {
        View anchor = popupInfo.atView;
        View window = (View) getParent();
        int[] at = new int[2];
        anchor.getLocationInWindow(at);
        boolean below = popupInfo.popupPosition == PopupPosition.Bottom
                || at[1] + anchor.getHeight() / 2 < window.getHeight() / 2;
        boolean left = at[0] + anchor.getWidth() / 2 < window.getWidth() / 2;
        box.gravity = (below ? Gravity.TOP : Gravity.BOTTOM) | (left ? Gravity.LEFT : Gravity.RIGHT);
        box.topMargin = below ? at[1] + anchor.getHeight() : 0;
        box.bottomMargin = below ? 0 : window.getHeight() - at[1];
        box.leftMargin = left ? at[0] + popupInfo.offsetX : 0;
        box.rightMargin = left ? 0 : window.getWidth() - at[0] - anchor.getWidth() - popupInfo.offsetX;
    }
}
