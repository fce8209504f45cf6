package hik.common.isms.upmservice.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * UPM 登录与改密用到的摘要与加密：MD5、SHA-256（小写十六进制）与 AES（结果 Base64）
 */
public class UPMEncryptUtils {

    private static String digest(String algorithm, String text) {
        try {
            byte[] bytes = MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String MD5(String text) {
        return digest("MD5", text);
    }

    public static String encryptSHA256(String text) {
        return digest("SHA-256", text);
    }

    /**
     * AES 加密后 Base64（不换行）编码
     *
     * @param transformation 如 "AES/CFB/PKCS5Padding"
     * @return Base64 文本的字节，失败返回 null
     */
    public static byte[] encryptAES2Base64(byte[] content, byte[] key, String transformation, byte[] iv) {
        try {
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            return Base64.encode(cipher.doFinal(content), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }
}
