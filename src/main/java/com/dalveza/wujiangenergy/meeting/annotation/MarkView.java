/*
 * A checkable icon-and-title item whose text colour and icon follow its checked state. Its size,
 * colours, icons, title and initial state come from the MarkView styleable, read by attribute
 * index. A tap toggles the state through a NoDoubleClickListener. Every real state change, whether
 * from a tap or a setChecked call, is reported to one OnCheckStateChangedListener.
 */
package com.dalveza.wujiangenergy.meeting.annotation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalveza.blswlm.R;
import com.belratro.common.listener.NoDoubleClickListener;

public class MarkView extends RelativeLayout implements Checkable {

    private ImageView iconIv;
    private TextView titleTv;

    /**
     * 被选中时的字体颜色
     */
    private ColorStateList checkedColor = ColorStateList.valueOf(Color.parseColor("#44B5FF"));
    /**
     * 未被选中时的字体颜色
     */
    private ColorStateList uncheckColor = ColorStateList.valueOf(Color.parseColor("#4DFFFFFF"));
    /**
     * 被选中时的图标
     */
    private Drawable checkedDrawable;
    /**
     * 未被选中时的图标
     */
    private Drawable uncheckDrawable;

    /**
     * 选中状态
     */
    private boolean checkState;

    private OnCheckStateChangedListener onCheckStateChangedListener;

    public MarkView(Context context) {
        this(context, null);
    }

    public MarkView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here, so initView runs once for every way the view is
     * created.
     */
    public MarkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_mark_view, this);
        View root = findViewById(R.id.mark_view_root);
        titleTv = findViewById(R.id.mark_view_title_iv);
        iconIv = findViewById(R.id.mark_view_icon_iv);

        // Colours keep the class defaults unless present in the attributes; missing drawables are
        // read as null, and icon sizes fall back to wrap_content.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MarkView);
        String title = typedArray.getString(6);
        checkState = typedArray.getBoolean(0, false);
        if (typedArray.hasValue(2)) {
            checkedColor = typedArray.getColorStateList(2);
        }
        checkedDrawable = typedArray.getDrawable(1);
        if (typedArray.hasValue(8)) {
            uncheckColor = typedArray.getColorStateList(8);
        }
        uncheckDrawable = typedArray.getDrawable(7);
        int iconWidth = typedArray.getLayoutDimension(4, LayoutParams.WRAP_CONTENT);
        int iconHeight = typedArray.getLayoutDimension(3, LayoutParams.WRAP_CONTENT);
        int markSize = typedArray.getInt(5, 0);
        typedArray.recycle();

        float textSize;
        int width;
        int height;
        // A markSize of 0 gives the default 54×50dp item with 10sp text; any other value gives the
        // compact 36×37dp item with 8sp text.
        if (markSize == 0) {
            // 默认尺寸
            textSize = 10;
            width = SizeConvert.dp2px(getContext(), 54);
            height = SizeConvert.dp2px(getContext(), 50);
        } else {
            textSize = 8;
            width = SizeConvert.dp2px(getContext(), 36);
            height = SizeConvert.dp2px(getContext(), 37);
        }

        RelativeLayout.LayoutParams rootLayoutParams = new RelativeLayout.LayoutParams(width, height);
        root.setLayoutParams(rootLayoutParams);
        titleTv.setText(title);
        titleTv.setTextSize(textSize);
        titleTv.setSingleLine(true);
        // The title stays on one line and long titles are shortened in the middle.
        titleTv.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        RelativeLayout.LayoutParams iconLayoutParams = new RelativeLayout.LayoutParams(iconWidth, iconHeight);
        // The icon is pinned to the bottom centre of the item.
        iconLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        iconLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        iconIv.setLayoutParams(iconLayoutParams);

        // Applies the initial state read from the attributes without notifying the listener, which
        // is not registered yet.
        updateColorIcon(checkState);

        setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                MarkView.this.toggle();
            }
        });
    }

    /**
     * The colour setters and drawable setters store the new value and apply it at once only if it
     * matches the current state; otherwise it shows on the next state change.
     */
    public void setCheckedColor(ColorStateList checkedColor) {
        this.checkedColor = checkedColor;
        if (checkState) {
            titleTv.setTextColor(checkedColor);
        }
    }

    public void setUncheckColor(ColorStateList uncheckColor) {
        this.uncheckColor = uncheckColor;
        if (!checkState) {
            titleTv.setTextColor(uncheckColor);
        }
    }

    public void setCheckedDrawable(Drawable checkedDrawable) {
        this.checkedDrawable = checkedDrawable;
        if (checkState) {
            iconIv.setImageDrawable(checkedDrawable);
        }
    }

    public void setUncheckDrawable(Drawable uncheckDrawable) {
        this.uncheckDrawable = uncheckDrawable;
        if (!checkState) {
            iconIv.setImageDrawable(uncheckDrawable);
        }
    }

    public void setTitle(CharSequence title) {
        titleTv.setText(title);
    }

    @Override
    public void setChecked(boolean checked) {
        // Setting the current state again does nothing, so the listener fires only on real
        // changes, including programmatic ones.
        if (this.checkState != checked) {
            this.checkState = checked;
            updateColorIcon(checked);
            if (onCheckStateChangedListener != null) {
                onCheckStateChangedListener.onCheckedChange(this, checked);
            }
        }
    }

    @Override
    public boolean isChecked() {
        return this.checkState;
    }

    @Override
    public void toggle() {
        setChecked(!checkState);
    }

    public void setOnCheckStateChangedListener(OnCheckStateChangedListener onCheckStateChangedListener) {
        this.onCheckStateChangedListener = onCheckStateChangedListener;
    }

    /**
     * Swaps text colour and icon together so both always reflect the same state.
     */
    private void updateColorIcon(boolean checked) {
        if (checked) {
            titleTv.setTextColor(checkedColor);
            iconIv.setImageDrawable(checkedDrawable);
        } else {
            titleTv.setTextColor(uncheckColor);
            iconIv.setImageDrawable(uncheckDrawable);
        }
    }

    /**
     * Package-private, so only classes in this package can register a listener; it receives the
     * view and its new state.
     */
    interface OnCheckStateChangedListener {
        void onCheckedChange(MarkView markView, boolean check);
    }
}
