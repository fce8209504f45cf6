/*
 * Static helpers that show a short or a long Toast with the given text on the given Context.
 */
package com.bradedex.housekeeper.pzxj.utils;

import android.content.Context;
import android.widget.Toast;

public class ShowToast {

    public static void showToast(Context context, String str) {
        Toast toast = Toast.makeText(context, str, Toast.LENGTH_SHORT);
        toast.setText(str);
        toast.show();
    }

    public static void showLongToast(Context context, String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        toast.setText(message);
        toast.show();
    }


}
