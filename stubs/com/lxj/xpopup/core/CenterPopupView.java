/* Stand-in for XPopup (com.lxj:xpopup), which no registry here serves: a popup in the middle of the
 * window. */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class CenterPopupView extends BasePopupView {
    protected FrameLayout centerPopupContainer;
    /** The popup's own layout, set before a subclass's onCreate goes on past super.onCreate(). */
    protected View contentView;

    public CenterPopupView(@NonNull Context context) {
        super(context);
        centerPopupContainer = getBox();
    }

    @Override
    protected void onCreate() {
        contentView = getPopupImplView();
    }
}
