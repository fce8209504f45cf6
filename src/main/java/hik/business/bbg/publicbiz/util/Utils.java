package hik.business.bbg.publicbiz.util;

import android.content.Context;
import android.net.wifi.WifiManager;

import hik.common.hi.framework.manager.HiFrameworkApplication;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 公共工具：资源文字与本机地址
 */
public class Utils {

    public static String getString(int resId) {
        return HiFrameworkApplication.getInstance().getString(resId);
    }

    /**
     * 本机 IPv4 地址：先取 WiFi 地址，再取网卡地址，取不到返回空串
     */
    public static String getIPv4(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifi != null && wifi.getConnectionInfo() != null && wifi.getConnectionInfo().getIpAddress() != 0) {
            int ip = wifi.getConnectionInfo().getIpAddress();
            return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 24) & 0xFF);
        }
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }
}
