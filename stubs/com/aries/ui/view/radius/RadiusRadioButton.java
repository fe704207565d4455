/* Stand-in for RadiusRadioButton of UIWidget (com.aries.ui), which no registry here serves: a radio button
 * whose rounded background (rv_* attrs) is drawn by its RadiusViewDelegate. */
package com.aries.ui.view.radius;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.aries.ui.helper.radius.RadiusViewDelegate;

public class RadiusRadioButton extends RadioButton {

    public RadiusRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // applies the rv_* attrs to this view; nothing changes them later
        new RadiusViewDelegate(this, attrs);
    }
}
