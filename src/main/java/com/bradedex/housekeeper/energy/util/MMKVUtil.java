/*
 * The energy part's key-value store for its offline data (the cached task lists and the queue of
 * readings saved without a network). Values are kept in the app's private preferences file
 * "energy_mmkv"; decodeByKey answers with the type of the default it is given.
 */
package com.bradedex.housekeeper.energy.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.bradedex.housekeeper.applicaption.MyApplication;

public class MMKVUtil {

    private static MMKVUtil instance;
    private final SharedPreferences preferences;

    private MMKVUtil(Context context) {
        preferences = context.getSharedPreferences("energy_mmkv", Context.MODE_PRIVATE);
    }

    public static synchronized MMKVUtil getInstance() {
        if (instance == null) {
            instance = new MMKVUtil(MyApplication.getInstance());
        }
        return instance;
    }

    public void encode(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.commit();
    }

    public Object decodeByKey(String key, Object defaultValue) {
        if (defaultValue instanceof Integer) {
            return preferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return preferences.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return preferences.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return preferences.getBoolean(key, (Boolean) defaultValue);
        }
        return preferences.getString(key, (String) defaultValue);
    }
}
