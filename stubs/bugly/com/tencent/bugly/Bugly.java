/*
 * Stand-in for Tencent Bugly (com.tencent.bugly): crash reporting and app upgrades are a vendor
 * cloud service that can't be reached here, so init only keeps what it was given and the upgrade
 * module (beta.Beta) knows of no upgrade.
 */
package com.tencent.bugly;

import android.content.Context;

public class Bugly {
    private static Context context;
    private static String appId;

    public static void init(Context context, String appId, boolean debug) {
        Bugly.context = context.getApplicationContext();
        Bugly.appId = appId;
    }
}
