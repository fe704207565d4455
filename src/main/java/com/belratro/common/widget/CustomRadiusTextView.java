package com.belratro.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.aries.ui.view.radius.RadiusTextView;

/**
 * RadiusTextView of the call screens' buttons (top drawable and selected state through
 * getDelegate()).
 */
public class CustomRadiusTextView extends RadiusTextView {

    public CustomRadiusTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
