/* Stand-in for the com.adtech.sys vendor utility jar: a small working replacement written from the project's calls. */
package com.adtech.sys.util;

/** Hashing for passwords and signing keys. */
public final class Encrypt {
    private Encrypt() {
    }

    /** The MD5 of the text's UTF-8 bytes as 32 lower-case hex digits ("" stays the digest of ""). */
    public static String md5(String text) {
        return MD5Util.MD5Encode(text, "UTF-8");
    }
}
