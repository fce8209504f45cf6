/* Stand-in for Tencent MTA analytics (com.tencent.stat): when events are sent, written from the project's calls. */
package com.tencent.stat;

public enum StatReportStrategy {
    INSTANT, ONLY_WIFI, BATCH, APP_LAUNCH, DEVELOPER, PERIOD, ONLY_WIFI_NO_CACHE
}
