/*
 * App-wide saved values ("sp_data" preferences of the application): strings, and objects or
 * lists kept as their Java serialization in Base64 (search histories: a list read back holds the
 * beans it was stored with, as the pickers' adapters cast them).
 */
package com.bradedex.housekeeper.manoeuvre.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.bradedex.housekeeper.applicaption.MyApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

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

    /** Stores object (Serializable) as its serialized bytes in Base64. */
    public static void putObject(String key, Object object) {
        String value = null;
        if (object != null) {
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                ObjectOutputStream out = new ObjectOutputStream(bytes);
                out.writeObject(object);
                out.close();
                value = Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        prefs().edit().putString(key, value).apply();
    }

    /** The object stored under key, read back as clazz; null when none. */
    public static <T> T getObject(String key, Class<T> clazz) {
        String value = prefs().getString(key, null);
        if (value == null || value.length() == 0) {
            return null;
        }
        try {
            return clazz.cast(new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.NO_WRAP))).readObject());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }
}
