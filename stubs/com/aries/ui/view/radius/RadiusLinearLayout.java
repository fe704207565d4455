/* Stand-in for RadiusLinearLayout of UIWidget (com.aries.ui), which no registry here serves: a linear layout
 * whose rounded background (rv_* attrs) is drawn by its RadiusViewDelegate. */
package com.aries.ui.view.radius;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.aries.ui.helper.radius.RadiusViewDelegate;

public class RadiusLinearLayout extends LinearLayout {

    public RadiusLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // applies the rv_* attrs to this view; nothing changes them later
        new RadiusViewDelegate(this, attrs);
    }
}
