/*
 * Draws a red count label on the ViewGroupOverlay of its target's parent, so showing it leaves the
 * parent's children and layout untouched. Overlay views get no layout pass, so place measures the
 * badge at its natural size and positions it inside the target on a 3x3 grid. A layout-change
 * listener on the target, every show and every position change call place again.
 */
package com.dalveza.wujiangenergy.meeting.share.imageselector;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 角标：画在目标视图父布局的浮层上（不改动布局层级），随目标移动
 */
public class BadgeView extends AppCompatTextView {

    /**
     * 位置按 3×3 格从左上 0 到右下 8 编号，例如 2 为右上角，8 为右下角
     */
    private int badgePosition = 2;
    private final View target;

    /**
     * @param round true 为圆形（胶囊）背景，false 为小圆角矩形
     */
    public BadgeView(Context context, View target, boolean round) {
        super(context);
        this.target = target;
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.RED);
        bg.setCornerRadius((round ? 10 : 3) * density);
        setBackground(bg);
        setTextColor(Color.WHITE);
        setTextSize(11);
        setGravity(Gravity.CENTER);
        setMinWidth((int) (20 * density));
        setPadding((int) (5 * density), 0, (int) (5 * density), 0);
        setVisibility(GONE);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        target.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> place());
    }

    public void setBadgePosition(int position) {
        badgePosition = position;
        place();
    }

    public void show(boolean animate) {
        ViewGroup parent = (ViewGroup) target.getParent();
        // Attaches once, and only if the target already has a parent. Otherwise the badge becomes
        // visible but is not attached anywhere, so nothing is drawn.
        if (getParent() == null && parent != null) {
            parent.getOverlay().add(this);
        }
        // Cancelling drops a pending fade-out, whose end action would otherwise set GONE after
        // this show.
        animate().cancel();
        setVisibility(VISIBLE);
        place();
        if (animate) {
            setAlpha(0f);
            animate().alpha(1f).setDuration(200);
        } else {
            setAlpha(1f);
        }
    }

    public void hide(boolean animate) {
        if (animate) {
            animate().alpha(0f).setDuration(200).withEndAction(() -> setVisibility(GONE));
        } else {
            setVisibility(GONE);
        }
    }

    /**
     * Overlay children are not laid out by their parent, so the badge measures and places itself
     * inside the chosen corner (or edge centre) of the target.
     */
    private void place() {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();
        int column = badgePosition % 3;
        int row = badgePosition / 3;
        // Example with position 2 (column 2, row 0): x = left + 2*(W-w)/2 = left + W - w, the
        // right edge, and y = top. Position 4 centres the badge, with integer division rounding
        // down.
        int x = target.getLeft() + column * (target.getWidth() - w) / 2;
        int y = target.getTop() + row * (target.getHeight() - h) / 2;
        layout(x, y, x + w, y + h);
    }
}
