/*
 * One meter of a reading task (and the answer of api/meter/scan), with its sub-meters under
 * children. isWorkMeter 1: read in this period; isLastMeterRead 0: the last period has no reading;
 * category 1 electric, 2 water; source 2 gives lastDeviceTime with a time of day.
 */
package com.bradedex.housekeeper.energy.bean;

import java.io.Serializable;
import java.util.List;

public class MeterTaskBean implements Serializable {

    private String id;
    private String name;
    private String deviceCode;
    private String projectId;
    private int category;
    private int isWorkMeter;
    private int isLastMeterRead;
    private String lastDeviceNumber;
    private String lastDeviceTime;
    private String devicePeople;
    private int source;
    private String ruleEndDate;
    private List<MeterTaskBean> children;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public String getProjectId() {
        return projectId;
    }

    public int getCategory() {
        return category;
    }

    public int getIsWorkMeter() {
        return isWorkMeter;
    }

    public void setIsWorkMeter(int isWorkMeter) {
        this.isWorkMeter = isWorkMeter;
    }

    public int getIsLastMeterRead() {
        return isLastMeterRead;
    }

    public String getLastDeviceNumber() {
        return lastDeviceNumber;
    }

    public String getLastDeviceTime() {
        return lastDeviceTime;
    }

    public String getDevicePeople() {
        return devicePeople;
    }

    public int getSource() {
        return source;
    }

    public String getRuleEndDate() {
        return ruleEndDate;
    }

    public List<MeterTaskBean> getChildren() {
        return children;
    }
}
