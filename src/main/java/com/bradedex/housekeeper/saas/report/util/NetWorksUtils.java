/*
 * Connectivity check of the SaaS screens; the same answer as the library's NetWorksUtils.
 */
package com.bradedex.housekeeper.saas.report.util;

import android.content.Context;

public class NetWorksUtils {

    /**
     * True when the device has an active network connection.
     */
    public static boolean isConnected(Context context) {
        return www.bradedex.com.library.utils.NetWorksUtils.isConnected(context);
    }
}
