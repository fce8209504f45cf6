/* Stand-in for GLog (com.gxlog), a vendor logging jar: a small working replacement written from the project's calls. */
package com.gxlog.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.UUID;

/** The device's facts that go into a log record: its IP address and a lasting id. */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    /** The first IPv4 address of an interface that is up and not loopback; "" when there is none. */
    public static String getIP(Context context) {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!nif.isUp() || nif.isLoopback()) {
                    continue;
                }
                for (InetAddress a : Collections.list(nif.getInetAddresses())) {
                    if (a instanceof Inet4Address && !a.isLoopbackAddress()) {
                        return a.getHostAddress();
                    }
                }
            }
        } catch (SocketException | RuntimeException ignored) {
            // no address can be read
        }
        return "";
    }

    /** A random id made on first use and kept in the app's preferences. */
    public static synchronized String getUUID(Context context) {
        SharedPreferences sp = context.getSharedPreferences("gxlog_device", Context.MODE_PRIVATE);
        String id = sp.getString("uuid", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            sp.edit().putString("uuid", id).apply();
        }
        return id;
    }
}
