/* Stand-in for Tencent MTA analytics (com.tencent.stat): the analytics settings; they are kept and can be read back. */
package com.tencent.stat;

import android.content.Context;

public class StatConfig {
    private static boolean debugEnable;
    private static boolean autoExceptionCaught = true;
    private static StatReportStrategy statSendStrategy = StatReportStrategy.APP_LAUNCH;
    private static int sendPeriodMinutes = 24 * 60;
    private static String installChannel;

    public static void setDebugEnable(boolean enable) {
        debugEnable = enable;
    }

    public static boolean isDebugEnable() {
        return debugEnable;
    }

    public static void setAutoExceptionCaught(boolean caught) {
        autoExceptionCaught = caught;
    }

    public static boolean isAutoExceptionCaught() {
        return autoExceptionCaught;
    }

    public static void setStatSendStrategy(StatReportStrategy strategy) {
        if (strategy != null) {
            statSendStrategy = strategy;
        }
    }

    public static StatReportStrategy getStatSendStrategy() {
        return statSendStrategy;
    }

    /** Period of the PERIOD strategy, 1 to 7 days in minutes. */
    public static void setSendPeriodMinutes(int minutes) {
        if (minutes > 0 && minutes <= 7 * 24 * 60) {
            sendPeriodMinutes = minutes;
        }
    }

    public static int getSendPeriodMinutes() {
        return sendPeriodMinutes;
    }

    public static void setInstallChannel(Context context, String channel) {
        installChannel = channel;
    }

    public static String getInstallChannel(Context context) {
        return installChannel;
    }
}
