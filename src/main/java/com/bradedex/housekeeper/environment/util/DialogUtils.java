/*
 * Shows a view of the environment screens in a plain AlertDialog.
 */
package com.bradedex.housekeeper.environment.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

public class DialogUtils {

    public static AlertDialog showDialog(Activity activity, View view, boolean cancelable) {
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).setCancelable(cancelable).create();
        dialog.show();
        return dialog;
    }
}
