/*
 * drawableStateChanged runs on every press, release and enabled change, so the alpha tracks state:
 * disabled gives 0.4 even while pressed, pressed gives 0.6, and anything else gives 1.
 */
package com.belratro.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image button that dims while pressed and when disabled.
 */
public class ClickImageView extends AppCompatImageView {

    public ClickImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        setAlpha(!isEnabled() ? 0.4f : isPressed() ? 0.6f : 1f);
    }
}
