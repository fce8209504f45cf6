/*
 * Small key/value store of the report module over one SharedPreferences file ("saas_report"):
 * init(context) gives the helper; put(key, value) is chainable; getters fall back to "" / 0 /
 * false. Also keeps the project push counter shown as a badge.
 */
package com.bradedex.housekeeper.saas.report.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtils {
    private static final String FILE_NAME = "saas_report";
    private static final String KEY_PROJECT_PUSH_COUNT = "projectPushCount";

    private final SharedPreferences sp;

    private SharedPreferencesUtils(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferencesUtils init(Context context) {
        return new SharedPreferencesUtils(context);
    }

    /**
     * Stores String, Integer, Long, Float and Boolean as themselves; anything else (and null) as
     * its text.
     */
    public SharedPreferencesUtils put(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, value == null ? "" : String.valueOf(value));
        }
        editor.apply();
        return this;
    }

    public String getString(String key) {
        return sp.getString(key, "");
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public int getInt(String key) {
        return sp.getInt(key, 0);
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public long getLong(String key) {
        return sp.getLong(key, 0L);
    }

    public boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public SharedPreferencesUtils remove(String key) {
        sp.edit().remove(key).apply();
        return this;
    }

    public SharedPreferencesUtils clear() {
        sp.edit().clear().apply();
        return this;
    }

    public static int getProjectPushCount(Context context) {
        return init(context).getInt(KEY_PROJECT_PUSH_COUNT, 0);
    }

    public static void setProjectPushCount(Context context, int count) {
        init(context).put(KEY_PROJECT_PUSH_COUNT, Math.max(count, 0));
    }
}
