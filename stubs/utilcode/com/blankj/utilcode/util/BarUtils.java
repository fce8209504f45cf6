/* Stand-in for AndroidUtilCode 1.x (com.blankj.utilcode): a small working replacement written from the project's calls. */
package com.blankj.utilcode.util;

import android.content.res.Resources;

/** Heights of the system bars, from the system's dimensions. */
public final class BarUtils {
    private BarUtils() {
    }

    private static int dimen(String name) {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier(name, "dimen", "android");
        return id == 0 ? 0 : res.getDimensionPixelSize(id);
    }

    public static int getStatusBarHeight() {
        return dimen("status_bar_height");
    }

    public static int getNavBarHeight() {
        return dimen("navigation_bar_height");
    }
}
