/*
 * The answer of api/meter/getTaskListByProject: the reading period's end, the meter counts, and
 * the task trees of all meters (details) and of the meters not yet read (unMeterReadingdetails).
 * EnergyMeterTaskService caches it as JSON for offline use.
 */
package com.bradedex.housekeeper.energy.bean;

import java.io.Serializable;
import java.util.List;

public class MeterListBean implements Serializable {

    private String endTime;
    private int total;
    private int unMeterReading;
    private List<MeterTaskBean> details;
    private List<MeterTaskBean> unMeterReadingdetails;

    public String getEndTime() {
        return endTime;
    }

    public int getTotal() {
        return total;
    }

    public int getUnMeterReading() {
        return unMeterReading;
    }

    public List<MeterTaskBean> getDetails() {
        return details;
    }

    public List<MeterTaskBean> getUnMeterReadingdetails() {
        return unMeterReadingdetails;
    }
}
