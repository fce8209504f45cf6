/*
 * A delay asked for a report with its audit.
 */
package com.bradedex.housekeeper.saas.report.bean;

public class NodeDelayBean {
    private String id;
    private String delayTime;
    private String reason;
    private String state;

    public String getId() {
        return id;
    }

    public String getDelayTime() {
        return delayTime;
    }

    public String getReason() {
        return reason;
    }

    public String getState() {
        return state;
    }

}
