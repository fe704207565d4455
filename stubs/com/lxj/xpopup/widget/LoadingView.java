/* Stand-in for XPopup's LoadingView (com.lxj:xpopup), which no registry here serves: a spinner of
 * twelve fading spokes that turns while it is shown. */
package com.lxj.xpopup.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws twelve spokes of rising opacity, turned one step each frame and redrawn every 80 ms while
 * shown.
 */
public class LoadingView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mStep;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.WHITE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy);
        mPaint.setStrokeWidth(r / 6);
        for (int i = 0; i < 12; i++) {
            mPaint.setAlpha(255 * (i + 1) / 12);
            canvas.save();
            canvas.rotate((mStep + i) * 30, cx, cy);
            canvas.drawLine(cx, cy - r * 0.45f, cx, cy - r * 0.9f, mPaint);
            canvas.restore();
        }
        mStep = (mStep + 1) % 12;
        if (isShown()) {
            postInvalidateDelayed(80);
        }
    }
}
