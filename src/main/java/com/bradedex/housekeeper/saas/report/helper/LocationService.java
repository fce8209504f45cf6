/*
 * Location helper of the inspection, patrol and urge screens: builds the Baidu location options
 * they use (continuous with address and position text, or a single fix) and owns a location client
 * that stop() shuts down when a screen leaves.
 */
package com.bradedex.housekeeper.saas.report.helper;

import android.content.Context;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class LocationService {

    private final LocationClient client;

    public LocationService(Context context) {
        client = new LocationClient(context.getApplicationContext());
    }

    /**
     * High-accuracy fixes in bd09ll every 3 s, with address, position description and GPS.
     */
    public LocationClientOption getDefaultLocationClientOption() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setScanSpan(3000);
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);
        option.setOpenGps(true);
        option.setIgnoreKillProcess(false);
        return option;
    }

    /**
     * The same options for a single fix (no repeat).
     */
    public LocationClientOption getDefaultLocationClientOptionOnce() {
        LocationClientOption option = getDefaultLocationClientOption();
        option.setScanSpan(0);
        return option;
    }

    public void stop() {
        if (client.isStarted()) {
            client.stop();
        }
    }
}
