/*
 * The application Context for the exam helpers that have none of their own (FilePathUtil).
 */
package com.bradedex.housekeeper.exam.utils;

import android.content.Context;

public class AppContext {
    private static Context context;

    public static void setContext(Context c) {
        context = c == null ? null : c.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
