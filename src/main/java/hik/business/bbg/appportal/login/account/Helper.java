/*
 * Password length gate: isLengthIllegal returns true only for non-null strings of 8 to 20
 * characters.
 */
package hik.business.bbg.appportal.login.account;

public class Helper {
    public static boolean isLengthIllegal(String str) {
        if (str == null || str.isEmpty()
                || str.length() < 8 || str.length() > 20) {
            return false;
        }
        return true;
    }
}
