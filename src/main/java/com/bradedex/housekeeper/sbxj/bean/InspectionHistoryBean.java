/*
 * Plain holder for one inspection history entry. It has the same task fields as AssignTaskBean
 * plus takeTime, each with a getter and setter and no logic. Values are stored and returned
 * unchanged, and an unset String reads as null while an unset int reads as 0.
 */
package com.bradedex.housekeeper.sbxj.bean;

public class InspectionHistoryBean {

    /**
     * inspectionStartTime, inspectionEndTime, startTime and endTime are raw Strings, never parsed
     * or checked here.
     */
    private String inspectionEndTime;
    private String roleId;
    /**
     * takeTime is stored as text, not as a number, so callers must parse it before doing any
     * arithmetic with it.
     */
    private String takeTime;
    /**
     * The two point counts are independent ints with no bound checks between them.
     */
    private int inspectionPointNum;
    private String inspectionStartTime;
    /**
     * execState and assignState are bare int codes and are not validated when set.
     */
    private int execState;
    private String taskName;
    private String startTime;
    private String endTime;
    /**
     * taskId is text, which keeps leading zeros or non-digit ids intact.
     */
    private String taskId;
    private int pointNum;
    private int assignState;

    public String getInspectionEndTime() {
        return inspectionEndTime;
    }

    public void setInspectionEndTime(String inspectionEndTime) {
        this.inspectionEndTime = inspectionEndTime;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getTakeTime() {
        return takeTime;
    }

    public void setTakeTime(String takeTime) {
        this.takeTime = takeTime;
    }

    public int getInspectionPointNum() {
        return inspectionPointNum;
    }

    public void setInspectionPointNum(int inspectionPointNum) {
        this.inspectionPointNum = inspectionPointNum;
    }

    public String getInspectionStartTime() {
        return inspectionStartTime;
    }

    public void setInspectionStartTime(String inspectionStartTime) {
        this.inspectionStartTime = inspectionStartTime;
    }

    public int getExecState() {
        return execState;
    }

    public void setExecState(int execState) {
        this.execState = execState;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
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

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public int getPointNum() {
        return pointNum;
    }

    public void setPointNum(int pointNum) {
        this.pointNum = pointNum;
    }

    public int getAssignState() {
        return assignState;
    }

    public void setAssignState(int assignState) {
        this.assignState = assignState;
    }
}
