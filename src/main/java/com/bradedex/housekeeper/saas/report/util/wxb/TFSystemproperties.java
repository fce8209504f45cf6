/*
 * Reads and writes platform system properties through reflection on the
 * android.os.SystemProperties class. Each call looks up the class and the method again, so every
 * call pays the full lookup cost. Lookup or invocation failures are not caught here; they
 * propagate to the caller as checked exceptions.
 */
package com.bradedex.housekeeper.saas.report.util.wxb;

import java.lang.reflect.Method;

/**
 * TFT系统扩展属性设置获取工具类
 *
 */

public class TFSystemproperties {
    /**
     * Resolved by name at runtime, so a missing class surfaces as ClassNotFoundException from
     * every method.
     */
    private static String spClass = "android.os.SystemProperties";

    public static boolean set(String key, String val) throws Exception,
            IllegalArgumentException, SecurityException {
        Class<?> SysProps = Class.forName(spClass);
        Method setSysProps = SysProps
                .getDeclaredMethod("set", String.class, String.class);
        // The receiver is null because the target is a static method.
        setSysProps.invoke(null, key, val);

        // Always returns true when no exception is thrown.
        return true;
    }

    public static String get(String keyName) throws Exception,
            IllegalArgumentException, SecurityException {
        String value;
        Class<?> SysProps = Class.forName(spClass);
        Method getSysProps = SysProps.getDeclaredMethod("get", String.class);
        Object v = getSysProps.invoke(null, keyName);
        value = (String) v;

        return value;
    }

    public static int getInt(String keyName, int defVal) throws Exception,
            IllegalArgumentException, SecurityException {
        int bPropsValue;
        Class<?> SysProps = Class.forName(spClass);
        Method getSysPropsInt = SysProps.getDeclaredMethod("getInt",
                String.class, int.class);
        // The platform returns defVal when the key is unset or does not parse as an int.
        Object v = getSysPropsInt.invoke(null, keyName, defVal);
        // Unboxes the Integer; the declared primitive return type means the result is never null.
        bPropsValue = (Integer) v;

        return bPropsValue;
    }

    public static boolean getBoolean(String keyName, boolean defVal)
            throws Exception, IllegalArgumentException, SecurityException {
        boolean bPropsValue;
        Class<?> SysProps = Class.forName(spClass);
        Method getSysPropsInt = SysProps.getDeclaredMethod("getBoolean",
                String.class, boolean.class);
        // Same pattern as getInt: an unset key yields defVal.
        Object v = getSysPropsInt.invoke(null, keyName, defVal);
        bPropsValue = (Boolean) v;

        return bPropsValue;
    }

}
