/*
 * Status-bar helpers: colour the status bar of a screen (optionally with dark icons for light
 * colours) and read the status bar's height.
 */
package com.bradedex.housekeeper.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtils {

    /**
     * Colours the status bar with the colour resource colorId (light icons).
     */
    public static void setWindowStatusBarColor(Activity activity, int colorId) {
        setWindowStatusBarColor(activity, colorId, 0);
    }

    /**
     * Colours the status bar with the colour resource colorId; darkIcons 1 switches the bar's icons
     * to dark (for white or transparent bars), 0 keeps them light.
     */
    public static void setWindowStatusBarColor(Activity activity, int colorId, int darkIcons) {
        try {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(ContextCompat.getColor(activity, colorId));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                View decor = window.getDecorView();
                int flags = decor.getSystemUiVisibility();
                if (darkIcons == 1) {
                    flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                decor.setSystemUiVisibility(flags);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The status bar's height in pixels (the system dimension), 0 when unknown.
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
