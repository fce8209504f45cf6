/*
 * Short toasts of the report screens.
 */
package com.bradedex.housekeeper.report.utils;

import android.content.Context;
import android.widget.Toast;

public class T {

    public static void showShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
