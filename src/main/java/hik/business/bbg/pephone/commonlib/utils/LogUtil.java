/*
 * The patrol module's debug log (tag and message), on the module's log (GLog).
 */
package hik.business.bbg.pephone.commonlib.utils;

import com.gxlog.GLog;

public class LogUtil {
    public static void d(String tag, String msg) {
        GLog.d(tag, msg);
    }
}
