/* Stand-in for AndroidUtilCode 1.x (com.blankj.utilcode): a small working replacement written from the project's calls. */
package com.blankj.utilcode.util;

import android.os.Build;

import java.net.NetworkInterface;
import java.util.Collections;

/** Facts about the device. */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    /** The MAC address of the wlan0 (or first) network interface, as xx:xx:..., or "" when none. */
    public static String getMacAddress() {
        try {
            String fallback = "";
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = ni.getHardwareAddress();
                if (mac == null || mac.length == 0) {
                    continue;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    sb.append(String.format("%02x", b));
                }
                if ("wlan0".equals(ni.getName())) {
                    return sb.toString();
                }
                if (fallback.isEmpty()) {
                    fallback = sb.toString();
                }
            }
            return fallback;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }
}
