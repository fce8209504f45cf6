/*
 * Time text of the exam countdowns: secToTime(3725) gives "01:02:05", secToTime(125) "02:05";
 * zero or less gives "00:00".
 */
package com.bradedex.housekeeper.exam.utils;

public class TimeUtils {

    public static String secToTime(int time) {
        if (time <= 0) {
            return "00:00";
        }
        int minute = time / 60;
        int second = time % 60;
        if (minute < 60) {
            return unitFormat(minute) + ":" + unitFormat(second);
        }
        int hour = minute / 60;
        minute = minute % 60;
        return unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
    }

    private static String unitFormat(int i) {
        return i >= 0 && i < 10 ? "0" + i : String.valueOf(i);
    }
}
