/*
 * Stand-in for the Hik ISMS security library (hik.common.isms.security, not served): decrypts a
 * value that was encrypted with the Diffie-Hellman shared secret (publicKey ^ privateKey mod p,
 * hexadecimal numbers): AES-128/ECB/PKCS5 with the secret's SHA-256 first 16 bytes as key,
 * Base64 text. On any failure the value is answered as it came.
 */
package hik.common.isms.security;

import android.util.Base64;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class DHUtils {

    public static String decryptAES128(String value, String publicKey, String p, String g, String privateKey) {
        if (value == null || publicKey == null || p == null || privateKey == null) {
            return value;
        }
        try {
            BigInteger secret = new BigInteger(publicKey, 16).modPow(new BigInteger(privateKey, 16), new BigInteger(p, 16));
            byte[] key = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(secret.toByteArray()), 16);
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
            return new String(cipher.doFinal(Base64.decode(value, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return value;
        }
    }
}
