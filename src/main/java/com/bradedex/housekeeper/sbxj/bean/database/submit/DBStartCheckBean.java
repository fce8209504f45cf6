/*
 * A task start saved on the phone to submit later (api/task/start), built from the request's
 * parameters; uploadStatus "1" once sent.
 */
package com.bradedex.housekeeper.sbxj.bean.database.submit;

import com.bradedex.housekeeper.sbxj.bean.database.BaseDBBean;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import java.util.Map;

@DatabaseTable
public class DBStartCheckBean extends BaseDBBean {
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String userId;
    @DatabaseField
    private String projectId;
    @DatabaseField
    private String roleIds;
    @DatabaseField
    private String taskId;
    @DatabaseField
    private String inspectionStartTime;
    @DatabaseField
    private String longitude;
    @DatabaseField
    private String latitude;
    @DatabaseField
    private String location;
    @DatabaseField
    private String uploadStatus;

    public DBStartCheckBean() {
    }

    public DBStartCheckBean(Map<String, String> map) {
        this.userId = map.get("userId");
        this.projectId = map.get("projectId");
        this.roleIds = map.get("roleIds");
        this.taskId = map.get("taskId");
        this.longitude = map.get("longitude");
        this.latitude = map.get("latitude");
        this.location = map.get("location");
        this.inspectionStartTime = map.get("inspectionStartTime");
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

    public String getRoleIds() {
        return roleIds;
    }

    public void setRoleIds(String roleIds) {
        this.roleIds = roleIds;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getInspectionStartTime() {
        return inspectionStartTime;
    }

    public void setInspectionStartTime(String inspectionStartTime) {
        this.inspectionStartTime = inspectionStartTime;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getUploadStatus() {
        return uploadStatus;
    }

    public void setUploadStatus(String uploadStatus) {
        this.uploadStatus = uploadStatus;
    }
}
