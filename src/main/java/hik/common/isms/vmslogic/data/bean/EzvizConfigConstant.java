/*
 * Process-wide static store for the ezviz app key and access token, shared by every caller in the
 * process.
 */
package hik.common.isms.vmslogic.data.bean;

import android.text.TextUtils;

public class EzvizConfigConstant {
    public static String EZVIZ_APP_KEY = "";
    public static String EZVIZ_ACESS_TOKEN = "";

    /**
     * True only when both strings are non-empty; TextUtils.isEmpty also treats null as empty.
     * Returns a boxed Boolean.
     */
    public static Boolean haveEzvizConfig() {
        return !TextUtils.isEmpty(EZVIZ_APP_KEY) && !TextUtils.isEmpty(EZVIZ_ACESS_TOKEN);
    }

    /**
     * Resets both to empty strings, so haveEzvizConfig returns false until both are set again.
     */
    public static void clearEzvizConfig() {
        EZVIZ_APP_KEY = "";
        EZVIZ_ACESS_TOKEN = "";
    }
}
