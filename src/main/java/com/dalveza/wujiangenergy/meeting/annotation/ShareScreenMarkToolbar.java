/*
 * Builds a floating screen-share toolbar in code and drives annotation from it. Tapping the mark
 * item flips isMarking, shows or hides the pen row and reports onOpenMark or onCloseMark. Pen,
 * colour and clear items report through the base listener. Back and stop-share go through
 * shareListener, and only when the listener also implements the share interface. Every item except
 * back hides the colour popup first.
 */
package com.dalveza.wujiangenergy.meeting.annotation;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalveza.wujiangenergy.meeting.share.whiteboard.message.PenType;

/**
 * 屏幕共享时的悬浮标注工具条：返回应用、开始/结束标注、画笔、颜色、清空、停止共享
 */
public class ShareScreenMarkToolbar extends BaseWhiteboardToolbar {

    /**
     * 与 MarkToolbar 相同的四种颜色：蓝、黄、黑、红
     */
    private static final int[] COLORS = {2130367, 16762726, 1579032, 16737894};

    private LinearLayout penBar;
    private TextView markTv;
    private TextView colorTv;
    /**
     * Mirrors whether annotation is open. The mark item toggles it and stop-share forces it to
     * false.
     */
    private boolean isMarking;

    public ShareScreenMarkToolbar(Context context) {
        super(context);
    }

    /**
     * Returns the listener only when it also implements ShareScreenToolbarListener, else null, so
     * the back and stop-share items do nothing for a plain listener.
     */
    private ShareScreenToolbarListener shareListener() {
        return whiteboardToolbarListener instanceof ShareScreenToolbarListener
                ? (ShareScreenToolbarListener) whiteboardToolbarListener : null;
    }

    @Override
    public void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(Color.parseColor("#CC1E1E1E"));
        bar.setGravity(Gravity.CENTER_VERTICAL);
        // The bar is 44dp high and every item matches its parent's height, so items fill it
        // vertically.
        addView(bar, new LayoutParams(LayoutParams.WRAP_CONTENT, SizeConvert.dp2px(context, 44)));

        bar.addView(item("返回", v -> {
            if (shareListener() != null) {
                shareListener().onBackApp();
            }
        }));
        markTv = item("标注", v -> setMarking(!isMarking));
        bar.addView(markTv);

        penBar = new LinearLayout(context);
        // The pen row stays hidden until annotation opens. setMarking and stop-share toggle it.
        penBar.setVisibility(GONE);
        penBar.addView(item("画笔", v -> changePen(PenType.OPAQUE)));
        penBar.addView(item("荧光笔", v -> changePen(PenType.TRANSLUCENT)));
        penBar.addView(item("橡皮擦", v -> changePen(PenType.ERASER)));
        colorTv = item("颜色", v -> {
            if (isColorSelectorShowing()) {
                hideColorSelector();
            } else {
                showColorSelector(v, 0, 0, Gravity.START);
            }
        });
        // currentPenColor holds no alpha, so OR-ing in a full alpha byte makes the label colour
        // opaque.
        colorTv.setTextColor(0xFF000000 | currentPenColor);
        penBar.addView(colorTv);
        // Clearing does not close annotation. It only hides the popup and asks the listener to
        // wipe strokes.
        penBar.addView(item("清空", v -> {
            hideColorSelector();
            if (whiteboardToolbarListener != null) {
                whiteboardToolbarListener.onClearAll();
            }
        }));
        bar.addView(penBar);

        // Stop-share resets the mark item and pen row locally and sends onStopShare, with no
        // onCloseMark call.
        bar.addView(item("停止共享", v -> {
            hideColorSelector();
            isMarking = false;
            penBar.setVisibility(GONE);
            markTv.setText("标注");
            if (shareListener() != null) {
                shareListener().onStopShare();
            }
        }));
    }

    @Override
    public void initColorSelectorPopupWindow(Context context) {
        // Builds one 32dp square swatch with 6dp margins for each entry of COLORS, in array order,
        // inside a white row. The true flag makes the popup focusable.
        LinearLayout colors = new LinearLayout(context);
        colors.setBackgroundColor(Color.WHITE);
        int size = SizeConvert.dp2px(context, 32);
        int margin = SizeConvert.dp2px(context, 6);
        for (int color : COLORS) {
            View swatch = new View(context);
            swatch.setBackgroundColor(0xFF000000 | color);
            // A swatch tap stores the colour, recolours the colour label and closes the popup,
            // then reports the current pen with the new colour.
            swatch.setOnClickListener(v -> {
                currentPenColor = color;
                colorTv.setTextColor(0xFF000000 | color);
                hideColorSelector();
                notifyPenState();
            });
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(margin, margin, margin, margin);
            colors.addView(swatch, lp);
        }
        colorSelectorWindow = new PopupWindow(colors, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
    }

    private TextView item(String text, OnClickListener listener) {
        TextView tv = new TextView(getContext());
        int padding = SizeConvert.dp2px(getContext(), 10);
        tv.setPadding(padding, 0, padding, 0);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(13);
        tv.setText(text);
        tv.setOnClickListener(listener);
        tv.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        return tv;
    }

    /**
     * Hides the popup before the pen row can vanish. It sends onOpenMark with the stored pen and
     * colour, so the canvas starts with whatever was last picked.
     */
    private void setMarking(boolean marking) {
        isMarking = marking;
        hideColorSelector();
        penBar.setVisibility(marking ? VISIBLE : GONE);
        markTv.setText(marking ? "结束标注" : "标注");
        if (whiteboardToolbarListener != null) {
            if (marking) {
                whiteboardToolbarListener.onOpenMark(currentPen, currentPenColor);
            } else {
                whiteboardToolbarListener.onCloseMark();
            }
        }
    }

    private void changePen(PenType penType) {
        // Changing the pen keeps the colour, and both go out together in onPenStateChanged.
        currentPen = penType;
        hideColorSelector();
        notifyPenState();
    }

    private void notifyPenState() {
        if (whiteboardToolbarListener != null) {
            whiteboardToolbarListener.onPenStateChanged(currentPen, currentPenColor);
        }
    }
}
