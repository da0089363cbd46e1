/*
 * Lets Calendar handle the rollover into later months in the constructor. It keeps only the month,
 * the day and a weekday index into WEEK, which getListItem joins into the label text.
 */
package com.evneren.entity;

import java.util.Calendar;

/**
 * One day of the booking date strip. The caller passes today's day and weekday plus an offset
 * without wrapping them: the day rolls into the next months (and year), and the weekday
 * (Calendar's 1 = Sunday ... 7 = Saturday) is taken modulo 7.
 */
public class DateObject {
    private static final String[] WEEK = {"天", "一", "二", "三", "四", "五", "六"};
    private int month, day, week;

    public DateObject(int year, int month, int day, int week) {
        Calendar c = Calendar.getInstance();
        c.clear();
        // clear() removes the current time, so only the date set here counts. month is 1-based
        // outside this class and 0-based inside Calendar. The year sets month lengths: month 2,
        // day 30 gives month 3, day 1 in a leap year and month 3, day 2 otherwise.
        c.set(year, month - 1, 1);
        c.add(Calendar.DAY_OF_MONTH, day - 1);
        this.month = c.get(Calendar.MONTH) + 1;
        this.day = c.get(Calendar.DAY_OF_MONTH);
        // Maps Calendar's 1..7 to 0..6. For example, Saturday (7) plus one day is 8, and (8 − 1) %
        // 7 = 0, which is Sunday. week must be at least 1, or the index becomes negative.
        this.week = (week - 1) % 7;
    }

    /** "M月D日星期X" without zero padding, e.g. "5月12日星期三"; Sunday is 星期天. */
    public String getListItem() {
        return month + "月" + day + "日星期" + WEEK[week];
    }
}
