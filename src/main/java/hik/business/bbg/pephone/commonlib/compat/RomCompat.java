/*
 * ROM facts for status-bar handling: the EMUI version of a Huawei system, read from the system
 * property ro.build.version.emui ("EmotionUI_3.1" -> 3.1), 0 when there is none.
 */
package hik.business.bbg.pephone.commonlib.compat;

import java.lang.reflect.Method;

public class RomCompat {

    private RomCompat() {
    }

    public static float getEMUIVersion() {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getMethod("get", String.class, String.class);
            String value = (String) get.invoke(null, "ro.build.version.emui", "");
            int index = value.indexOf('_');
            return index < 0 ? 0f : Float.parseFloat(value.substring(index + 1));
        } catch (Exception e) {
            return 0f;
        }
    }
}
