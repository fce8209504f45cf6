/*
 * The one wait dialog of the module: a spinner with an optional message, shown over an activity
 * and cancelled from anywhere.
 */
package hik.business.bbg.pephone.commonlib.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

public class UIUtils {

    private static ProgressDialog waitDialog;

    private UIUtils() {
    }

    public static void showWaitDialog(Context context) {
        showWaitDialog(context, null);
    }

    public static void showWaitDialog(Context context, String msg) {
        cancelWaitDialog();
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        waitDialog = new ProgressDialog(context);
        waitDialog.setCancelable(false);
        if (msg != null) {
            waitDialog.setMessage(msg);
        }
        waitDialog.show();
    }

    public static void cancelWaitDialog() {
        if (waitDialog != null) {
            try {
                waitDialog.dismiss();
            } catch (IllegalArgumentException e) {
                // the window it belonged to is gone
            }
            waitDialog = null;
        }
    }
}
