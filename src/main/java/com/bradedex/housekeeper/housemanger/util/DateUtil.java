/* Date text helpers (yyyy-MM-dd HH:mm:ss style) and month/week bounds. */
package com.bradedex.housekeeper.housemanger.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    private static final String LONG = "yyyy-MM-dd HH:mm:ss";
    private static final String SHORT = "yyyy-MM-dd";

    public static String dateToStr(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String dateToStrLong(Date date) {
        return dateToStr(date, LONG);
    }

    public static String dateToStrShort(Date date) {
        return dateToStr(date, SHORT);
    }

    /** Null when the text doesn't match the pattern. */
    public static Date strToDate(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    public static Date strToDateLong(String text) {
        return strToDate(text, LONG);
    }

    /** Re-formats a date text; text that doesn't parse is given back as it is. */
    public static String format(String text, String from, String to) {
        Date date = strToDate(text, from);
        return date == null ? text : dateToStr(date, to);
    }

    public static String getCurrentDate() {
        return dateToStr(new Date(), SHORT);
    }

    public static String getCurrentTime() {
        return dateToStr(new Date(), LONG);
    }

    public static String getCurrentSdate() {
        return getCurrentTime();
    }

    public static String getStringDateLong() {
        return getCurrentTime();
    }

    public static String getStringDateShort() {
        return getCurrentDate();
    }

    public static Date getMonthStart(Date date) {
        Calendar c = dayStart(date);
        c.set(Calendar.DAY_OF_MONTH, 1);
        return c.getTime();
    }

    public static Date getMonthEnd(Date date) {
        Calendar c = dayStart(date);
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        c.set(Calendar.HOUR_OF_DAY, 23);
        c.set(Calendar.MINUTE, 59);
        c.set(Calendar.SECOND, 59);
        return c.getTime();
    }

    /** Monday of the date's week. */
    public static Date getWeekStart(Date date) {
        Calendar c = dayStart(date);
        int offset = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        c.add(Calendar.DAY_OF_MONTH, -offset);
        return c.getTime();
    }

    /** Sunday 23:59:59 of the date's week. */
    public static Date getWeekEnd(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(getWeekStart(date));
        c.add(Calendar.DAY_OF_MONTH, 6);
        c.set(Calendar.HOUR_OF_DAY, 23);
        c.set(Calendar.MINUTE, 59);
        c.set(Calendar.SECOND, 59);
        return c.getTime();
    }

    private static Calendar dayStart(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }
}
