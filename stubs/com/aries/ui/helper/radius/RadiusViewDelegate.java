/* Part of the stand-in for UIWidget (com.aries.ui), which no registry here serves: what the
 * Radius* views share. It reads their rv_* attrs and draws the background as a rounded
 * GradientDrawable (colour, stroke), with other colours for the selected/checked state; on text
 * views also the text colours and the left/top drawables. Each setter applies at once; init()
 * applies everything again. */
package com.aries.ui.helper.radius;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.aries.ui.util.AttrUtil;

/**
 * Only six rv_* attributes and the selected and checked states are applied here, while UIWidget's
 * RadiusViewDelegate also reads per-corner radii and a pressed-state background colour, which this
 * stub ignores.
 */
public class RadiusViewDelegate {

    private static final String[] ATTRS = {"rv_backgroundColor", "rv_backgroundSelectedColor",
            "rv_radius", "rv_strokeColor", "rv_strokeWidth", "rv_textSelectedColor"};
    private static final int[] SELECTED = {android.R.attr.state_selected};
    private static final int[] CHECKED = {android.R.attr.state_checked};

    private final View mView;
    private int mBackgroundColor;
    private int mBackgroundSelectedColor;
    private float mRadius;
    private int mStrokeColor;
    private int mStrokeWidth;
    private int mTextColor;
    private int mTextSelectedColor;
    // -1: not set, the view keeps the drawable it has; 0: none
    private int mLeftDrawable = -1;
    private int mTopDrawable = -1;

    public RadiusViewDelegate(View view, AttributeSet attrs) {
        mView = view;
        int[] at = new int[ATTRS.length];
        TypedArray a = AttrUtil.obtain(view.getContext(), attrs, ATTRS, at);
        mBackgroundColor = a.getColor(at[0], 0);
        mBackgroundSelectedColor = a.getColor(at[1], mBackgroundColor);
        mRadius = a.getDimension(at[2], 0);
        mStrokeColor = a.getColor(at[3], 0);
        mStrokeWidth = a.getDimensionPixelSize(at[4], 0);
        mTextSelectedColor = a.getColor(at[5], 0);
        a.recycle();
        init();
    }

    public RadiusViewDelegate setBackgroundColor(int color) {
        mBackgroundColor = color;
        return init();
    }

    public RadiusViewDelegate setTextColor(int color) {
        mTextColor = color;
        return init();
    }

    public RadiusViewDelegate setLeftDrawable(int resId) {
        mLeftDrawable = resId;
        return init();
    }

    public RadiusViewDelegate setTopDrawable(int resId) {
        mTopDrawable = resId;
        return init();
    }

    public RadiusViewDelegate setSelected(boolean selected) {
        mView.setSelected(selected);
        return init();
    }

    /** Applies the current settings to the view. */
    public RadiusViewDelegate init() {
        if (mBackgroundColor != 0 || mBackgroundSelectedColor != 0 || mStrokeWidth > 0) {
            StateListDrawable bg = new StateListDrawable();
            bg.addState(SELECTED, shape(mBackgroundSelectedColor));
            bg.addState(CHECKED, shape(mBackgroundSelectedColor));
            bg.addState(new int[0], shape(mBackgroundColor));
            mView.setBackground(bg);
        }
        if (!(mView instanceof TextView)) {
            return this;
        }
        TextView tv = (TextView) mView;
        if (mTextColor != 0 || mTextSelectedColor != 0) {
            int normal = mTextColor != 0 ? mTextColor : tv.getTextColors().getDefaultColor();
            int selected = mTextSelectedColor != 0 ? mTextSelectedColor : normal;
            tv.setTextColor(new ColorStateList(new int[][]{SELECTED, CHECKED, new int[0]},
                    new int[]{selected, selected, normal}));
        }
        if (mLeftDrawable >= 0 || mTopDrawable >= 0) {
            Drawable[] d = tv.getCompoundDrawables();
            tv.setCompoundDrawablesWithIntrinsicBounds(mLeftDrawable >= 0 ? drawable(mLeftDrawable) : d[0],
                    mTopDrawable >= 0 ? drawable(mTopDrawable) : d[1], d[2], d[3]);
        }
        return this;
    }

    private GradientDrawable shape(int color) {
        GradientDrawable d = new GradientDrawable();
        d.setCornerRadius(mRadius);
        d.setColor(color);
        if (mStrokeWidth > 0) {
            d.setStroke(mStrokeWidth, mStrokeColor);
        }
        return d;
    }

    private Drawable drawable(int resId) {
        return resId == 0 ? null : ContextCompat.getDrawable(mView.getContext(), resId);
    }
}
