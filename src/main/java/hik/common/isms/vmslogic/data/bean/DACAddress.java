/*
 * Gson-mapped network endpoint entry carrying an ip, port, net protocol, key and domain id, with
 * plain getters and setters and no validation of any value.
 */
package hik.common.isms.vmslogic.data.bean;

import com.google.gson.annotations.SerializedName;

public class DACAddress {
    /**
     * The annotation fixes the JSON key to ip, so the m prefix on the Java field never appears on
     * the wire and renaming the field leaves parsing unchanged.
     */
    @SerializedName("ip")
    private String mIp;
    /**
     * Parsed as an int; a JSON object without port leaves it 0.
     */
    @SerializedName("port")
    private int mPort;
    @SerializedName("netprotocol")
    private String netprotocol;
    @SerializedName("key")
    private String key;
    /**
     * Also an int, so a missing domainId reads back as 0 rather than null.
     */
    @SerializedName("domainId")
    private int domainId;

    public String getIp() {
        return mIp;
    }

    public void setIp(String ip) {
        mIp = ip;
    }

    public int getPort() {
        return mPort;
    }

    public void setPort(int port) {
        mPort = port;
    }

    public String getNetprotocol() {
        return netprotocol;
    }

    public void setNetprotocol(String netprotocol) {
        this.netprotocol = netprotocol;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getDomainId() {
        return domainId;
    }

    public void setDomainId(int domainId) {
        this.domainId = domainId;
    }
}
