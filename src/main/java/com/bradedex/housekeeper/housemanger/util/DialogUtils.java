/* One-button alert dialogs of the house-manager forms (e.g. a refused bank card with "继续"). */
package com.bradedex.housekeeper.housemanger.util;

import android.app.Activity;
import android.support.v7.app.AlertDialog;

public class DialogUtils {
    private static DialogUtils instance;

    public static DialogUtils getInstance() {
        if (instance == null) {
            instance = new DialogUtils();
        }
        return instance;
    }

    public void showAlertOneButtonDialogChoose(Activity activity, String message, String button) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(button, (dialog, which) -> dialog.dismiss())
                .show();
    }
}
