/*
 * Plain holder for one assigned inspection task: private fields with matching getters and setters,
 * and no logic or validation. Values come back exactly as they were set. Only the implicit
 * no-argument constructor exists, so an instance starts empty and is filled field by field.
 */
package com.bradedex.housekeeper.sbxj.bean;

public class AssignTaskBean {

    /**
     * All time fields are Strings that are never parsed or format-checked here. Any comparison or
     * formatting of times has to happen at the call site.
     */
    private String inspectionEndTime;
    private String roleId;
    /**
     * inspectionPointNum and pointNum are separate counts. Nothing here keeps one within the
     * other, and both read 0 until they are set.
     */
    private int inspectionPointNum;
    private String inspectionStartTime;
    /**
     * execState and assignState are unchecked int codes that default to 0. This class gives no
     * meaning to any of their values.
     */
    private int execState;
    private String taskName;
    private String startTime;
    private String endTime;
    /**
     * taskId stays a String and is never converted to a number, so callers must compare it as
     * text.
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
