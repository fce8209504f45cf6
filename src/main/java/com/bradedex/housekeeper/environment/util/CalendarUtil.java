/*
 * The day the environment calendars show, taken from a Calendar: its year, month and day.
 */
package com.bradedex.housekeeper.environment.util;

import java.util.Calendar;

public class CalendarUtil {
    private final int year;
    private final int month;
    private final int day;

    public CalendarUtil(Calendar calendar) {
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    public String toString() {
        return year + "-" + month + "-" + day;
    }
}
