/*
 * Date helpers of the manager screens (urge, VIP overview) and the patrol services: formatting a
 * date, parsing "yyyy-MM-dd HH:mm:ss" to milliseconds, the month before a month, the 7-day limit
 * between two times and the earliest month the VIP overview offers.
 */
package com.bradedex.housekeeper.manager.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    public static String getDateToString(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * Milliseconds of a "yyyy-MM-dd HH:mm:ss" text; 0 for a missing or unparsable text.
     */
    public static long StringToLong(String time) {
        if (time == null || time.isEmpty()) {
            return 0L;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (ParseException e) {
            return 0L;
        }
    }

    /**
     * The month before the given month, in the same pattern ("2020-01" gives "2019-12"); the text
     * itself when it does not parse.
     */
    public static String getLastMonth(String month, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(month));
            calendar.add(Calendar.MONTH, -1);
            return format.format(calendar.getTime());
        } catch (ParseException e) {
            return month;
        }
    }

    /**
     * True when the two times, read with the pattern, lie more than 7 days apart (either order);
     * false when one does not parse.
     */
    public static boolean dateTimeout7(String first, String second, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        try {
            long diff = Math.abs(format.parse(first).getTime() - format.parse(second).getTime());
            return diff > 7L * 24 * 60 * 60 * 1000;
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * The earliest month the VIP overview lets the user pick: January of the previous year.
     */
    public static Calendar getVipMinMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(calendar.get(Calendar.YEAR) - 1, Calendar.JANUARY, 1, 0, 0, 0);
        return calendar;
    }
}
