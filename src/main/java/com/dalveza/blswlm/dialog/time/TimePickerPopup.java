/*
 * Builds the whole popup in code in onCreate: a header with cancel and confirm, then five
 * NumberPicker wheels for year, month, day, hour and minute. In HM mode the first three wheels are
 * hidden. One Calendar, selected, holds the choice. A wheel change writes into it, clampToRange
 * keeps it within the optional bounds, refreshWheels resets every wheel's range and value from it,
 * and the listener hears the result. The setters are read in onCreate, so they must be called
 * before the popup is first shown.
 */
package com.dalveza.blswlm.dialog.time;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;

import java.util.Calendar;

/**
 * 底部滚轮时间选择：年月日时分或时分，可限定起止时间
 */
public class TimePickerPopup extends BottomPopupView {

    /**
     * Only decides which wheels are visible. All five are always built and stay part of the range
     * logic.
     */
    public enum Mode {
        /** 年月日时分 */
        YMDHM,
        /** 时分 */
        HM
    }

    /**
     * The order runs from largest to smallest field because refreshWheels narrows each wheel using
     * every field before it. UNITS and pickers share this index.
     */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE};
    private static final String[] UNITS = {"年", "月", "日", "时", "分"};

    /**
     * Like itemsVisibleCount and itemTextSize, this is read only in onCreate, so changing it later
     * does not rebuild the wheels.
     */
    private Mode mode = Mode.YMDHM;
    private int itemsVisibleCount = 7;
    private int itemTextSize = 15;
    /**
     * Replaced by a clone of a bound when clamped. Because of the clone, later wheel edits never
     * modify startDate or endDate.
     */
    private Calendar selected = Calendar.getInstance();
    private Calendar startDate;
    private Calendar endDate;
    private TimePickerListener timePickerListener;
    private final NumberPicker[] pickers = new NumberPicker[FIELDS.length];

    public TimePickerPopup(@NonNull Context context) {
        super(context);
    }

    public TimePickerPopup setMode(Mode mode) {
        this.mode = mode;
        return this;
    }

    public TimePickerPopup setItemsVisibleCount(int itemsVisibleCount) {
        this.itemsVisibleCount = itemsVisibleCount;
        return this;
    }

    /**
     * 滚轮文字大小（sp）
     */
    public TimePickerPopup setItemTextSize(int itemTextSize) {
        this.itemTextSize = itemTextSize;
        return this;
    }

    public void setDefaultDate(Calendar date) {
        // Cloning keeps wheel edits out of the caller's Calendar. The date is only clamped to the
        // range once onCreate runs.
        selected = (Calendar) date.clone();
    }

    /**
     * 可选的起止时间（含两端）
     */
    public void setDateRang(Calendar start, Calendar end) {
        // Kept by reference, so later changes the caller makes to these Calendars move the bounds.
        // If start is after end, clampToRange applies end last and end wins.
        startDate = start;
        endDate = end;
    }

    public void setTimePickerListener(TimePickerListener listener) {
        timePickerListener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        Context context = getContext();
        float density = getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = headerButton("取消", Color.parseColor("#999999"));
        // Dismisses without notifying the listener.
        cancel.setOnClickListener(v -> dismiss());
        View space = new View(context);
        TextView confirm = headerButton("确定", Color.parseColor("#0090D7"));
        // Passes the time held in selected at that moment. With no listener set, confirm simply
        // dismisses.
        confirm.setOnClickListener(v -> {
            // A listener that answers false keeps the picker open, e.g. for an invalid duration.
            if (timePickerListener == null || timePickerListener.onTimeConfirm(selected.getTime(), v)) {
                dismiss();
            }
        });
        header.addView(cancel);
        // A zero-width spacer with weight 1 takes the free space and pushes confirm to the right
        // edge.
        header.addView(space, new LinearLayout.LayoutParams(0, 1, 1));
        header.addView(confirm);
        root.addView(header, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (48 * density)));

        LinearLayout wheels = new LinearLayout(context);
        for (int i = 0; i < FIELDS.length; i++) {
            final int index = i;
            NumberPicker picker = new NumberPicker(context);
            // Blocking descendant focus keeps the picker's input field from taking focus and
            // opening a keyboard.
            picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
            // Without wrapping, a wheel stops at its ends instead of jumping from the maximum back
            // to the minimum.
            picker.setWrapSelectorWheel(false);
            // MONTH counts from 0, so it is shown one higher.
            final int shift = FIELDS[i] == Calendar.MONTH ? 1 : 0;
            // For example, 0 on the month wheel shows as 01 with its unit, and 5 on the day wheel
            // shows as 05.
            picker.setFormatter(value -> String.format("%02d", value + shift) + UNITS[index]);
            // NumberPicker.setTextSize exists only from API 29 and takes pixels, so the sp size is
            // converted first. Older devices keep the default size.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, itemTextSize, getResources().getDisplayMetrics()));
            }
            picker.setOnValueChangedListener((p, oldVal, newVal) -> onWheelChanged(index, newVal));
            boolean shown = mode == Mode.YMDHM || FIELDS[i] == Calendar.HOUR_OF_DAY || FIELDS[i] == Calendar.MINUTE;
            picker.setVisibility(shown ? VISIBLE : GONE);
            pickers[i] = picker;
            wheels.addView(picker, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Each visible row is about two text heights tall.
        int wheelHeight = (int) (itemsVisibleCount * itemTextSize * 2 * density);
        root.addView(wheels, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, wheelHeight));
        bottomPopupContainer.addView(root);

        // Clamps before the first refresh, so a default of now with a start of tomorrow opens
        // showing the start.
        clampToRange();
        refreshWheels();
    }

    /**
     * Builds a header button with 16 dp side padding and 16 sp text, filling the header's height.
     */
    private TextView headerButton(String text, int color) {
        TextView tv = new TextView(getContext());
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        tv.setPadding(padding, 0, padding, 0);
        tv.setGravity(Gravity.CENTER);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(16);
        tv.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        return tv;
    }

    private void onWheelChanged(int index, int value) {
        int day = selected.get(Calendar.DAY_OF_MONTH);
        // The day is set last, within the new month, so 31 March -> February gives 28 or 29.
        selected.set(Calendar.DAY_OF_MONTH, 1);
        // For example, 29 Feb 2024 with the year set to 2023: day 29 is saved, the day becomes 1,
        // the year becomes 2023, and the day is restored as min(29, 28) = 28. Changing the day
        // wheel itself needs no limit because that wheel's maximum is already the month's length.
        selected.set(FIELDS[index], value);
        if (FIELDS[index] != Calendar.DAY_OF_MONTH) {
            selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        // Clamps and refreshes before notifying, so the listener sees the bounded time and the
        // wheels show the ranges that now apply.
        clampToRange();
        refreshWheels();
        if (timePickerListener != null) {
            timePickerListener.onTimeChanged(selected.getTime());
        }
    }

    /**
     * Compares full instants, start first. For example, a start of 10:00 turns a selected time of
     * 09:30 into 10:00.
     */
    private void clampToRange() {
        if (startDate != null && selected.before(startDate)) {
            selected = (Calendar) startDate.clone();
        }
        if (endDate != null && selected.after(endDate)) {
            selected = (Calendar) endDate.clone();
        }
    }

    /**
     * Each wheel spans its whole calendar range, except that while every higher field equals the
     * start (or end) date, it starts (or ends) at that date's value.
     */
    private void refreshWheels() {
        // Each flag stays true only while every earlier field equals that bound. For example, with
        // start 15 Mar 2024 10:30 and 20 Mar 2024 selected, the month and day wheels start at
        // March and 15, but the hour wheel gets its full range because 20 differs from 15.
        boolean atStart = startDate != null;
        boolean atEnd = endDate != null;
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int value = selected.get(field);
            int min = atStart ? startDate.get(field) : selected.getActualMinimum(field);
            int max = atEnd ? endDate.get(field) : selected.getActualMaximum(field);
            // With no bound at all, the year wheel spans 50 years either side, so 2024 gives 1974
            // to 2074. With only one bound, the open side uses the calendar's own year limit.
            if (field == Calendar.YEAR && !atStart && !atEnd) {
                min = value - 50;
                max = value + 50;
            }
            NumberPicker picker = pickers[i];
            // Lowering the minimum first keeps it under the new maximum at every step.
            picker.setMinValue(0);
            picker.setMaxValue(Math.max(max, value));
            // Widening by value keeps setValue within the range even if a bound field and the
            // current value disagree.
            picker.setMinValue(Math.min(min, value));
            picker.setValue(value);
            // Once a field differs from a bound, every smaller field gets its full calendar range
            // on that side.
            atStart = atStart && value == startDate.get(field);
            atEnd = atEnd && value == endDate.get(field);
        }
    }
}
