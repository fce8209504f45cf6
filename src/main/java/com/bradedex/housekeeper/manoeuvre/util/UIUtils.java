/*
 * The app-wide loading dialog used by many screens: show it with a message over a screen,
 * cancelProgressDialog closes it wherever it is. Only one is shown at a time.
 */
package com.bradedex.housekeeper.manoeuvre.util;

import android.app.Activity;
import android.app.Dialog;

import www.bradedex.com.library.widget.ProgressDialog;

public class UIUtils {

    private static ProgressDialog dialog;

    /** Shows the loading dialog with msg; it cannot be cancelled by the user. */
    public static Dialog showLoadingProgressDialog(Activity activity, String msg) {
        return show(activity, msg, false);
    }

    /** Shows the loading dialog with msg; cancelable lets the back key close it. */
    public static Dialog showLoadingProgressDialog(Activity activity, String msg, boolean cancelable) {
        return show(activity, msg, cancelable);
    }

    /** Shows the loading dialog with msg; the back key closes it. */
    public static Dialog showLoadingDialog(Activity activity, String msg) {
        return show(activity, msg, true);
    }

    public static Dialog createLoadingDialog(Activity activity, String msg) {
        return show(activity, msg, true);
    }

    /** A status notice while something is sent (e.g. "上传中"); closed like the others. */
    public static Dialog showStatusDialog(Activity activity, String msg) {
        return show(activity, msg, false);
    }

    private static Dialog show(Activity activity, String msg, boolean cancelable) {
        cancelProgressDialog();
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        dialog = new ProgressDialog(activity, msg);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    public static void cancelProgressDialog() {
        if (dialog != null) {
            try {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (Exception ignored) {
                // its screen is already gone
            }
            dialog = null;
        }
    }
}
