/*
 * Gives static verbose, debug, info, warn and error entry points that each forward their Android
 * Log priority, tag, message and an optional throwable into one private trace method, so any
 * per-call handling lives in a single place.
 */
package hik.business.bbg.hipublic.other;

import android.support.annotation.NonNull;
import android.util.Log;

/**
 * Description: Logger 封装日志打印
 */

public final class Logger {
    public static final String TAG = "Logger";
    public static int level = Log.INFO;

    public static void v(String tag, @NonNull String msg) {
        trace(Log.VERBOSE, tag, msg);
    }

    public static void v(String tag, @NonNull String msg, @NonNull Throwable thr) {
        trace(Log.VERBOSE, tag, msg, thr);
    }

    public static void d(String tag, @NonNull String msg) {
        trace(Log.DEBUG, tag, msg);
    }

    public static void d(String tag, @NonNull String msg, @NonNull Throwable thr) {
        trace(Log.DEBUG, tag, msg, thr);
    }

    public static void i(String tag, @NonNull String msg) {
        trace(Log.INFO, tag, msg);
    }

    public static void i(String tag, @NonNull String msg, @NonNull Throwable thr) {
        trace(Log.INFO, tag, msg, thr);
    }

    public static void w(String tag, @NonNull String msg) {
        trace(Log.WARN, tag, msg);
    }

    public static void w(String tag, @NonNull String msg, @NonNull Throwable thr) {
        trace(Log.WARN, tag, msg, thr);
    }

    public static void e(String tag, @NonNull String msg) {
        trace(Log.ERROR, tag, msg);
    }

    public static void e(String tag, @NonNull String msg, @NonNull Throwable thr) {
        trace(Log.ERROR, tag, msg, thr);
    }

    /**
     * The two-argument form passes a null throwable, so every public call, with or without a
     * throwable, ends in the four-argument trace below.
     */
    private static void trace(int level, String tag, String msg) {
        trace(level, tag, msg, null);
    }

    private static void trace(int level, String tag, String msg, Throwable thr) {
        msg = "Logger=>>" + tag;
    }
}
