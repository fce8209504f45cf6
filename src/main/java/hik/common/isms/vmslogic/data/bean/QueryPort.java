/*
 * Gson-mapped set of port numbers for one address, one int per purpose: cluster, RTSP, web, HTTP
 * and ehome. Any key missing from the JSON leaves its field 0, so a reader cannot tell an absent
 * port from a zero one and must choose which port fits its protocol.
 */
package hik.common.isms.vmslogic.data.bean;

import com.google.gson.annotations.SerializedName;

public class QueryPort {
    @SerializedName("clusterPort")
    private int mClusterPort;
    @SerializedName("rtspPort")
    private int mRtspPort;
    @SerializedName("webPort")
    private int mWebPort;
    @SerializedName("httpPort")
    private int mHttpPort;
    @SerializedName("ehomePort")
    private int mEhomePort;

    public int getClusterPort() {
        return mClusterPort;
    }

    public void setClusterPort(int clusterPort) {
        mClusterPort = clusterPort;
    }

    /**
     * Returned without range checks; any int the JSON held, including negative values, passes
     * through.
     */
    public int getRtspPort() {
        return mRtspPort;
    }

    public void setRtspPort(int rtspPort) {
        mRtspPort = rtspPort;
    }

    public int getWebPort() {
        return mWebPort;
    }

    public void setWebPort(int webPort) {
        mWebPort = webPort;
    }

    public int getHttpPort() {
        return mHttpPort;
    }

    public void setHttpPort(int httpPort) {
        mHttpPort = httpPort;
    }

    public int getEhomePort() {
        return mEhomePort;
    }

    public void setEhomePort(int ehomePort) {
        mEhomePort = ehomePort;
    }
}
