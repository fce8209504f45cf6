/*
 * The log of the inspection and equipment-operations sync: error-level lines under one tag.
 */
package com.bradedex.housekeeper.sbxj.utils;

import android.util.Log;

public class LogTool {
    private static final String TAG = "LogTool";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
