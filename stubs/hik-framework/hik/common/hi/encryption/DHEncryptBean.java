/*
 * Stand-in for the Hik encryption library's Diffie-Hellman key pair (hik.common.hi.encryption,
 * not served): the numbers as hexadecimal text.
 */
package hik.common.hi.encryption;

public class DHEncryptBean {
    private final String publicKey;
    private final String privateKey;
    private final String DHP;
    private final String DHG;

    public DHEncryptBean(String publicKey, String privateKey, String p, String g) {
        this.publicKey = publicKey;
        this.privateKey = privateKey;
        this.DHP = p;
        this.DHG = g;
    }

    public String getPublicKey() { return publicKey; }
    public String getPrivateKey() { return privateKey; }
    public String getDHP() { return DHP; }
    public String getDHG() { return DHG; }
}
