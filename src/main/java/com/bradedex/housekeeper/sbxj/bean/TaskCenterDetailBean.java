/*
 * A task's detail (names, times, standard, state); built from the stored task when offline.
 */
package com.bradedex.housekeeper.sbxj.bean;

import com.bradedex.housekeeper.sbxj.bean.database.DBTaskBean;

public class TaskCenterDetailBean {
    private String taskId;
    private String taskName;
    private String projectName;
    private String startTime;
    private String endTime;
    private Integer timeStandard;
    private String inspectionStartTime;
    private String execStartTime;
    private String takeTime;
    private int execState;

    public TaskCenterDetailBean() {
    }

    public TaskCenterDetailBean(DBTaskBean taskBean) {
        this.taskId = taskBean.getTaskId();
        this.taskName = taskBean.getTaskName();
        this.projectName = taskBean.getProjectName();
        this.startTime = taskBean.getStartTime();
        this.endTime = taskBean.getEndTime();
        this.timeStandard = taskBean.getTimeStandard() == null ? null : Integer.valueOf(taskBean.getTimeStandard());
        this.inspectionStartTime = taskBean.getInspectionStartTime();
        this.execStartTime = taskBean.getExecStartTime();
        this.execState = taskBean.getExecState();
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public Integer getTimeStandard() {
        return timeStandard;
    }

    public void setTimeStandard(Integer timeStandard) {
        this.timeStandard = timeStandard;
    }

    public String getInspectionStartTime() {
        return inspectionStartTime;
    }

    public void setInspectionStartTime(String inspectionStartTime) {
        this.inspectionStartTime = inspectionStartTime;
    }

    public String getExecStartTime() {
        return execStartTime;
    }

    public void setExecStartTime(String execStartTime) {
        this.execStartTime = execStartTime;
    }

    public String getTakeTime() {
        return takeTime;
    }

    public void setTakeTime(String takeTime) {
        this.takeTime = takeTime;
    }

    public int getExecState() {
        return execState;
    }

    public void setExecState(int execState) {
        this.execState = execState;
    }
}
