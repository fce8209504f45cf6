/*
 * Guards the environment forms' submit buttons against double taps.
 */
package com.bradedex.housekeeper.environment.util;

public class Utils {
    private static final long MIN_DELAY = 1000;
    private static long lastClickTime;

    /**
     * True when at least a second has passed since the last tap that returned true.
     */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= MIN_DELAY) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
