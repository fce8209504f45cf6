/*
 * Time texts of the call screens: a call's length as "00:01:05" and today as the
 * "yyyyMMddHHmmss" stamp that names a call's recording file.
 */
package com.bradedex.housekeeper.saas.report.util.wxb;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    public static String secondsToTime(long seconds) {
        long s = Math.max(0, seconds);
        return String.format(Locale.CHINA, "%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60);
    }

    public static Date getTodayDate() {
        return new Date();
    }

    public static String dateToStr(Date date) {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(date);
    }
}
