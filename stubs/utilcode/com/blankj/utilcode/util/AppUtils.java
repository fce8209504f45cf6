/* Stand-in for AndroidUtilCode 1.x (com.blankj.utilcode): a small working replacement written from the project's calls. */
package com.blankj.utilcode.util;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

/** Facts about this app from the package manager. */
public final class AppUtils {
    private AppUtils() {
    }

    public static Drawable getAppIcon() {
        try {
            PackageManager pm = Utils.getApp().getPackageManager();
            return pm.getApplicationIcon(Utils.getApp().getPackageName());
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The versionCode of this app, or -1 when it cannot be read. */
    public static int getAppVersionCode() {
        try {
            PackageInfo info = Utils.getApp().getPackageManager().getPackageInfo(Utils.getApp().getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }
}
