package hik.business.bbg.appportal.utils;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "appportal";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void w(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }
}
