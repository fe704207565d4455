/* Stand-in for TitleBarView of UIWidget (com.aries.ui), which no registry here serves: a row with
 * a left text, the title and a right text (attrs title_leftText, title_titleMainText,
 * title_rightText), the left and right texts taking clicks, and image actions added on the right. */
package com.aries.ui.view.title;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aries.ui.util.AttrUtil;

public class TitleBarView extends LinearLayout {

    private static final String[] ATTRS = {"title_leftText", "title_titleMainText", "title_rightText"};

    private final TextView mLeftText;
    private final TextView mTitleText;
    private final LinearLayout mRightLayout;
    private final TextView mRightText;
    private int mActionPadding;

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mActionPadding = dp(12);
        mLeftText = text(15);
        mTitleText = text(17);
        mTitleText.setGravity(Gravity.CENTER);
        mTitleText.setSingleLine();
        mTitleText.setEllipsize(TextUtils.TruncateAt.END);
        mRightLayout = new LinearLayout(context);
        mRightLayout.setGravity(Gravity.CENTER_VERTICAL);
        mRightText = text(15);
        mRightText.setCompoundDrawablePadding(dp(4));
        mRightLayout.addView(mRightText, LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        addView(mLeftText, LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        addView(mTitleText, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        addView(mRightLayout, LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);

        // Only these three title_* attributes are read. The library's other title_* attributes,
        // such as text colours, sizes and drawables, have no effect here, and the colour, sizes
        // and paddings set above stay fixed.
        int[] at = new int[ATTRS.length];
        TypedArray a = AttrUtil.obtain(context, attrs, ATTRS, at);
        mLeftText.setText(a.getText(at[0]));
        mTitleText.setText(a.getText(at[1]));
        mRightText.setText(a.getText(at[2]));
        a.recycle();
    }

    private TextView text(int sp) {
        TextView tv = new TextView(getContext());
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setPadding(dp(12), 0, dp(12), 0);
        return tv;
    }

    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public TitleBarView setTitleMainText(CharSequence text) {
        mTitleText.setText(text);
        return this;
    }

    public TitleBarView setRightText(CharSequence text) {
        mRightText.setText(text);
        return this;
    }

    /** Icon shown before the right text; 0 removes it. */
    public TitleBarView setRightTextDrawable(int resId) {
        mRightText.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        return this;
    }

    public TitleBarView setRightVisible(boolean visible) {
        mRightLayout.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    /** Horizontal padding of the right text and of each right action. */
    public TitleBarView setActionPadding(int padding) {
        mActionPadding = padding;
        for (int i = 0; i < mRightLayout.getChildCount(); i++) {
            mRightLayout.getChildAt(i).setPadding(padding, 0, padding, 0);
        }
        return this;
    }

    public TitleBarView setOnLeftTextClickListener(View.OnClickListener listener) {
        mLeftText.setOnClickListener(listener);
        return this;
    }

    public TitleBarView setOnRightTextClickListener(View.OnClickListener listener) {
        mRightText.setOnClickListener(listener);
        return this;
    }

    /** Adds the action as an image after the right text. */
    public TitleBarView addRightAction(ImageAction action) {
        ImageView iv = new ImageView(getContext());
        iv.setImageResource(action.mResId);
        iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        iv.setPadding(mActionPadding, 0, mActionPadding, 0);
        iv.setOnClickListener(action.mListener);
        mRightLayout.addView(iv, LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        return this;
    }

    /** Dark status bar icons (true) for a light title bar, light icons (false) otherwise. */
    public TitleBarView setStatusBarLightMode(boolean light) {
        if (getContext() instanceof Activity) {
            View decor = ((Activity) getContext()).getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            decor.setSystemUiVisibility(light ? flags | SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return this;
    }

    /** An image on the right of the bar with its click listener. */
    public class ImageAction {
        private final int mResId;
        private final View.OnClickListener mListener;

        public ImageAction(int resId, View.OnClickListener listener) {
            mResId = resId;
            mListener = listener;
        }
    }
}
