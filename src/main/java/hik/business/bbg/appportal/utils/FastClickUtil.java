/*
 * Guards against double taps: isFastClick(interval) is true when the previous tap accepted by
 * it came less than interval milliseconds ago (and then does not count this one).
 */
package hik.business.bbg.appportal.utils;

import android.os.SystemClock;

public class FastClickUtil {

    private static long lastClickTime;

    public static synchronized boolean isFastClick(long intervalMillis) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < intervalMillis) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static boolean isFastClick() {
        return isFastClick(500);
    }
}
