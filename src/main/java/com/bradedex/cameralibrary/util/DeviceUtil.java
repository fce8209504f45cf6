/*
 * Describes the phone the camera runs on, for logs: the manufacturer and model.
 */
package com.bradedex.cameralibrary.util;

import android.os.Build;

public class DeviceUtil {

    /** For example "Xiaomi MI 8". */
    public static String getDeviceModel() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }
}
