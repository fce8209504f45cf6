/*
 * Null-tolerant string checks that return false or "" instead of throwing on null input.
 */
package com.bradedex.housekeeper.environment.util;

class StringUtil {


    public static boolean isNullOrEmpty(String source) {
        // Whitespace counts as empty, so "  " returns true.
        return (source == null || source.trim().length() == 0);
    }

    public static boolean equals(String stringOne, String stringTwo) {
        // Two nulls compare equal; a single null returns false.
        return (stringOne == stringTwo || (stringOne != null && stringOne
                .equals(stringTwo)));
    }

    public static boolean equalsIgnoreCase(String stringOne, String stringTwo) {
        // Unlike equals, a null first argument always returns false, even when both are null.
        return (stringOne != null && stringOne.equalsIgnoreCase(stringTwo));
    }


    public static boolean contains(String source, String info) {
        return source != null && source.contains(info);
    }

    public static String getString(String forDetermine){
        return forDetermine == null ? "" : forDetermine;
    }
}
