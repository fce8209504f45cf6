/*
 * A plain holder for the last reading of a meter, with a getter and setter for each field. It has
 * no @SerializedName annotations, so any JSON mapping uses the field names as written.
 */
package com.bradedex.housekeeper.energy.bean;

public class MeterLastInfo {

    private String meterCode;
    private String lastNum;
    /**
     * The times are kept as strings; nothing here parses or checks their format.
     */
    private String lastTime;
    private String lastPeople;
    private String thisEndTime;

    public String getMeterCode() {
        return meterCode;
    }

    public void setMeterCode(String meterCode) {
        this.meterCode = meterCode;
    }

    public String getLastNum() {
        return lastNum;
    }

    public void setLastNum(String lastNum) {
        this.lastNum = lastNum;
    }

    public String getLastTime() {
        return lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public String getLastPeople() {
        return lastPeople;
    }

    public void setLastPeople(String lastPeople) {
        this.lastPeople = lastPeople;
    }

    public String getThisEndTime() {
        return thisEndTime;
    }

    public void setThisEndTime(String thisEndTime) {
        this.thisEndTime = thisEndTime;
    }
}
