/*
 * Records each finger stroke as a Path with its own Paint, built from the pen state at touch-down.
 * All strokes are redrawn in order inside a saved layer. The handle methods set that pen state and
 * the marking flag. Touches are consumed only while marking, and a pen change affects the next
 * stroke, never those already drawn.
 */
package com.dalveza.wujiangenergy.meeting.share.whiteboard.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dalveza.wujiangenergy.meeting.share.whiteboard.message.PenType;

import java.util.ArrayList;
import java.util.List;

/**
 * 白板/标注画布：打开标注后手指画线，画笔有不透明、半透明（荧光笔）和橡皮擦三种
 */
public class WhiteBoardCell extends View {

    /**
     * These are parallel lists: paths.get(i) is drawn with paints.get(i), so both are added and
     * cleared together.
     */
    private final List<Path> paths = new ArrayList<>();
    private final List<Paint> paints = new ArrayList<>();
    private boolean isMarking;
    private PenType penType = PenType.OPAQUE;
    /**
     * Holds RGB only. It stays 0 until a handle call, and with the default pen that draws opaque
     * black.
     */
    private int penColor;
    private Path currentPath;

    public WhiteBoardCell(Context context) {
        this(context, null);
    }

    public WhiteBoardCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void handleOpenMark(PenType penType, int color) {
        isMarking = true;
        handlePenStateChanged(penType, color);
    }

    /**
     * color 为不含透明度的 RGB，例如 2130367 (#2081BF)
     */
    public void handlePenStateChanged(PenType penType, int color) {
        this.penType = penType;
        this.penColor = color;
    }

    public void handleClearAll() {
        paths.clear();
        paints.clear();
        invalidate();
    }

    /**
     * 暂停标注：已画的线保留，不再接收手指
     */
    public void handleCloseMark() {
        isMarking = false;
        // Dropping currentPath keeps a stroke from growing if marking reopens mid-gesture.
        currentPath = null;
    }

    private Paint newPaint() {
        // Stroke widths scale with density: eraser 20dp, highlighter 12dp, pen 3dp. At a density
        // of 3 the pen is 9px wide.
        float density = getResources().getDisplayMetrics().density;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        if (penType == PenType.ERASER) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            paint.setStrokeWidth(20 * density);
        } else if (penType == PenType.TRANSLUCENT) {
            // Masks off any alpha and sets 0x80, about half opacity, so overlapping highlighter
            // strokes darken where they cross.
            paint.setColor(0x80000000 | (penColor & 0xFFFFFF));
            paint.setStrokeWidth(12 * density);
        } else {
            paint.setColor(0xFF000000 | penColor);
            paint.setStrokeWidth(3 * density);
        }
        return paint;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isMarking) {
            // Returning false lets touches reach views below while annotation is closed.
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                currentPath = new Path();
                currentPath.moveTo(x, y);
                paths.add(currentPath);
                paints.add(newPaint());
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentPath != null) {
                    currentPath.lineTo(x, y);
                }
                break;
            // UP, CANCEL and any other action, including a second finger's pointer events, end the
            // stroke. Later MOVE events are then ignored until a new DOWN.
            default:
                currentPath = null;
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The eraser clears only the strokes in this layer, not what lies under the cell.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        for (int i = 0; i < paths.size(); i++) {
            canvas.drawPath(paths.get(i), paints.get(i));
        }
        canvas.restoreToCount(layer);
    }
}
