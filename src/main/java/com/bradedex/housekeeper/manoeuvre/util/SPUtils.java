/*
 * App-wide saved values ("sp_data" preferences of the application): strings, and objects or
 * lists kept as JSON (search histories).
 */
package com.bradedex.housekeeper.manoeuvre.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.bradedex.housekeeper.applicaption.MyApplication;
import com.google.gson.Gson;

public class SPUtils {

    public static final String PREFS = "sp_data";

    private static SharedPreferences prefs() {
        return MyApplication.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static void put(String key, String value) {
        putString(key, value);
    }

    public static String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    /** Stores object as JSON. */
    public static void putObject(String key, Object object) {
        prefs().edit().putString(key, object == null ? null : new Gson().toJson(object)).apply();
    }

    /** The object stored under key, read back as clazz; null when none. */
    public static <T> T getObject(String key, Class<T> clazz) {
        String json = prefs().getString(key, null);
        if (json == null || json.length() == 0) {
            return null;
        }
        try {
            return new Gson().fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }
}
