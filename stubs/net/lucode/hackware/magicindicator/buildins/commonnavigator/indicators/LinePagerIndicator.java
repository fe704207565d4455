/* Stand-in for LinePagerIndicator of MagicIndicator (net.lucode.hackware.magicindicator), which
 * no registry here serves: a rounded line at the bottom under the selected title that slides to
 * the next one as the pager scrolls. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Draws a bar at the bottom, 3dp high by default, moving each end from the current title's edges
 * toward the next title's through its own interpolator. For example, titles at 0–100 and 100–200
 * at offset 0.5 give 50–150. Past half an offset the colour jumps to the next title's, where the
 * library blends the two. Any mode but 1 spans the whole title, and wrap mode measures text only
 * for TextView titles.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {

    /** The line spans the title's text, less the x offset at each end (mode 0: the whole title). */
    public static final int MODE_WRAP_CONTENT = 1;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLineRect = new RectF();
    private List<View> mTitles = Collections.emptyList();
    private List<Integer> mColors;
    private Interpolator mStartInterpolator = new LinearInterpolator();
    private Interpolator mEndInterpolator = new LinearInterpolator();
    private int mMode;
    private float mLineHeight;
    private float mRoundRadius;
    private float mXOffset;
    private int mPosition;
    private float mPositionOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        mLineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public void onTitlesProvide(List<View> titles) {
        mTitles = titles;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mPositionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        mPosition = position;
        mPositionOffset = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mPosition < 0 || mPosition >= mTitles.size()) {
            return;
        }
        float[] from = edges(mTitles.get(mPosition));
        float[] to = mPosition + 1 < mTitles.size() ? edges(mTitles.get(mPosition + 1)) : from;
        float left = from[0] + (to[0] - from[0]) * mStartInterpolator.getInterpolation(mPositionOffset);
        float right = from[1] + (to[1] - from[1]) * mEndInterpolator.getInterpolation(mPositionOffset);
        mLineRect.set(left, getHeight() - mLineHeight, right, getHeight());
        if (mColors != null && !mColors.isEmpty()) {
            int index = mPositionOffset > 0.5f && mPosition + 1 < mTitles.size() ? mPosition + 1 : mPosition;
            mPaint.setColor(mColors.get(index % mColors.size()));
        }
        canvas.drawRoundRect(mLineRect, mRoundRadius, mRoundRadius, mPaint);
    }

    private float[] edges(View title) {
        float left = title.getLeft();
        float right = title.getRight();
        if (mMode == MODE_WRAP_CONTENT && title instanceof TextView) {
            TextView tv = (TextView) title;
            float half = tv.getPaint().measureText(tv.getText().toString()) / 2;
            float center = (left + right) / 2;
            left = center - half;
            right = center + half;
        }
        return new float[]{left + mXOffset, right - mXOffset};
    }

    public Paint getPaint() {
        return mPaint;
    }

    public void setMode(int mode) {
        mMode = mode;
        invalidate();
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
        invalidate();
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
        invalidate();
    }

    public void setXOffset(float xOffset) {
        mXOffset = xOffset;
        invalidate();
    }

    /** Colour of the line under each title in turn; one colour serves them all. */
    public void setColors(Integer... colors) {
        mColors = Arrays.asList(colors);
        invalidate();
    }

    public void setStartInterpolator(Interpolator interpolator) {
        mStartInterpolator = interpolator;
    }

    public void setEndInterpolator(Interpolator interpolator) {
        mEndInterpolator = interpolator;
    }
}
