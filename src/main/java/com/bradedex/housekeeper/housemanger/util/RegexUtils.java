/* Checks of the withdraw-account forms: mobile number, e-mail, ID-card number. */
package com.bradedex.housekeeper.housemanger.util;

import java.util.regex.Pattern;

public class RegexUtils {

    public static boolean isMobileSimple(CharSequence input) {
        return matches("^1\\d{10}$", input);
    }

    public static boolean isEmail(CharSequence input) {
        return matches("^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$", input);
    }

    public static boolean isIDCard15(CharSequence input) {
        return matches("^[1-9]\\d{7}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}$", input);
    }

    public static boolean isIDCard18(CharSequence input) {
        return matches("^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}([0-9Xx])$", input);
    }

    private static boolean matches(String regex, CharSequence input) {
        return input != null && input.length() > 0 && Pattern.matches(regex, input);
    }
}
