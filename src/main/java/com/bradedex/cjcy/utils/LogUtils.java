/*
 * Logs the takeover module's requests and answers at error level.
 */
package com.bradedex.cjcy.utils;

import android.util.Log;

public class LogUtils {

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
