/*
 * Static helpers that turn call-log and SMS values into display text. Second counts become
 * clock-style or 秒-suffixed durations, millisecond timestamps become date or time strings, and
 * integer type or status codes map to fixed Chinese or English labels. The methods are independent
 * and keep no state. Each code mapper returns null when the code is not one it lists, except the
 * message-type mapper, which falls back to 草稿.
 */
package com.bradedex.housekeeper.manager.utils;

import android.app.Activity;
import android.provider.CallLog;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PhoneUtils {

    /**
     * 通话时长转化
     *
     * @param time
     * @return
     */
    public static String formatDuration(long time) {
        // Minutes are added only when non-zero and hours only from one hour up, with no zero
        // padding; for inputs under an hour, 125 gives minute 2 and second 5, so "2:5秒", and 45
        // gives "45秒".
        String str = "";
        long second = time % 60;
        long minute = time / 60 % 60;
        long hour = time / 3600;
        if (hour > 0) {
            str += hour + ":";
        }

        if (minute > 0)
            str += minute + ":";
        str += second + "秒";

        return str;
    }


    /**
     * 通话日期转化
     *
     * @param date
     * @return
     */
    public static String formatDate(long date) {
        // A new formatter is built on every call and uses the device's default time zone; date is
        // read as milliseconds since the epoch.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date(date));
    }


    /**
     * * 转换成  XX:XX:XX
     *
     * @param tempMils 秒
     * @return
     */
    public static String getTimeFormLong(long tempMils) {
        // Zero and negative inputs return the all-zero form before any arithmetic.
        if (tempMils <= 0) {
            return "00:00:00";
        }
        // Worked example: 3725 gives hours 1, minutes 2, seconds 5, so "01:02:05". Each part is
        // padded to two digits, and hours of 100 or more print in full.
        int seconds = (int) ((tempMils % 3600) % 60);
        int minutes = (int) ((tempMils % 3600) / 60);
        int hours = (int) (tempMils / 3600);
        String strSecond = seconds >= 10 ? String.valueOf(seconds) : "0" + String.valueOf(seconds);
        String strMinute = minutes >= 10 ? String.valueOf(minutes) : "0" + String.valueOf(minutes);
        String strHour = hours >= 10 ? String.valueOf(hours) : "0" + String.valueOf(hours);
        return strHour + ":" + strMinute + ":" + strSecond;
    }

    public static String stringForTime(long time) {
        // DateFormat.format(Object) takes the boxed long as milliseconds since the epoch and
        // formats it in the default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        return sdf.format(time);
    }

    /**
     * 通话类型返回匹配
     *
     * @param type
     * @return
     */
    public static String getCallType(int type) {
        String callType = null;
        // Only the three listed CallLog types map to a label; any other type returns null, so
        // callers must handle null.
        switch (type) {
            case CallLog.Calls.INCOMING_TYPE:
                callType = "呼入";
                break;
            case CallLog.Calls.OUTGOING_TYPE:
                callType = "呼出";
                break;
            case CallLog.Calls.MISSED_TYPE:
                callType = "未接";
                break;
        }
        return callType;
    }

    /**
     * 消息是否已读
     *
     * @param status
     * @return
     */
    public static String getMessageRead(int status) {
        String str = null;
        if (1 == status) {
            str = "已读";
        } else if (status == 0) {
            str = "未读";
        }
        return str;

    }

    /**
     * 消息状态
     *
     * @param status
     * @return
     */
    public static String getMessageStatus(int status) {
        // Only -1, 64, 0 and 128 map to a label; every other value returns null.
        String str = null;
        switch (status) {
            case -1:
                str = "接收";
                break;
            case 64:
                str = "pending";
                break;
            case 0:
                str = "complete";
                break;
            case 128:
                str = "failed";
                break;
        }
        return str;
    }

    /**
     * 消息类型
     *
     * @param type
     * @return
     */
    public static String getMessageType(int type) {
        String str = null;
        // Every type other than 1 or 2, including 0 and negatives, falls through to 草稿.
        if (1 == type) {
            str = "收到的";
        } else if (2 == type) {
            str = "已发出";
        } else {
            str = "草稿";
        }
        return str;
    }

    public static void getPhone(Activity activity) {
    }

    private static void getPhones() {
    }
}
