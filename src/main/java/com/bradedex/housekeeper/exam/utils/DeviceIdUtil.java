/*
 * The id of this device for the exam server: the "equipmentId" the exam menu writes once into the
 * private "equipment" preferences (written here too if it is still missing), so one device keeps
 * one id.
 */
package com.bradedex.housekeeper.exam.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class DeviceIdUtil {

    public static String getDeviceId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("equipment", Context.MODE_PRIVATE);
        String id = sp.getString("equipmentId", "");
        if (TextUtils.isEmpty(id)) {
            id = String.valueOf(System.currentTimeMillis());
            sp.edit().putString("equipmentId", id).apply();
        }
        return id;
    }
}
