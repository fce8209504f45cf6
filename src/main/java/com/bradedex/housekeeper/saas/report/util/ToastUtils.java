/*
 * Toasts of the report and patrol screens: short and long toasts on a given context, and a long
 * toast on the application context for callers that hold none.
 */
package com.bradedex.housekeeper.saas.report.util;

import android.content.Context;
import android.widget.Toast;

import com.bradedex.housekeeper.applicaption.MyApplication;

public class ToastUtils {

    public static void showShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    public static void showLongToast(String msg) {
        showLong(MyApplication.getInstance(), msg);
    }
}
