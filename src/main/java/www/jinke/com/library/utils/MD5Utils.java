/*
 * MD5 of a string as 32 lower-case hex digits.
 */
package www.jinke.com.library.utils;

import java.security.MessageDigest;

public class MD5Utils {

    /** MD5 of origin encoded with charsetname (the platform's charset when null or empty). */
    public static String MD5Encode(String origin, String charsetname) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] bytes = (charsetname == null || charsetname.length() == 0)
                    ? origin.getBytes() : origin.getBytes(charsetname);
            byte[] digest = md.digest(bytes);
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String MD5Encode(String origin) {
        return MD5Encode(origin, "UTF-8");
    }
}
