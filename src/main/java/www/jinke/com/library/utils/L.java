/*
 * Debug log of the library ("L" tag at error level so it stands out).
 */
package www.jinke.com.library.utils;

import android.util.Log;

public class L {

    public static boolean isDebug = true;
    private static final String TAG = "L";

    public static void ee(String msg) {
        if (isDebug) {
            Log.e(TAG, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (isDebug) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void i(String msg) {
        if (isDebug) {
            Log.i(TAG, String.valueOf(msg));
        }
    }
}
