/*
 * Date helpers of the house-fix screens: formatting and parsing with a pattern, calendar month
 * facts, and the remaining or overdue time between two "yyyy-MM-dd HH:mm:ss" stamps.
 */
package com.bradedex.housekeeper.housefitment.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    private static final String FULL = "yyyy-MM-dd HH:mm:ss";

    public static String getStringByFormat(Date date, String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(date);
    }

    public static String formatDate(Date date, String format) {
        return getStringByFormat(date, format);
    }

    /** Re-formats a date string; an unreadable one comes back as it is. */
    public static String stringDate2String(String date, String fromFormat, String toFormat) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        try {
            Date d = new SimpleDateFormat(fromFormat, Locale.CHINA).parse(date);
            return new SimpleDateFormat(toFormat, Locale.CHINA).format(d);
        } catch (ParseException e) {
            return date;
        }
    }

    public static Calendar StringToCalendar(String date, String format) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat(format, Locale.CHINA).parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar;
    }

    public static String calendarToString(Calendar calendar, String format) {
        return getStringByFormat(calendar.getTime(), format);
    }

    public static int getMonthLastDay(Calendar calendar) {
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public static String getFirstDayOfMonth(Calendar calendar, String format) {
        Calendar c = (Calendar) calendar.clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        return getStringByFormat(c.getTime(), format);
    }

    /** Day of the week of a date, 1 = Sunday ... 7 = Saturday. */
    public static int week(String date, String format) {
        return StringToCalendar(date, format).get(Calendar.DAY_OF_WEEK);
    }

    private static long millisBetween(String end, String start) {
        if (TextUtils.isEmpty(end) || TextUtils.isEmpty(start)) {
            return 0;
        }
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(FULL, Locale.CHINA);
            return sdf.parse(end).getTime() - sdf.parse(start).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** Milliseconds from start to end (negative when end is earlier). */
    public static long getDayDiffrentInt(String end, String start) {
        return millisBetween(end, start);
    }

    /** The time from start to end as "x天x小时x分钟". */
    public static String getDayDiffrentStr(String end, String start) {
        long minutes = Math.abs(millisBetween(end, start)) / 60000;
        long days = minutes / (24 * 60);
        long hours = minutes % (24 * 60) / 60;
        long mins = minutes % 60;
        return days + "天" + hours + "小时" + mins + "分钟";
    }
}
