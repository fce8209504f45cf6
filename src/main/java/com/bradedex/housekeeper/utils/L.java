/*
 * Short log calls of the app under the tag "housekeeper"; silent for URL type 1 (release hosts).
 */
package com.bradedex.housekeeper.utils;

import android.util.Log;

import com.bradedex.housekeeper.applicaption.MyApplication;

public class L {
    private static final String TAG = "housekeeper";

    private static boolean enabled() {
        return MyApplication.getUrlType() != 1;
    }

    public static void e(String msg) {
        if (enabled()) {
            Log.e(TAG, String.valueOf(msg));
        }
    }

    public static void i(String msg) {
        if (enabled()) {
            Log.i(TAG, String.valueOf(msg));
        }
    }

    public static void d(String msg) {
        if (enabled()) {
            Log.d(TAG, String.valueOf(msg));
        }
    }
}
