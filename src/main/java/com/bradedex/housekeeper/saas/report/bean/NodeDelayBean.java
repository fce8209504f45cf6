/*
 * A delay asked for a report with its audit (state 0 waiting, 2 recalled), who asked for it and when.
 */
package com.bradedex.housekeeper.saas.report.bean;

public class NodeDelayBean {
    private String id;
    private String delayTime;
    private String reason;
    private String state;
    private String handUserName;
    private String time;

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

    public String getHandUserName() {
        return handUserName;
    }

    public String getTime() {
        return time;
    }
}
