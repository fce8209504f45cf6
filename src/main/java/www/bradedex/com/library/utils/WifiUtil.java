/*
 * Reads the current Wi-Fi connection from the system WifiManager and returns either the network
 * SSID or the access point BSSID. Each call fetches a fresh WifiInfo.
 */
package www.bradedex.com.library.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

public class WifiUtil {

    /**
     * 获取连接的wifi的SSID
     */
    public static String getConnectWifiSsid(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        Log.e("wifiInfo", wifiInfo.toString());
        Log.e("SSID", String.valueOf(wifiInfo.getBSSID()));
        // Returned as WifiInfo reports it, which wraps UTF-8 names in double quotes, so callers
        // comparing names must allow for them.
        return wifiInfo.getSSID();
    }

    /**
     * 获取连接的wifi的BSSID
     */
    public static String getConnectWifiBSsid(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        return wifiInfo.getBSSID();
    }
}
