/*
 * Reads the EMUI version by reflection through the hidden android.os.SystemProperties class and
 * turns it into a float, returning 0 when the property is missing or cannot be parsed.
 */
package hik.common.bbg.patrolitems;

import android.util.Log;

import java.lang.reflect.Method;

class RomCompat {

    private static final String TAG = "RomCompat";

    /**
     * 获得emui的版本号
     * emui:float   0  不知道
     * emui:float   n   版本号
     */
    static float getEMUIVersion() {
        String emui = "";
        try {
            Class clazz = Class.forName("android.os.SystemProperties");
            Method method = clazz.getDeclaredMethod("get", String.class);
            emui = (String) method.invoke(clazz, "ro.build.version.emui");

            if (null == emui) {
                return 0.0f;
            }

            // Keeps the text after the first underscore and joins the last two dot parts. For
            // example, "X_4.1.1" becomes "4.11" and parses as 4.11f. Any parse failure ends in the
            // catch block.
            emui = emui.substring(emui.indexOf("_") + 1);
            String[] split = emui.split("\\.", -1);
            if (split.length == 3) {
                emui = split[0] + "." + split[1] + split[2];
            }

            return Float.valueOf(emui);
        } catch (Exception e) {
            Log.e(TAG, "getEMUIVersion: emui=" + emui);
        }
        return 0.0f;
    }
}
