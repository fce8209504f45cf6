/*
 * Stand-in for the Hik ISMS security library's key-exchange fields (hik.common.isms.security, not
 * served): the Diffie-Hellman numbers (hexadecimal) that come with an encrypted answer.
 */
package hik.common.isms.security;

public class DHKeyParams {
    public String publicKey;
    public String privateKey;
    public String p;
    public String g;
}
