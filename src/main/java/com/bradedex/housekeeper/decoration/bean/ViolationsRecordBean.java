/*
 * Serializable summary of inspection report progress. compPercent is an int defaulting to 0, while
 * overTime, waitFinish and nowComPercent are strings that start as null. A caller that shows these
 * fields or compares them must convert or format each one itself.
 */
package com.bradedex.housekeeper.decoration.bean;

import java.io.Serializable;

public class ViolationsRecordBean implements Serializable{
    /**
     * 智能巡检上报记录
     */

    private int compPercent;
    private String overTime;
    private String waitFinish;
    private String nowComPercent;

    public int getCompPercent() {
        return compPercent;
    }

    public void setCompPercent(int compPercent) {
        this.compPercent = compPercent;
    }

    public String getOverTime() {
        return overTime;
    }

    public void setOverTime(String overTime) {
        this.overTime = overTime;
    }

    public String getWaitFinish() {
        return waitFinish;
    }

    public void setWaitFinish(String waitFinish) {
        this.waitFinish = waitFinish;
    }

    public String getNowComPercent() {
        return nowComPercent;
    }

    public void setNowComPercent(String nowComPercent) {
        this.nowComPercent = nowComPercent;
    }
}
