/*
 * Text helpers of the work-order screens.
 */
package com.bradedex.housekeeper.saas.report.util;

public class StringUtil {

    /** True for null, "", blanks only and the text "null". */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0 || "null".equalsIgnoreCase(s.trim());
    }

    /** s cut to at most length characters, with "..." when cut; "" for null. */
    public static String trimString(String s, int length) {
        if (s == null) {
            return "";
        }
        if (length <= 0 || s.length() <= length) {
            return s;
        }
        return s.substring(0, length) + "...";
    }
}
