/*
 * The app's own one-off flags, in the "housekeeper_flags" preferences: whether the user agreement
 * still has to be shown at start, and whether the workbench guide overlay has been seen.
 */
package com.bradedex.housekeeper.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.bradedex.housekeeper.applicaption.MyApplication;

public class SharedPreferencesUtils {
    private static final String FILE_NAME = "housekeeper_flags";
    private static final String KEY_SHOW_AGREEMENT = "showAgreement";
    private static final String KEY_WORKBENCH_GUIDE = "workBenchGuide";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * True until the user has accepted the agreement (first start).
     */
    public static boolean canShowAgreement(Context context) {
        return prefs(context).getBoolean(KEY_SHOW_AGREEMENT, true);
    }

    public static void saveShowAgreement(Context context, boolean show) {
        prefs(context).edit().putBoolean(KEY_SHOW_AGREEMENT, show).apply();
    }

    /**
     * True once the workbench guide overlay has been dismissed.
     */
    public static boolean getWorkBenchGuideFlag() {
        return prefs(MyApplication.getInstance()).getBoolean(KEY_WORKBENCH_GUIDE, false);
    }

    public static void setWorkBenchGuideFlag(boolean seen) {
        prefs(MyApplication.getInstance()).edit().putBoolean(KEY_WORKBENCH_GUIDE, seen).apply();
    }
}
