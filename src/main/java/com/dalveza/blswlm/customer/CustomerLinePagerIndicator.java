/*
 * Extends the stock line indicator by setting a horizontal gradient shader on its paint before
 * each draw. It records the titles list and the latest page position and offset from the pager
 * callbacks. onDraw then blends the left and right edges between the current title and the next
 * one, so the gradient slides with the line.
 */
package com.dalveza.blswlm.customer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import java.util.List;

/**
 * 渐变色指示线：从选中标题的左端 startColor 过渡到右端 endColor
 */
public class CustomerLinePagerIndicator extends LinePagerIndicator {

    private int mStartColor;
    private int mEndColor;
    private List<View> mTitles;
    private int mPosition;
    private float mPositionOffset;

    public CustomerLinePagerIndicator(Context context) {
        super(context);
    }

    public void setStartColor(int startColor) {
        mStartColor = startColor;
        // Redraws so the new colour shows at once.
        invalidate();
    }

    public void setEndColor(int endColor) {
        mEndColor = endColor;
        invalidate();
    }

    @Override
    public void onTitlesProvide(List<View> titles) {
        mTitles = titles;
        // Kept so onDraw can measure the same title views the parent uses.
        super.onTitlesProvide(titles);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mPositionOffset = positionOffset;
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        mPosition = position;
        // A settled page has no offset, so the gradient lies exactly on the selected title.
        mPositionOffset = 0;
        super.onPageSelected(position);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no titles yet, or a position outside the list, the paint keeps whatever shader it
        // had.
        if (mTitles != null && mPosition >= 0 && mPosition < mTitles.size()) {
            // The gradient spans the title the line is moving across, so the line keeps both
            // colours while it slides.
            View from = mTitles.get(mPosition);
            // The last title has no next one, so it blends with itself.
            View to = mPosition + 1 < mTitles.size() ? mTitles.get(mPosition + 1) : from;
            // Linear blend by offset: a from-left of 0, a to-left of 200 and an offset of 0.25
            // give 50.
            float left = from.getLeft() + (to.getLeft() - from.getLeft()) * mPositionOffset;
            float right = from.getRight() + (to.getRight() - from.getRight()) * mPositionOffset;
            getPaint().setShader(new LinearGradient(left, 0, right, 0, mStartColor, mEndColor, Shader.TileMode.CLAMP));
        }
        super.onDraw(canvas);
    }
}
