/*
 * Stand-in for the Baidu Location SDK (com.baidu.location): a small working replacement written from the
 * project's calls. There is no positioning service on this machine, so the client reports the position
 * set in Java system properties, through the same listener callbacks, on the main thread:
 *   housekeeper.location.lat / housekeeper.location.lng   (default 39.9087 / 116.3975)
 *   housekeeper.location.radius                           (metres, default 30)
 *   housekeeper.location.city / .district / .street       (address parts, default 北京市 / 东城区 / 东长安街)
 *   housekeeper.location.address                          (full address; default: city + district + street)
 *   housekeeper.location.poi                              (nearest point of interest, default 天安门)
 *   housekeeper.location.describe                         (the "near ..." text; default "在" + poi + "附近")
 * With a scan span of 1000 ms or more the fix is repeated at that interval until stop().
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LocationClient {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final List<BDAbstractLocationListener> abstractListeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = readLocation();
            for (BDLocationListener l : new ArrayList<>(listeners)) {
                l.onReceiveLocation(location);
            }
            for (BDAbstractLocationListener l : new ArrayList<>(abstractListeners)) {
                l.onReceiveLocation(location);
            }
            int span = option.getScanSpan();
            if (started && span >= 1000) {
                handler.postDelayed(this, span);
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context;
    }

    public LocationClient(Context context, LocationClientOption option) {
        this.context = context;
        setLocOption(option);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option == null ? new LocationClientOption() : new LocationClientOption(option);
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !abstractListeners.contains(listener)) {
            abstractListeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        abstractListeners.remove(listener);
    }

    /** Starts locating; the first fix is reported on the main thread right after. */
    public void start() {
        if (started) {
            return;
        }
        started = true;
        handler.post(report);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }

    public void restart() {
        stop();
        start();
    }

    public boolean isStarted() {
        return started;
    }

    /** Asks for one more fix now (while started). */
    public int requestLocation() {
        if (!started) {
            return 1;
        }
        handler.removeCallbacks(report);
        handler.post(report);
        return 0;
    }

    /** Builds the fix from the settings described at the top of this file. */
    static BDLocation readLocation() {
        BDLocation location = new BDLocation();
        location.setLatitude(number("housekeeper.location.lat", 39.9087));
        location.setLongitude(number("housekeeper.location.lng", 116.3975));
        location.setRadius((float) number("housekeeper.location.radius", 30));
        location.setLocType(BDLocation.TypeNetWorkLocation);
        location.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        String city = System.getProperty("housekeeper.location.city", "北京市");
        String district = System.getProperty("housekeeper.location.district", "东城区");
        String street = System.getProperty("housekeeper.location.street", "东长安街");
        location.setCountry("中国");
        location.setCity(city);
        location.setDistrict(district);
        location.setStreet(street);
        location.setAddrStr(System.getProperty("housekeeper.location.address", "中国" + city + district + street));
        String poi = System.getProperty("housekeeper.location.poi", "天安门");
        List<Poi> pois = new ArrayList<>();
        if (poi.length() > 0) {
            pois.add(new Poi("0", poi, 1.0));
        }
        location.setPoiList(pois);
        location.setSemaAptag(System.getProperty("housekeeper.location.describe",
                poi.length() > 0 ? "在" + poi + "附近" : null));
        return location;
    }

    private static double number(String key, double fallback) {
        String value = System.getProperty(key);
        if (value == null || value.trim().length() == 0) {
            return fallback;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
