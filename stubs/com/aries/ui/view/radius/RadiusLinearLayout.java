/* Stand-in for RadiusLinearLayout of UIWidget (com.aries.ui), which no registry here serves: a linear layout
 * whose rounded background (rv_* attrs) is drawn by its RadiusViewDelegate. */
package com.aries.ui.view.radius;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.aries.ui.helper.radius.RadiusViewDelegate;

public class RadiusLinearLayout extends LinearLayout {

    private final RadiusViewDelegate mDelegate;

    public RadiusLinearLayout(Context context) {
        this(context, null);
    }

    public RadiusLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDelegate = new RadiusViewDelegate(this, attrs);
    }

    public RadiusViewDelegate getDelegate() {
        return mDelegate;
    }
}
