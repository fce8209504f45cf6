/*
 * Shows one custom view as a dialog at a time (centred or at the bottom) and dismisses it; the
 * house-manager dunning and prepay screens put their call/SMS/share panels in it.
 */
package com.bradedex.housekeeper.housemanger.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class DialogUtil {
    private static Dialog dialog;

    public static void customView(Context context, View view) {
        show(context, view, Gravity.CENTER, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public static void customViewShowBottom(Context context, View view) {
        show(context, view, Gravity.BOTTOM, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /** At the bottom with the given height in pixels. */
    public static void customViewShowBottom(Context context, View view, int height) {
        show(context, view, Gravity.BOTTOM, height);
    }

    public static void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    private static void show(Context context, View view, int gravity, int height) {
        dismissDialog();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setGravity(gravity);
            window.setLayout(gravity == Gravity.BOTTOM ? WindowManager.LayoutParams.MATCH_PARENT
                    : (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85), height);
        }
        dialog.show();
    }
}
