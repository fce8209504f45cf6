/*
 * A device of an offline point with its check items.
 */
package com.bradedex.housekeeper.sbxj.bean.offline;

import java.util.List;

public class OfflineDeviceBean {
    private String pointId;
    private String deviceId;
    private String moduleId;
    private String devicemoduleId;
    private String subjectId;
    private String code;
    private String deviceName;
    private String moduleName;
    private String deviceImage;
    private String remark;
    private String taskType;
    private String associationType;
    private List<OfflineCheckItemBean> items;

    public String getPointId() {
        return pointId;
    }

    public void setPointId(String pointId) {
        this.pointId = pointId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getDevicemoduleId() {
        return devicemoduleId;
    }

    public void setDevicemoduleId(String devicemoduleId) {
        this.devicemoduleId = devicemoduleId;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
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

    public String getDeviceImage() {
        return deviceImage;
    }

    public void setDeviceImage(String deviceImage) {
        this.deviceImage = deviceImage;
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

    public List<OfflineCheckItemBean> getItems() {
        return items;
    }

    public void setItems(List<OfflineCheckItemBean> items) {
        this.items = items;
    }
}
