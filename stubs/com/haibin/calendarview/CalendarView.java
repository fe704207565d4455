/* Stand-in for CalendarView (com.haibin.calendarview), which no registry here serves: a month grid
 * (weeks from Sunday) with the selected day marked. A tap on a day selects it, or reports it as out
 * of range; turning the month selects its first day (today in this month) and reports a change of
 * year. */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds one fixed month grid in code with no pager, so months change only through scrollToPre and
 * scrollToNext and cannot be swiped. The XML attributes go to the parent but are not read, so the
 * 40dp cell height, the Sunday week start and all colors are fixed in this stub, whereas the
 * library takes them from its styleable attributes.
 */
public class CalendarView extends FrameLayout {

    private final TextView[] mCells = new TextView[42];
    private final int mCurYear;
    private final int mCurMonth;
    private final int mCurDay;
    private int mYear;
    private int mMonth;
    private Calendar mSelected;
    private int mMinKey = 0;
    private int mMaxKey = Integer.MAX_VALUE;
    private OnCalendarSelectListener mSelectListener;
    private OnYearChangeListener mYearListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar today = java.util.Calendar.getInstance();
        mCurYear = mYear = today.get(java.util.Calendar.YEAR);
        mCurMonth = mMonth = today.get(java.util.Calendar.MONTH) + 1;
        mCurDay = today.get(java.util.Calendar.DAY_OF_MONTH);
        mSelected = day(mCurYear, mCurMonth, mCurDay);

        LinearLayout grid = new LinearLayout(context);
        grid.setOrientation(LinearLayout.VERTICAL);
        int cell = (int) (40 * getResources().getDisplayMetrics().density);
        for (int row = -1; row < 6; row++) {
            LinearLayout line = new LinearLayout(context);
            for (int col = 0; col < 7; col++) {
                TextView tv = new TextView(context);
                tv.setGravity(Gravity.CENTER);
                if (row < 0) {
                    tv.setText(String.valueOf("日一二三四五六".charAt(col)));
                    tv.setTextColor(0xFF999999);
                } else {
                    final int index = row * 7 + col;
                    tv.setOnClickListener(v -> onCellClick(index));
                    mCells[index] = tv;
                }
                line.addView(tv, new LinearLayout.LayoutParams(0, cell, 1));
            }
            grid.addView(line, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
        addView(grid, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        showMonth();
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public int getCurYear() {
        return mCurYear;
    }

    public int getCurMonth() {
        return mCurMonth;
    }

    public int getCurDay() {
        return mCurDay;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mSelectListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        mYearListener = listener;
    }

    /** Only days from the min date to the max date (both included) can be selected. */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        mMinKey = key(minYear, minMonth, minDay);
        mMaxKey = key(maxYear, maxMonth, maxDay);
        showMonth();
    }

    /** Shows the previous month, unless it lies wholly before the range. */
    public void scrollToPre(boolean smoothScroll) {
        // smoothScroll is ignored in this stub, so the month changes at once; the library's pager
        // animates the turn when smoothScroll is true. scrollToNext below ignores it in the same
        // way.
        if (key(mYear, mMonth, 1) > mMinKey) {
            turnTo(mMonth == 1 ? mYear - 1 : mYear, mMonth == 1 ? 12 : mMonth - 1);
        }
    }

    /** Shows the next month, unless it lies wholly after the range. */
    public void scrollToNext(boolean smoothScroll) {
        if (key(mYear, mMonth, 31) < mMaxKey) {
            turnTo(mMonth == 12 ? mYear + 1 : mYear, mMonth == 12 ? 1 : mMonth + 1);
        }
    }

    private void turnTo(int year, int month) {
        boolean yearChanged = year != mYear;
        mYear = year;
        mMonth = month;
        int d = year == mCurYear && month == mCurMonth ? mCurDay : 1;
        int k = Math.max(mMinKey, Math.min(mMaxKey, key(year, month, d)));
        mSelected = day(k / 10000, k / 100 % 100, k % 100);
        showMonth();
        if (yearChanged && mYearListener != null) {
            mYearListener.onYearChange(year);
        }
        if (mSelectListener != null) {
            mSelectListener.onCalendarSelect(mSelected, false);
        }
    }

    private void onCellClick(int index) {
        int d = index - firstColumn() + 1;
        if (d < 1 || d > daysInMonth()) {
            return;
        }
        Calendar calendar = day(mYear, mMonth, d);
        if (!inRange(calendar)) {
            if (mSelectListener != null) mSelectListener.onCalendarOutOfRange(calendar);
            return;
        }
        mSelected = calendar;
        showMonth();
        if (mSelectListener != null) mSelectListener.onCalendarSelect(calendar, true);
    }

    private void showMonth() {
        int first = firstColumn();
        int days = daysInMonth();
        for (int i = 0; i < mCells.length; i++) {
            int d = i - first + 1;
            TextView cell = mCells[i];
            cell.setBackground(null);
            if (d < 1 || d > days) {
                cell.setText(null);
                continue;
            }
            Calendar calendar = day(mYear, mMonth, d);
            cell.setText(String.valueOf(d));
            cell.setTextColor(inRange(calendar) ? 0xFF333333 : 0xFFCCCCCC);
            if (key(mSelected.getYear(), mSelected.getMonth(), mSelected.getDay()) == key(mYear, mMonth, d)) {
                GradientDrawable mark = new GradientDrawable();
                mark.setShape(GradientDrawable.OVAL);
                mark.setColor(0xFF0090D7);
                cell.setBackground(mark);
                cell.setTextColor(Color.WHITE);
            }
        }
    }

    private int firstColumn() {
        return new java.util.GregorianCalendar(mYear, mMonth - 1, 1).get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    private int daysInMonth() {
        return new java.util.GregorianCalendar(mYear, mMonth - 1, 1).getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    private boolean inRange(Calendar calendar) {
        int k = key(calendar.getYear(), calendar.getMonth(), calendar.getDay());
        return k >= mMinKey && k <= mMaxKey;
    }

    private static int key(int year, int month, int day) {
        return year * 10000 + month * 100 + day;
    }

    private static Calendar day(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }
}
