/*
 * A device of an equipment group finished in an offline task (project, group, task, device).
 */
package com.bradedex.housekeeper.zwmf.req.dao;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "xunjian_task_group_complete")
public class XjTaskGroupComplete implements Serializable {
    @Column(name = "rowId", isId = true, autoGen = true)
    private int rowId;
    @Column(name = "projectId")
    private String projectId;
    @Column(name = "groupId")
    private String groupId;
    @Column(name = "taskId")
    private String taskId;
    @Column(name = "deviceId")
    private String deviceId;

    public XjTaskGroupComplete() {
    }

    public XjTaskGroupComplete(String projectId, String groupId, String taskId, String deviceId) {
        this.projectId = projectId;
        this.groupId = groupId;
        this.taskId = taskId;
        this.deviceId = deviceId;
    }

    public int getRowId() {
        return rowId;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
