/*
 * A device of a point in the history, with the items recorded for it.
 */
package com.bradedex.housekeeper.sbxj.bean;

import java.util.List;

public class HistoryDeviceBean {
    private String pointResultId;
    private String devicemoduleId;
    private String name;
    private String deviceName;
    private String moduleName;
    private String pointName;
    private String remark;
    private String taskType;
    private String associationType;
    private List<HistoryDeviceItemBean> items;

    public String getPointResultId() {
        return pointResultId;
    }

    public void setPointResultId(String pointResultId) {
        this.pointResultId = pointResultId;
    }

    public String getDevicemoduleId() {
        return devicemoduleId;
    }

    public void setDevicemoduleId(String devicemoduleId) {
        this.devicemoduleId = devicemoduleId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getPointName() {
        return pointName;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public String getAssociationType() {
        return associationType;
    }

    public void setAssociationType(String associationType) {
        this.associationType = associationType;
    }

    public List<HistoryDeviceItemBean> getItems() {
        return items;
    }

    public void setItems(List<HistoryDeviceItemBean> items) {
        this.items = items;
    }
}
