/*
 * Shows the given text as a long-duration Android toast in the given context.
 */
package com.bradedex.housekeeper.housefitment.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    public static void toast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
}
