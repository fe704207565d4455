/*
 * Draws a drawable inline so that its vertical centre lines up with the centre of the text, and
 * makes the line taller when the image is taller than the text.
 */
package com.dalveza.blswlm.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 与文字行垂直居中的图片
 */
public class CenterImageSpan extends ImageSpan {

    public CenterImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        int height = d.getBounds().height();
        if (fm != null) {
            // Widens the line if the image is taller than the text, keeping both centred.
            Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
            // E.g. ascent -30 and descent 8 give a center of -11; a 60px image then sets ascent to
            // -41 and descent to 19.
            int center = (pfm.descent + pfm.ascent) / 2;
            fm.ascent = Math.min(pfm.ascent, center - height / 2);
            fm.descent = Math.max(pfm.descent, center + height / 2);
            fm.top = fm.ascent;
            fm.bottom = fm.descent;
        }
        // The width is the bounds' right edge, which equals the image width when the bounds start
        // at 0.
        return d.getBounds().right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable d = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // y is the baseline; the text centre sits at baseline + (ascent + descent) / 2.
        int transY = y + (fm.descent + fm.ascent) / 2 - d.getBounds().height() / 2;
        // With baseline y 100, center -11 and height 60, the image spans 59 to 119 and is centred
        // on 89.
        canvas.save();
        canvas.translate(x, transY);
        d.draw(canvas);
        canvas.restore();
    }
}
