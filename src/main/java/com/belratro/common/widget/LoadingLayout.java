/*
 * show(status) is the single path every public method goes through. It records the state and
 * creates the spinner or message view the first time that state needs it. It then sets the message
 * text and walks all children, leaving visible only the views belonging to the state. Any other
 * child, including those from XML, counts as content. mCode is kept apart from mStatus because it
 * is the value a reload tap reports.
 */
package com.belratro.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Holds a screen's content and shows one of four states: loading, empty, error or success (the
 * content). While not in success the content is hidden. A tap on the empty or error text calls the
 * OnReloadListener with the code the state was shown with (the status constant when none was
 * given).
 */
public class LoadingLayout extends FrameLayout {
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_SUCCESS = 2;
    public static final int STATUS_EMPTY = 3;
    public static final int STATUS_ERROR = 4;

    /**
     * No view is hidden until the first show call, so success is the starting state that matches
     * what is on screen.
     */
    private int mStatus = STATUS_SUCCESS;
    /**
     * Each show*Status method sets this. The text setters and setLoadingPage re-show the current
     * state and leave it unchanged.
     */
    private int mCode = STATUS_SUCCESS;
    private String mEmptyText = "暂无数据";
    private String mErrorText = "加载失败，点击重试";
    private View mLoadingView;
    private TextView mMessageView;
    private OnReloadListener mOnReloadListener;

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnReloadListener {
        void onReload(View v, int status);
    }

    public void setOnReloadListener(OnReloadListener listener) {
        mOnReloadListener = listener;
    }

    /**
     * A layout of its own for the loading state, in place of the spinner.
     */
    public void setLoadingPage(int layoutId) {
        // The old view is removed first; otherwise it would remain a child, count as content, and
        // appear in success.
        if (mLoadingView != null) {
            removeView(mLoadingView);
        }
        // The view is inflated against this layout for its layout params and then attached by
        // addView. Being added last, it draws above earlier children.
        mLoadingView = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        addView(mLoadingView);
        // The current state is applied again so the new view's visibility is right at once; for
        // example, it is hidden while in success.
        show(mStatus);
    }

    public void setEmptyText(String text) {
        mEmptyText = text;
        show(mStatus);
    }

    public void setErrorText(String text) {
        mErrorText = text;
        show(mStatus);
    }

    public boolean isLoading() {
        return mStatus == STATUS_LOADING;
    }

    public void showLoadingStatus() {
        mCode = STATUS_LOADING;
        show(STATUS_LOADING);
    }

    public void showSuccessStatus() {
        mCode = STATUS_SUCCESS;
        show(STATUS_SUCCESS);
    }

    public void showEmptyStatus() {
        showEmptyStatus(STATUS_EMPTY, mEmptyText);
    }

    public void showEmptyStatus(String text) {
        showEmptyStatus(STATUS_EMPTY, text);
    }

    /**
     * code can be any int and is only handed back to onReload. For example, showEmptyStatus(404,
     * text) makes a tap report 404.
     */
    public void showEmptyStatus(int code, String text) {
        mCode = code;
        // The given text replaces the stored one, so a later showEmptyStatus() without arguments
        // shows it again.
        mEmptyText = text;
        show(STATUS_EMPTY);
    }

    public void showErrorStatus() {
        showErrorStatus(STATUS_ERROR, mErrorText);
    }

    public void showErrorStatus(String text) {
        showErrorStatus(STATUS_ERROR, text);
    }

    public void showErrorStatus(int code, String text) {
        mCode = code;
        mErrorText = text;
        show(STATUS_ERROR);
    }

    private void show(int status) {
        mStatus = status;
        // The spinner is created the first time loading is shown, and it is kept, centred, after
        // that.
        if (status == STATUS_LOADING && mLoadingView == null) {
            ProgressBar progressBar = new ProgressBar(getContext());
            mLoadingView = progressBar;
            addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        // One TextView serves both the empty and the error state; only its text differs between
        // them.
        if ((status == STATUS_EMPTY || status == STATUS_ERROR) && mMessageView == null) {
            mMessageView = new TextView(getContext());
            mMessageView.setGravity(Gravity.CENTER);
            mMessageView.setTextColor(Color.parseColor("#999999"));
            mMessageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // mCode is read when the tap happens, so the listener gets the code of whichever state
            // was shown last.
            mMessageView.setOnClickListener(v -> {
                if (mOnReloadListener != null) {
                    mOnReloadListener.onReload(v, mCode);
                }
            });
            addView(mMessageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // The text is set even while the view is hidden, so it is correct when the empty or error
        // state is shown again.
        if (mMessageView != null) {
            mMessageView.setText(status == STATUS_ERROR ? mErrorText : mEmptyText);
        }
        // Any child other than the two state views, including children added later, is treated as
        // content and shown only in success.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean visible;
            if (child == mLoadingView) {
                visible = status == STATUS_LOADING;
            } else if (child == mMessageView) {
                visible = status == STATUS_EMPTY || status == STATUS_ERROR;
            } else {
                visible = status == STATUS_SUCCESS;
            }
            child.setVisibility(visible ? VISIBLE : GONE);
        }
    }
}
