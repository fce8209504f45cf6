/*
 * Stand-in for the Hik core server's service configuration entry (not served).
 */
package hik.common.hi.core.server.client.main.entity;

public class HiServiceConfig {
    private String key;
    private String value;

    public String getKey() { return key; }
    public String getValue() { return value; }
}
