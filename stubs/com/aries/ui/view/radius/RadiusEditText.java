/* Stand-in for RadiusEditText of UIWidget (com.aries.ui), which no registry here serves: an edit text
 * whose rounded background (rv_* attrs) is drawn by its RadiusViewDelegate. */
package com.aries.ui.view.radius;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.aries.ui.helper.radius.RadiusViewDelegate;

public class RadiusEditText extends EditText {

    public RadiusEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // applies the rv_* attrs to this view; nothing changes them later
        new RadiusViewDelegate(this, attrs);
    }
}
