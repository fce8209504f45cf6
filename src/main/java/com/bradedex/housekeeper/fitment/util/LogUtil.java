/*
 * Writes info-level log lines under the fixed tag "fitment"; isshow never changes here, so logging
 * stays on.
 */
package com.bradedex.housekeeper.fitment.util;

import android.util.Log;

public class LogUtil {
    private static String TAG = "fitment";
    private static boolean isshow = true;

    public static void showLog(String str) {
        if (isshow) {
            Log.i(TAG, str);
        }
    }
}
