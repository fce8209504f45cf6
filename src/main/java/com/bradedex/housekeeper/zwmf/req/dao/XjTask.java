/*
 * A task of the current project kept for offline work (MyApplication.db): its id, list position,
 * times in milliseconds, status, plan and task type and assignee as columns for the queries of
 * ZwmfSyncManager, and the whole task as JSON in data.
 */
package com.bradedex.housekeeper.zwmf.req.dao;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "xunjian_task")
public class XjTask implements Serializable {
    @Column(name = "id", isId = true, autoGen = false)
    private String id;
    @Column(name = "index")
    private int index;
    @Column(name = "projectId")
    private String projectId;
    @Column(name = "startTime")
    private Long startTime;
    @Column(name = "endTime")
    private Long endTime;
    @Column(name = "warningTime")
    private Long warningTime;
    @Column(name = "status")
    private int status;
    @Column(name = "planType")
    private int planType;
    @Column(name = "taskType")
    private String taskType;
    @Column(name = "userId")
    private String userId;
    @Column(name = "data")
    private String data;

    public XjTask() {
    }

    public XjTask(String id, int index, String projectId, Long startTime, Long endTime, Long warningTime, int status, int planType, String taskType, String userId, String data) {
        this.id = id;
        this.index = index;
        this.projectId = projectId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.warningTime = warningTime;
        this.status = status;
        this.planType = planType;
        this.taskType = taskType;
        this.userId = userId;
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public Long getWarningTime() {
        return warningTime;
    }

    public void setWarningTime(Long warningTime) {
        this.warningTime = warningTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPlanType() {
        return planType;
    }

    public void setPlanType(int planType) {
        this.planType = planType;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
