/*
 * Time helpers for patrol timing: one turns a duration in a coded unit into the seconds remaining
 * after an end time, the other parses a timestamp string into epoch milliseconds.
 */
package com.bradedex.housekeeper.patrol.weight;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public class Utils {
    /**
     * @param targetTime 定时时长
     * @param endTime    结束时间
     */
    public static long getTargetTime(int targetTime, String timeUnit, long endTime) {
        long curTime = System.currentTimeMillis() / 1000;
        long countTime = 0;
        // Unit codes are "1" minutes, "2" hours, "3" days and "4" weeks; any other code adds
        // nothing, and a null code throws. With targetTime 2 and unit "2", countTime is 7200, so
        // an endTime 100 seconds from now yields 7300.
        switch (timeUnit) {
            case "1": {
                countTime = targetTime * 60;
            }
            break;
            case "2": {
                countTime = targetTime * 60 * 60;
            }
            break;
            case "3": {
                countTime = targetTime * 60 * 60 * 24;
            }
            break;
            case "4": {
                countTime = targetTime * 60 * 60 * 24 * 7;
            }
            break;
        }
        // endTime must be in seconds, unlike the milliseconds StringToLong returns; a negative
        // result means the deadline has passed.
        return endTime + countTime - curTime;
    }

    /**
     * String类型转换成long类型
     * strTime要转换的String类型的时间，格式为yyyy-MM-dd HH:mm:ss
     */
    public static long StringToLong(String strTime) {
        // Null, empty or unparsable input all return 0, which cannot be told apart from the epoch
        // itself.
        if (strTime != null && !"".equals(strTime)) {
            DateFormat durationFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                return durationFormat.parse(strTime).getTime();
            } catch (ParseException e) {
                System.out.println(e.getMessage());
            }
        }
        return 0L;
    }
}
