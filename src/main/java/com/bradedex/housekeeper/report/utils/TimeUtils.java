/*
 * Date and time helpers of the report screens; texts default to "yyyy-MM-dd HH:mm:ss".
 */
package com.bradedex.housekeeper.report.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /** The time and the date with its weekday ("周一"), as the building-waste photo watermarks show them. */
    public static final DateFormat DEFAULT_FORMAT1 = new SimpleDateFormat("HH:mm", Locale.CHINA);
    public static final DateFormat DEFAULT_FORMAT2 = new SimpleDateFormat("yyyy.MM.dd E", Locale.CHINA);

    private static DateFormat defaultFormat() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    }

    public static long getNowMills() {
        return System.currentTimeMillis();
    }

    public static Date getNowDate() {
        return new Date();
    }

    public static String getNowString() {
        return defaultFormat().format(new Date());
    }

    /**
     * -1 when the text is empty or not in the format.
     */
    public static long string2Millis(String time, DateFormat format) {
        try {
            return format.parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return -1;
        }
    }

    public static long string2Millis(String time) {
        return string2Millis(time, defaultFormat());
    }

    public static String millis2String(long millis, DateFormat format) {
        return format.format(new Date(millis));
    }

    public static long date2Millis(Date date) {
        return date.getTime();
    }

    /**
     * The date of a "yyyy-MM-dd HH:mm:ss" text, or of its "yyyy-MM-dd HH:mm" / "yyyy-MM-dd" start;
     * null when none fits.
     */
    public static Date getDate(String time) {
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(pattern, Locale.getDefault()).parse(time);
            } catch (ParseException | NullPointerException ignored) {
            }
        }
        return null;
    }

    /** The date of a creation time as the quality-inspection lists read it (see getDate). */
    public static Date string2Date(String time) {
        return getDate(time);
    }

    public static boolean isToday(long millis) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        return now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR);
    }
}
