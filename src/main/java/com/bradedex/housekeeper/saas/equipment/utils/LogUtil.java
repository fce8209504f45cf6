/*
 * Debug log of the equipment screens (reader connection steps): loge writes the message to
 * Android's log at error level under one tag, logw at warning level (the fee and development
 * response logs).
 */
package com.bradedex.housekeeper.saas.equipment.utils;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "equipment";

    public static void loge(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void logw(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }
}
