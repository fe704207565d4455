/* Stand-in for XPopup (com.lxj:xpopup), which no registry here serves: the base of every popup. It
 * is a FrameLayout that show() lays over the whole activity window (its decor view), shaded or not,
 * with a box holding the layout of getImplLayoutId(). It takes the back key and the touches outside
 * the box, fades in and out over XPopup's animation duration, and calls onCreate (first show),
 * onShow, onDismiss and onDestroy like the library. */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.lxj.xpopup.XPopup;

public abstract class BasePopupView extends FrameLayout {
    private static final int DISMISS = 0, SHOWING = 1, SHOW = 2, DISMISSING = 3;

    public PopupInfo popupInfo = new PopupInfo();
    private final FrameLayout mBox;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mState = DISMISS;
    private boolean mCreated;
    private Runnable mAfterDismiss;

    public BasePopupView(@NonNull Context context) {
        super(context);
        mBox = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                super.onMeasure(limit(widthMeasureSpec, getPopupWidth(), BasePopupView.this.getMaxWidth()),
                        limit(heightMeasureSpec, getPopupHeight(), BasePopupView.this.getMaxHeight()));
            }
        };
        // Taps inside the box never count as outside ones.
        mBox.setClickable(true);
        addView(mBox, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    private static int limit(int spec, int exact, int max) {
        if (exact > 0) {
            return MeasureSpec.makeMeasureSpec(exact, MeasureSpec.EXACTLY);
        }
        if (max > 0) {
            return MeasureSpec.makeMeasureSpec(Math.min(MeasureSpec.getSize(spec), max), MeasureSpec.AT_MOST);
        }
        return spec;
    }

    FrameLayout getBox() {
        return mBox;
    }

    /** Layout inflated into the box on the first show; 0 for popups that build their views. */
    protected int getImplLayoutId() {
        return 0;
    }

    protected int getMaxWidth() {
        return popupInfo.maxWidth;
    }

    protected int getMaxHeight() {
        return 0;
    }

    protected int getPopupWidth() {
        return 0;
    }

    protected int getPopupHeight() {
        return 0;
    }

    public View getPopupImplView() {
        return mBox.getChildAt(0);
    }

    /** Places the box; called on every show once the popup is in the window. Centred here. */
    protected void place(LayoutParams box) {
        box.gravity = Gravity.CENTER;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    protected void onDestroy() {
    }

    public BasePopupView show() {
        if (isShow()) {
            return this;
        }
        // A popup still fading out is taken back as it is.
        mHandler.removeCallbacksAndMessages(null);
        mAfterDismiss = null;
        mState = SHOWING;
        if (getParent() == null) {
            Activity activity = ActivityUtils.getActivityByContext(getContext());
            ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                    new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (!mCreated) {
            mCreated = true;
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), mBox, true);
            }
            mBox.setMinimumHeight(getMinimumHeight());
            onCreate();
        }
        setBackgroundColor(popupInfo.hasShadowBg ? 0x7F000000 : 0);
        place((LayoutParams) mBox.getLayoutParams());
        requestLayout();
        requestFocus();
        if (popupInfo.autoOpenSoftInput) {
            EditText input = findInput(mBox);
            if (input != null) {
                input.requestFocus();
                keyboard().showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
            }
        }
        setAlpha(0f);
        animate().alpha(1f).setDuration(XPopup.getAnimationDuration());
        mHandler.postDelayed(() -> {
            mState = SHOW;
            onShow();
        }, XPopup.getAnimationDuration());
        return this;
    }

    private static EditText findInput(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText input = findInput(group.getChildAt(i));
                if (input != null) {
                    return input;
                }
            }
        }
        return null;
    }

    private InputMethodManager keyboard() {
        return (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /** Showing or shown. */
    public boolean isShow() {
        return mState == SHOWING || mState == SHOW;
    }

    /** Gone from the window (or never shown). */
    public boolean isDismiss() {
        return mState == DISMISS;
    }

    public void dismiss() {
        if (!isShow()) {
            return;
        }
        mState = DISMISSING;
        mHandler.removeCallbacksAndMessages(null);
        keyboard().hideSoftInputFromWindow(getWindowToken(), 0);
        animate().alpha(0f).setDuration(XPopup.getAnimationDuration());
        mHandler.postDelayed(() -> {
            mState = DISMISS;
            ((ViewGroup) getParent()).removeView(this);
            onDismiss();
            if (mAfterDismiss != null) {
                Runnable after = mAfterDismiss;
                mAfterDismiss = null;
                after.run();
            }
            if (popupInfo.isDestroyOnDismiss) {
                destroy();
            }
        }, XPopup.getAnimationDuration());
    }

    /** Dismisses, then runs the action once the popup is gone. */
    public void dismissWith(Runnable action) {
        if (isShow()) {
            mAfterDismiss = action;
            dismiss();
        }
    }

    public void delayDismiss(long delay) {
        mHandler.postDelayed(this::dismiss, delay);
    }

    private void destroy() {
        onDestroy();
        mBox.removeAllViews();
        mCreated = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The window went away under a popup that was not dismissed: its activity has ended.
        if (mState != DISMISS) {
            mState = DISMISS;
            mHandler.removeCallbacksAndMessages(null);
            destroy();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) {
            return super.dispatchKeyEvent(event);
        }
        if (event.getAction() == KeyEvent.ACTION_UP && popupInfo.dismissOnBackPressed) {
            dismiss();
        }
        return true;
    }

    /** Only touches outside the box get here. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && popupInfo.dismissOnTouchOutside) {
            dismiss();
        }
        return !popupInfo.isClickThrough;
    }
}
