/*
 * Stand-in for the Hik ISMS core wrapper's utilities (not served).
 */
package hik.common.isms.corewrapper.utils;

import hik.common.isms.corewrapper.HikApiException;

public class HikUtils {
    public static String UUID() {
        return java.util.UUID.randomUUID().toString().replace("-", "");
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new HikApiException(message);
        }
        return value;
    }

    public static String checkStringNotNull(String value, String message) {
        if (value == null || value.isEmpty()) {
            throw new HikApiException(message);
        }
        return value;
    }
}
