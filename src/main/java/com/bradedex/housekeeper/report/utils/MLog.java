/*
 * The report part's debug log (tag "MLog").
 */
package com.bradedex.housekeeper.report.utils;

import android.util.Log;

public class MLog {
    private static final String TAG = "MLog";

    public static void e(Object msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
