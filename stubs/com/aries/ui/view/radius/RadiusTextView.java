/* Stand-in for RadiusTextView of UIWidget (com.aries.ui), which no registry here serves: a text view
 * whose rounded background (rv_* attrs) is drawn by its RadiusViewDelegate. */
package com.aries.ui.view.radius;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.aries.ui.helper.radius.RadiusViewDelegate;

public class RadiusTextView extends TextView {

    private final RadiusViewDelegate mDelegate;

    public RadiusTextView(Context context) {
        this(context, null);
    }

    public RadiusTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDelegate = new RadiusViewDelegate(this, attrs);
    }

    public RadiusViewDelegate getDelegate() {
        return mDelegate;
    }
}
