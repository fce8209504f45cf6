/*
 * Answer to starting a task: the task that was started.
 */
package com.bradedex.housekeeper.sbxj.bean;


public class StartTaskBean {
    private String taskId;
    private String inspectionStartTime;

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
}
