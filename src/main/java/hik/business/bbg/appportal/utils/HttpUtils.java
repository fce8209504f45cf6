package hik.business.bbg.appportal.utils;

public class HttpUtils {

    /** The number a text holds, or 0. */
    public static int getIntegerValue(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
