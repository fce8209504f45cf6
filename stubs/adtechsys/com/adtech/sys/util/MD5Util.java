/* Stand-in for the com.adtech.sys vendor utility jar: a small working replacement written from the project's calls. */
package com.adtech.sys.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/** MD5 digests and the request signature made from a key and the request's parameters. */
public final class MD5Util {
    private MD5Util() {
    }

    /** The MD5 of the text's bytes in the charset (the platform's when null or unknown), as 32 lower-case hex digits. */
    public static String MD5Encode(String origin, String charsetName) {
        byte[] bytes;
        String text = origin == null ? "" : origin;
        try {
            bytes = charsetName == null || charsetName.isEmpty() ? text.getBytes() : text.getBytes(charsetName);
        } catch (UnsupportedEncodingException e) {
            bytes = text.getBytes();
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(bytes);
            StringBuilder sb = new StringBuilder(32);
            for (byte b : digest) {
                sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Signs parameters: their pairs in key order as "k=v" joined by "&amp;" (leaving out empty values
     * and any "sign" or "key" entry), then "&amp;key=" + key, hashed with MD5 in the charset and
     * upper-cased.
     */
    public static String createSign(String key, String charsetName, Map<?, ?> parameters) {
        TreeMap<String, Object> sorted = new TreeMap<>();
        if (parameters != null) {
            for (Map.Entry<?, ?> e : parameters.entrySet()) {
                if (e.getKey() != null) {
                    sorted.put(String.valueOf(e.getKey()), e.getValue());
                }
            }
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> e : sorted.entrySet()) {
            Object v = e.getValue();
            String k = e.getKey();
            if (v == null || "".equals(v.toString()) || "sign".equals(k) || "key".equals(k)) {
                continue;
            }
            sb.append(k).append('=').append(v).append('&');
        }
        sb.append("key=").append(key);
        return MD5Encode(sb.toString(), charsetName).toUpperCase();
    }
}
