/* Stand-in for Calendar of CalendarView (com.haibin.calendarview), which no registry here serves:
 * one day of the calendar, with its lunar day name worked out by ICU's Chinese calendar. */
package com.haibin.calendarview;

import android.icu.util.ChineseCalendar;

import java.util.GregorianCalendar;

public class Calendar {

    private static final String NUMBERS = "一二三四五六七八九十";
    private static final String MONTHS = "正二三四五六七八九十冬腊";

    private int year;
    private int month;
    private int day;
    private String scheme;
    private int schemeColor;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    /** The lunar day, e.g. "初五", "廿一"; on the first of a lunar month its name, e.g. "正月". */
    public String getLunar() {
        ChineseCalendar lunar = new ChineseCalendar();
        lunar.setTime(new GregorianCalendar(year, month - 1, day).getTime());
        int d = lunar.get(ChineseCalendar.DAY_OF_MONTH);
        if (d == 1) {
            return (lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 1 ? "闰" : "")
                    + MONTHS.charAt(lunar.get(ChineseCalendar.MONTH)) + "月";
        }
        if (d <= 10) {
            return "初" + NUMBERS.charAt(d - 1);
        }
        if (d < 20) {
            return "十" + NUMBERS.charAt(d - 11);
        }
        if (d % 10 == 0) {
            return NUMBERS.charAt(d / 10 - 1) + "十";
        }
        return "廿" + NUMBERS.charAt(d - 21);
    }
}
