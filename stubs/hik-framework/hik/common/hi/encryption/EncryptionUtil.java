/*
 * Stand-in for the Hik encryption library (hik.common.hi.encryption, not served): a fresh
 * Diffie-Hellman key pair on the RFC 2409 768-bit group (generator 2), numbers in hexadecimal.
 */
package hik.common.hi.encryption;

import java.math.BigInteger;
import java.security.SecureRandom;

public class EncryptionUtil {
    public static final BigInteger P = new BigInteger(
            "FFFFFFFFFFFFFFFFC90FDAA22168C234C4C6628B80DC1CD129024E088A67CC74020BBEA63B139B22514A08798E3404DD"
                    + "EF9519B3CD3A431B302B0A6DF25F14374FE1356D6D51C245E485B576625E7EC6F44C42E9A63A3620FFFFFFFFFFFFFFFF", 16);
    public static final BigInteger G = BigInteger.valueOf(2);

    public static DHEncryptBean generateDHKey() {
        BigInteger privateKey = new BigInteger(256, new SecureRandom()).setBit(255);
        BigInteger publicKey = G.modPow(privateKey, P);
        return new DHEncryptBean(publicKey.toString(16), privateKey.toString(16), P.toString(16), G.toString(16));
    }
}
