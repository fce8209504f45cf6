/*
 * A device (module) at a point with its check items and whether its check was submitted
 * (updateStatus); built from the stored device when offline.
 */
package com.bradedex.housekeeper.sbxj.bean;

import com.bradedex.housekeeper.sbxj.bean.database.DBDeviceBean;
import java.util.List;

public class DeviceModuleBean {
    private String pointId;
    private String pointName;
    private String deviceId;
    private String moduleId;
    private String devicemoduleId;
    private String subjectId;
    private String code;
    private String deviceName;
    private String moduleName;
    private String deviceImage;
    private String remark;
    private String updateTime;
    private String updateStatus;
    private String taskType;
    private String associationType;
    private List<DeviceItemBean> items;

    public DeviceModuleBean() {
    }

    public DeviceModuleBean(DBDeviceBean deviceBean) {
        this.pointId = String.valueOf(deviceBean.getPointId());
        this.deviceId = String.valueOf(deviceBean.getDeviceId());
        this.moduleId = String.valueOf(deviceBean.getModuleId());
        this.devicemoduleId = String.valueOf(deviceBean.getDevicemoduleId());
        this.subjectId = deviceBean.getSubjectId();
        this.code = deviceBean.getCode();
        this.deviceName = deviceBean.getDeviceName();
        this.moduleName = deviceBean.getModuleName();
        this.deviceImage = deviceBean.getDeviceImage();
        this.remark = deviceBean.getRemark();
        this.updateTime = deviceBean.getUpdateTime();
        this.taskType = deviceBean.getTaskType();
        this.associationType = deviceBean.getAssociationType();
    }

    public String getPointId() {
        return pointId;
    }

    public void setPointId(String pointId) {
        this.pointId = pointId;
    }

    public String getPointName() {
        return pointName;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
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

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateStatus() {
        return updateStatus;
    }

    public void setUpdateStatus(String updateStatus) {
        this.updateStatus = updateStatus;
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

    public List<DeviceItemBean> getItems() {
        return items;
    }

    public void setItems(List<DeviceItemBean> items) {
        this.items = items;
    }
}
