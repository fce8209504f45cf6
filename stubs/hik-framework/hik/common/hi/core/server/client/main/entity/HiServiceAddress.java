/*
 * Stand-in for the Hik core server's service address (not served).
 */
package hik.common.hi.core.server.client.main.entity;

public class HiServiceAddress {
    private String key;
    private String netProtocol;
    private String ip;
    private int port;
    private int domainId;
    private String state;

    public String getKey() { return key; }
    public String getNetProtocol() { return netProtocol; }
    public String getIP() { return ip; }
    public int getPort() { return port; }
    public int getDomainId() { return domainId; }
    public String getState() { return state; }
}
