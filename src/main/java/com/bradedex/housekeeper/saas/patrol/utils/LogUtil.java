/*
 * Writes error-level log lines of the patrol and inspection screens (failed requests) under the tag
 * "patrol".
 */
package com.bradedex.housekeeper.saas.patrol.utils;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "patrol";

    public static void loge(String str) {
        Log.e(TAG, String.valueOf(str));
    }
}
