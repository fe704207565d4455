/* Stand-in for RadiusEditText of UIWidget (com.aries.ui), which no registry here serves: an edit text
 * whose rounded background (rv_* attrs) is drawn by its RadiusViewDelegate. */
package com.aries.ui.view.radius;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.aries.ui.helper.radius.RadiusViewDelegate;

public class RadiusEditText extends EditText {

    private final RadiusViewDelegate mDelegate;

    public RadiusEditText(Context context) {
        this(context, null);
    }

    public RadiusEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDelegate = new RadiusViewDelegate(this, attrs);
    }

    public RadiusViewDelegate getDelegate() {
        return mDelegate;
    }
}
