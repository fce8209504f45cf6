package hik.business.bbg.appportal.utils;

import java.util.regex.Pattern;

import hik.common.hi.framework.manager.HiModuleManager;

public class BBGUtils {

    private static final Pattern IP = Pattern.compile(
            "((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)");
    private static final Pattern DOMAIN = Pattern.compile("[A-Za-z0-9]([A-Za-z0-9-]*[A-Za-z0-9])?(\\.[A-Za-z0-9]([A-Za-z0-9-]*[A-Za-z0-9])?)*");

    /** An IPv4 address or a host name. */
    public static boolean isServerIP(String address) {
        return address != null && (IP.matcher(address).matches() || DOMAIN.matcher(address).matches());
    }

    public static String getString(int resId) {
        return HiModuleManager.getInstance().getApplicationContext().getString(resId);
    }
}
