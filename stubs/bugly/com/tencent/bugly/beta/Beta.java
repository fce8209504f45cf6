/*
 * Stand-in for Tencent Bugly's upgrade module (com.tencent.bugly.beta.Beta): keeps the settings the
 * app makes; the upgrade service can't be reached here, so there is never an upgrade to offer.
 */
package com.tencent.bugly.beta;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class Beta {
    public static boolean autoInit;
    public static boolean autoCheckUpgrade;
    public static long upgradeCheckPeriod;
    public static long initDelay;
    public static int largeIconId;
    public static int smallIconId;
    public static int defaultBannerId;
    public static boolean showInterruptedStrategy;
    public static int upgradeDialogLayoutId;
    public static final List<Class<? extends Activity>> canShowUpgradeActs = new ArrayList<>();

    public static UpgradeInfo getUpgradeInfo() {
        return null;
    }

    public static void checkUpgrade() {
    }
}
