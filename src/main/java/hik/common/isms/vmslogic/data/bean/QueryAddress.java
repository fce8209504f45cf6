/*
 * Gson-mapped address whose port is a nested QueryPort object rather than a single int, alongside
 * ip and net protocol.
 */
package hik.common.isms.vmslogic.data.bean;

import com.google.gson.annotations.SerializedName;

public class QueryAddress {
    @SerializedName("ip")
    private String mIp;
    /**
     * A null port means the JSON had no port object; callers must check before reading any port
     * number from it.
     */
    @SerializedName("port")
    private QueryPort mPort;
    @SerializedName("netprotocol")
    private String netprotocol;

    public String getIp() {
        return mIp;
    }

    public void setIp(String ip) {
        mIp = ip;
    }

    public QueryPort getPort() {
        return mPort;
    }

    public void setPort(QueryPort port) {
        mPort = port;
    }

    public String getNetprotocol() {
        return netprotocol;
    }

    public void setNetprotocol(String netprotocol) {
        this.netprotocol = netprotocol;
    }
}
