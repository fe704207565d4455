/*
 * Formats a date relative to the current time and wraps the result in the caller's pattern. format
 * builds its own SimpleDateFormat on each call, so the pattern passed to the superclass plays no
 * part in the result.
 */
package com.belratro.common.customer;

import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Refresh-header time that reads relative to now, put into a pattern with one %s
 * ("更新于 %s" gives "更新于 今天 09:30", "更新于 昨天 18:02", "更新于 03-12 08:00" or
 * "更新于 2023-12-30").
 */
public class DynamicTimeFormat extends SimpleDateFormat {
    private final String mFormat;

    public DynamicTimeFormat(String format) {
        super("HH:mm", Locale.CHINA);
        mFormat = format;
    }

    @Override
    public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition pos) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        String text;
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            text = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
        } else {
            // This difference in day of year holds only because both dates share a year. A date 3
            // days back gives 3 and falls to MM-dd HH:mm, and a later date gives a negative number
            // and falls there too.
            int days = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
            String time = new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
            if (days == 0) {
                text = "今天 " + time;
            } else if (days == 1) {
                text = "昨天 " + time;
            } else {
                text = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(date);
            }
        }
        return toAppendTo.append(String.format(mFormat, text));
    }
}
