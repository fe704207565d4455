/*
 * Draws a row of six digit boxes in place of a normal text field. Input is limited to six numbers,
 * and the caret is hidden and held at the end. onDraw paints the boxes and digits itself and never
 * calls the stock drawing. getCode feeds both the drawing and callers, and the box whose index
 * equals the current code length is the one highlighted.
 */
package com.belratro.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Input of a 6-digit verification code: one box per digit, the box to fill next outlined in the
 * app colour while the input has focus.
 */
public class VerificationCodeInputView extends AppCompatEditText {
    private static final int CODE_LENGTH = 6;

    private final Paint mBoxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public VerificationCodeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // Caps input at CODE_LENGTH characters, which matches the number of boxes onDraw lays out.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        setCursorVisible(false);
        setLongClickable(false);
        // Removes the stock background so only the boxes drawn in onDraw show.
        setBackground(null);
        mBoxPaint.setStyle(Paint.Style.STROKE);
        // A stroke of one density unit, which is 1dp.
        mBoxPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public String getCode() {
        return getText() == null ? "" : getText().toString();
    }

    public void clearCode() {
        setText("");
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // Digits are only typed or deleted at the end.
        Editable text = getText();
        // Any tap or selection away from the end snaps back, so deleting always removes the last
        // digit.
        if (text != null && (selStart != text.length() || selEnd != text.length())) {
            setSelection(text.length());
            return;
        }
        super.onSelectionChanged(selStart, selEnd);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String code = getCode();
        float density = getResources().getDisplayMetrics().density;
        float gap = 8 * density;
        // Insets each box by half the stroke so its outline is not clipped at the view edges.
        float half = mBoxPaint.getStrokeWidth() / 2;
        // Example: a width of 600px at density 2 gives a gap of 16 and a boxWidth of (600 - 80) /
        // 6, about 86.7.
        float boxWidth = (getWidth() - gap * (CODE_LENGTH - 1)) / CODE_LENGTH;
        mTextPaint.set(getPaint());
        mTextPaint.setColor(getCurrentTextColor());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Ascent is negative, so subtracting half of ascent + descent from the middle centres the
        // digits vertically.
        float baseline = getHeight() / 2f - (fm.ascent + fm.descent) / 2;
        for (int i = 0; i < CODE_LENGTH; i++) {
            float left = i * (boxWidth + gap);
            // Only index code.length(), the next box to fill, is highlighted, so once all six
            // digits are in, no box is highlighted.
            mBoxPaint.setColor(isFocused() && i == code.length() ? Color.parseColor("#0090D7") : Color.parseColor("#DDDDDD"));
            canvas.drawRoundRect(left + half, half, left + boxWidth - half, getHeight() - half, 4 * density, 4 * density, mBoxPaint);
            if (i < code.length()) {
                // Draws just the i-th character, centred in its box.
                canvas.drawText(code, i, i + 1, left + boxWidth / 2, baseline, mTextPaint);
            }
        }
    }
}
