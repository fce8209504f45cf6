/*
 * Guards against a second tap within half a second.
 */
package com.bradedex.housekeeper.report.utils;

public class BtnClickUtils {
    private static long lastClickTime;

    public static synchronized boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
