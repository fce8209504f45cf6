/*
 * Keeps the takeover module's current project (number and name) in the preferences, and lists of
 * words (the search history) under a tag of a preferences file.
 */
package com.bradedex.cjcy.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class SpSaveListUtils {
    private static final String PREFS = "cjcy";
    private final SharedPreferences lists;

    public SpSaveListUtils(Context context, String name) {
        lists = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public List<String> getDataList(String tag) {
        List<String> list = new Gson().fromJson(lists.getString(tag, "[]"), new TypeToken<List<String>>() {
        }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    public void setDataList(String tag, List<String> list) {
        lists.edit().putString(tag, new Gson().toJson(list)).apply();
    }

    public void clearList(String tag) {
        lists.edit().remove(tag).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static String getProjectNo(Context context) {
        return prefs(context).getString("projectNo", "");
    }

    public static void setProjectNo(Context context, String projectNo) {
        prefs(context).edit().putString("projectNo", projectNo).apply();
    }

    public static String getProjectName(Context context) {
        return prefs(context).getString("projectName", "");
    }

    public static void setProjectName(Context context, String projectName) {
        prefs(context).edit().putString("projectName", projectName).apply();
    }
}
