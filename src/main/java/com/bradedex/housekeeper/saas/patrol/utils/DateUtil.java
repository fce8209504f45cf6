/*
 * Date helpers of the patrol screens: a countdown text for the seconds until a point can be
 * patrolled again, parsing a date text, and the minutes between two dates.
 */
package com.bradedex.housekeeper.saas.patrol.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

    /**
     * Seconds as a countdown, e.g. 3725 gives "01:02:05"; a day or more is written first, as in
     * "1天 00:00:10". Negative values count as 0.
     */
    public static String SecondToCountdownStr(long seconds) {
        long s = Math.max(0, seconds);
        long days = s / 86400;
        long hours = s % 86400 / 3600;
        long minutes = s % 3600 / 60;
        long secs = s % 60;
        String time = String.format("%02d:%02d:%02d", hours, minutes, secs);
        return days > 0 ? days + "天 " + time : time;
    }

    /**
     * The text parsed with the pattern, or null when it does not match.
     */
    public static Date string2Date(String text, String pattern) {
        if (text == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Whole minutes from start to end as text ("0" when either date is missing).
     */
    public static String getTimeDifference(Date start, Date end) {
        if (start == null || end == null) {
            return "0";
        }
        return String.valueOf((end.getTime() - start.getTime()) / (60 * 1000));
    }
}
