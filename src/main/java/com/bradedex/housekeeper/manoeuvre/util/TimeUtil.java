/*
 * Time helpers of the drill screens: parsing server times ("yyyy-MM-dd HH:mm:ss") to
 * milliseconds, the span between two such times, and a count-down that reports the remaining
 * minutes and seconds digit by digit.
 */
package com.bradedex.housekeeper.manoeuvre.util;

import android.os.CountDownTimer;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeUtil {

    public static final String YMDHS = "yyyy-MM-dd HH:mm:ss";

    public interface onGetTimeListener {
        /**
         * Remaining time as the tens and units of the minutes and of the seconds; state 0 while
         * counting.
         */
        void onGetTimeListener(String minuteLarge, String minuteSmall, String secondLarge, String secondSmall, int state);

        void onGetTimefinishListener();
    }

    /**
     * Milliseconds of a "yyyy-MM-dd HH:mm:ss" time; 0 when it is empty or unreadable.
     */
    public static long parStandardInLong(String time) {
        return parse(time, YMDHS);
    }

    /**
     * Milliseconds from start to current, both read with pattern; 0 when either is unreadable.
     */
    public static int getDifftime(String current, String start, String pattern) {
        long c = parse(current, pattern);
        long s = parse(start, pattern);
        if (c == 0 || s == 0) {
            return 0;
        }
        return (int) (c - s);
    }

    /**
     * Starts a count-down of millis, ticking every second, and returns it so the caller can
     * cancel it.
     */
    public static CountDownTimer start(long millis, final onGetTimeListener listener) {
        CountDownTimer timer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long seconds = millisUntilFinished / 1000;
                long minutes = seconds / 60;
                seconds = seconds % 60;
                if (listener != null) {
                    listener.onGetTimeListener(String.valueOf(minutes / 10), String.valueOf(minutes % 10),
                            String.valueOf(seconds / 10), String.valueOf(seconds % 10), 0);
                }
            }

            @Override
            public void onFinish() {
                if (listener != null) {
                    listener.onGetTimeListener("0", "0", "0", "0", 1);
                    listener.onGetTimefinishListener();
                }
            }
        };
        timer.start();
        return timer;
    }

    private static long parse(String time, String pattern) {
        if (TextUtils.isEmpty(time) || "null".equals(time)) {
            return 0;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
