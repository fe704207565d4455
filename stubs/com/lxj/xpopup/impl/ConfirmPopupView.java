/* Stand-in for XPopup (com.lxj:xpopup), which no registry here serves: the confirm popup (title,
 * content, cancel and confirm buttons) and its input form, built in code. The buttons call their
 * listener, then close the popup unless the Builder turned autoDismiss off. */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

/**
 * Builds the title, content, optional edit box and buttons in code, where XPopup's
 * ConfirmPopupView inflates a library layout; confirm sends the edit text to the input listener
 * when there is one, else calls the plain confirm listener.
 */
public class ConfirmPopupView extends CenterPopupView {
    private final CharSequence mTitle, mContent, mCancelText, mConfirmText;
    private final OnConfirmListener mConfirmListener;
    private final OnCancelListener mCancelListener;
    private final boolean mHideCancel;
    private CharSequence mInputText, mHint;
    private OnInputConfirmListener mInputListener;
    private EditText mInput;

    public ConfirmPopupView(@NonNull Context context, CharSequence title, CharSequence content,
                            CharSequence cancelText, CharSequence confirmText, OnConfirmListener confirmListener,
                            OnCancelListener cancelListener, boolean isHideCancel) {
        super(context);
        mTitle = title;
        mContent = content;
        mCancelText = cancelText;
        mConfirmText = confirmText;
        mConfirmListener = confirmListener;
        mCancelListener = cancelListener;
        mHideCancel = isHideCancel;
    }

    /** The input form: an edit box under the content, whose text goes to the listener. */
    public ConfirmPopupView(@NonNull Context context, CharSequence title, CharSequence content,
                            CharSequence inputText, CharSequence hint, OnInputConfirmListener listener) {
        // The button texts are fixed here, while XPopup takes its default cancel and confirm texts
        // from its own string resources and builds this input form as a separate
        // InputConfirmPopupView.
        this(context, title, content, "取消", "确定", null, null, false);
        mInputText = inputText;
        mHint = hint;
        mInputListener = listener;
    }

    @Override
    protected int getPopupWidth() {
        return getMaxWidth() > 0 ? getMaxWidth() : getResources().getDisplayMetrics().widthPixels * 4 / 5;
    }

    @Override
    protected void onCreate() {
        int dp = (int) getResources().getDisplayMetrics().density;
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(20 * dp, 20 * dp, 20 * dp, 0);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(10 * dp);
        box.setBackground(bg);
        if (!TextUtils.isEmpty(mTitle)) {
            TextView title = text(mTitle, 18, 0xFF222222);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            box.addView(title);
        }
        if (!TextUtils.isEmpty(mContent)) {
            TextView content = text(mContent, 15, 0xFF666666);
            content.setPadding(0, 12 * dp, 0, 0);
            box.addView(content);
        }
        if (mInputListener != null) {
            mInput = new EditText(getContext());
            mInput.setText(mInputText);
            mInput.setHint(mHint);
            box.addView(mInput);
        }
        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setPadding(0, 8 * dp, 0, 0);
        if (!mHideCancel) {
            TextView cancel = text(mCancelText, 16, 0xFF999999);
            cancel.setOnClickListener(v -> {
                if (mCancelListener != null) {
                    mCancelListener.onCancel();
                }
                if (popupInfo.autoDismiss) {
                    dismiss();
                }
            });
            buttons.addView(cancel, new LinearLayout.LayoutParams(0, 48 * dp, 1));
        }
        TextView confirm = text(mConfirmText, 16, 0xFF1E88E5);
        confirm.setOnClickListener(v -> {
            if (mInputListener != null) {
                mInputListener.onConfirm(mInput.getText().toString());
            } else if (mConfirmListener != null) {
                mConfirmListener.onConfirm();
            }
            if (popupInfo.autoDismiss) {
                dismiss();
            }
        });
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, 48 * dp, 1));
        box.addView(buttons);
        centerPopupContainer.addView(box);
        super.onCreate();
    }

    private TextView text(CharSequence text, int sp, int color) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        return view;
    }
}
