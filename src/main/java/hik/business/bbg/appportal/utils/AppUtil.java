/*
 * App facts the portal checks: its version code against the distribution's, its package, the network.
 */
package hik.business.bbg.appportal.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class AppUtil {

    public static final int NONE_NET = -1;
    public static final int WIFI_NET = 1;
    public static final int MOBILE_NET = 0;

    public static int getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** A store version newer than the installed one. */
    public static boolean isNeedUpdate(Context context, int storeVersion) {
        return storeVersion > getAppVersion(context);
    }

    /** The installed version is below the lowest one the distribution still allows. */
    public static boolean isNeedCompulsoryUpdate(Context context, int minVersion) {
        return minVersion > getAppVersion(context);
    }

    /** The user chose to ignore this very store version. */
    public static boolean isIgnoreUpdate(int storeVersion, int ignoreVersion) {
        return storeVersion == ignoreVersion;
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static int getNetWorkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NONE_NET;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? WIFI_NET : MOBILE_NET;
    }
}
