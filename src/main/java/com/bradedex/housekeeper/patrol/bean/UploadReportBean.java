/*
 * The incident report a patrol result carries when items were abnormal (subReportDto), also the
 * answer of /Apis/dot/reports. Offline it is rebuilt from the stored submit row.
 */
package com.bradedex.housekeeper.patrol.bean;

import java.io.Serializable;
import com.bradedex.housekeeper.patrol.db.DBSubmitResultBean;

public class UploadReportBean implements Serializable {

    public UploadReportBean() {
    }

    public UploadReportBean(DBSubmitResultBean bean) {
        this.phone = bean.getReportPhone();
        this.pointId = bean.getReportPointId();
        this.proId = bean.getReportProId();
        this.projectId = bean.getReportProjectId();
        this.userId = bean.getReportUserId();
        this.userName = bean.getReportUserName();
        this.roleIds = bean.getReportRoleIds();
        this.subjectId = bean.getReportSubjectId();
        this.remark = bean.getReportRemark();
        this.deviceImage = bean.getReportDeviceImage();
        this.taskId = bean.getTaskId();
        this.sceneId = bean.getReportSceneId();
    }

    private String phone;
    private String pointId;
    private String proId;
    private String projectId;
    private String userId;
    private String userName;
    private String roleIds;
    /** comma-separated ids of the abnormal check items */
    private String subjectId;
    private String remark;
    /** comma-separated image urls (local paths while offline) */
    private String deviceImage;
    private String taskId;
    /** the report type value id */
    private String sceneId;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPointId() {
        return pointId;
    }

    public void setPointId(String pointId) {
        this.pointId = pointId;
    }

    public String getProId() {
        return proId;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getRoleIds() {
        return roleIds;
    }

    public void setRoleIds(String roleIds) {
        this.roleIds = roleIds;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDeviceImage() {
        return deviceImage;
    }

    public void setDeviceImage(String deviceImage) {
        this.deviceImage = deviceImage;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }
}
