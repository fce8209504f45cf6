/*
 * The portal's own preferences (file "bbg_appportal"): host setting, login mode, tickets, flags.
 */
package hik.business.bbg.appportal.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtil {

    private static SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences("bbg_appportal", Context.MODE_PRIVATE);
    }

    public static String getValue(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static boolean getValue(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static int getValue(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    public static long getValue(Context context, String key, long defValue) {
        return sp(context).getLong(key, defValue);
    }

    public static void putValue(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static void putValue(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static void putValue(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static void putValue(Context context, String key, long value) {
        sp(context).edit().putLong(key, value).apply();
    }
}
