/*
 * A device of a stored point with its check's photo and remark; isUserSave once the user
 * saved a check for it on the phone (a new download then leaves it as it is).
 */
package com.bradedex.housekeeper.sbxj.bean.database;

import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.sbxj.bean.offline.OfflineDeviceBean;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class DBDeviceBean extends BaseDBBean {
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String userId;
    @DatabaseField
    private String projectId;
    @DatabaseField
    private String taskId;
    @DatabaseField
    private long pointId;
    @DatabaseField
    private long deviceId;
    @DatabaseField
    private long moduleId;
    @DatabaseField
    private long devicemoduleId;
    @DatabaseField
    private String subjectId;
    @DatabaseField
    private String code;
    @DatabaseField
    private String name;
    @DatabaseField
    private String deviceName;
    @DatabaseField
    private String moduleName;
    @DatabaseField
    private String deviceImage;
    @DatabaseField
    private String remark;
    @DatabaseField
    private String updateTime;
    @DatabaseField
    private String taskType;
    @DatabaseField
    private String associationType;
    @DatabaseField
    private boolean isUserSave;

    public DBDeviceBean() {
    }

    public DBDeviceBean(String taskId, OfflineDeviceBean deviceBean) {
        this.userId = MyApplication.getUserId_2();
        this.projectId = CommonlyUtils.getUserInfo(MyApplication.getInstance()).getLeftOrgId();
        this.taskId = taskId;
        this.pointId = toLong(deviceBean.getPointId());
        this.deviceId = toLong(deviceBean.getDeviceId());
        this.moduleId = toLong(deviceBean.getModuleId());
        this.devicemoduleId = toLong(deviceBean.getDevicemoduleId());
        this.subjectId = deviceBean.getSubjectId();
        this.code = deviceBean.getCode();
        this.name = deviceBean.getDeviceName();
        this.deviceName = deviceBean.getDeviceName();
        this.moduleName = deviceBean.getModuleName();
        this.deviceImage = deviceBean.getDeviceImage();
        this.remark = deviceBean.getRemark();
        this.taskType = deviceBean.getTaskType();
        this.associationType = deviceBean.getAssociationType();
    }

    private static long toLong(String value) {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public long getPointId() {
        return pointId;
    }

    public void setPointId(long pointId) {
        this.pointId = pointId;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public long getModuleId() {
        return moduleId;
    }

    public void setModuleId(long moduleId) {
        this.moduleId = moduleId;
    }

    public long getDevicemoduleId() {
        return devicemoduleId;
    }

    public void setDevicemoduleId(long devicemoduleId) {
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

    public boolean isUserSave() {
        return isUserSave;
    }

    public void setUserSave(boolean isUserSave) {
        this.isUserSave = isUserSave;
    }
}
