/*
 * The device's identifier, sent as the shop requests' "machine" header.
 */
package com.bradedex.housekeeper.shop.utils;

import android.provider.Settings;

import com.bradedex.housekeeper.applicaption.MyApplication;

public class AndroidUtils {

    public static String getUnId() {
        String id = Settings.Secure.getString(MyApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
