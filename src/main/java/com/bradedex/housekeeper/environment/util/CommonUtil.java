/*
 * Screen helpers of the environment (and drill, fitment, takeover) screens: opening a screen
 * with or without extras / for a result, optionally closing the current one, and one shared
 * loading dialog (showDialog / dimissDialog).
 */
package com.bradedex.housekeeper.environment.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import www.bradedex.com.library.widget.ProgressDialog;

public class CommonUtil {

    private static ProgressDialog dialog;

    /** Opens cls; isFinish closes the current screen. */
    public static void gotoActivity(Activity activity, Class<?> cls, boolean isFinish) {
        activity.startActivity(new Intent(activity, cls));
        if (isFinish) {
            activity.finish();
        }
    }

    /** Opens cls with the bundle as extras; isFinish closes the current screen. */
    public static void gotoActivityWithData(Activity activity, Class<?> cls, Bundle bundle, boolean isFinish) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
        if (isFinish) {
            activity.finish();
        }
    }

    /** Opens cls for a result with the bundle as extras; isFinish closes the current screen. */
    public static void gotoActivityWithDataForResult(Activity activity, Class<?> cls, Bundle bundle,
                                                     int requestCode, boolean isFinish) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivityForResult(intent, requestCode);
        if (isFinish) {
            activity.finish();
        }
    }

    /** Shows the loading dialog over activity (replacing one shown over another screen). */
    public static void showDialog(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        dimissDialog();
        dialog = new ProgressDialog(activity);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public static void dimissDialog() {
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
