/*
 * Stand-in for the Hik framework's network-state helper (not served), from ConnectivityManager.
 */
package hik.common.hi.core.function.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import hik.common.hi.framework.manager.HiModuleManager;

public class NetStatusUtil {

    private static NetworkInfo active() {
        Context context = HiModuleManager.getInstance().getApplicationContext();
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetConnectivity() {
        NetworkInfo info = active();
        return info != null && info.isConnected();
    }

    /** The connection's type (ConnectivityManager.TYPE_*), -1 when there is none. */
    public static int getConnectionType() {
        NetworkInfo info = active();
        return info == null || !info.isConnected() ? -1 : info.getType();
    }
}
