/*
 * A rapid-click guard that shares one static timestamp across the whole process. Callers pass a
 * window in milliseconds and get true when the previous call fell within it.
 */
package com.bradedex.housekeeper.fuwu.utils;

/**
 * 快速点击Utils类
 */
public class NoDoubleClickUtils {

    private static long lastClickTime;

    /**
     * 判断是否快速点击
     *
     * @param blockingTime 阻塞时间
     * @return boolean
     */
    public synchronized static boolean isDoubleClick(long blockingTime) {
        boolean flag = false;
        long currentTime = System.currentTimeMillis();
        long timeInterval = currentTime - lastClickTime;
        if (timeInterval <= blockingTime) {
            flag = true;
        }
        // The timestamp is updated on every call, even a blocked one, so steady repeated taps keep
        // being reported as double clicks.
        lastClickTime = currentTime;
        return flag;
    }
}
