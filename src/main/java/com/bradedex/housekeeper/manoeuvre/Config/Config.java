/*
 * Holds static configuration strings: an app key and secret, two base URLs read from Constant and
 * UrlConfig once when the class initializes, and several key names. None of the fields are final,
 * so any code can reassign them.
 */
package com.bradedex.housekeeper.manoeuvre.Config;

import com.bradedex.housekeeper.housemanger.ui.activity.widget.Constant;

import www.bradedex.com.library.Config.UrlConfig;

public class Config {
    public static String APPKAY = "YOUR_APP_KEY";
    public static String APPSECRET = "YOUR_APP_SECRET";
    public static String JKBASE_URL = Constant.emergencyjk;
    public static String BASE_URL = UrlConfig.getEmergency();
    public static String BUNDLESTEP = "steplist";
    public static String BUNDLEALLOCATION = "allocation";
    public static String HISTORYPERSON = "historyperson";
    public static String HISTORYPERUSER = "historyuser";
}
