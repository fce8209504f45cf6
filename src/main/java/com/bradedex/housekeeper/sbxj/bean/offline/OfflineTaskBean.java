/*
 * Carries one task and its list of OfflinePointBean points as plain, unannotated fields with
 * getters and setters, and does no checking or conversion of its own. DBTaskBean's copy
 * constructor reads the scalar values to build a database row. The point list is not part of that
 * row and travels only with this object. String fields stay null and int fields stay 0 until set.
 */
package com.bradedex.housekeeper.sbxj.bean.offline;

import java.util.List;

public class OfflineTaskBean {


    /**
     * inspectionEndTime : string
     * inspectionPointNum : 0
     * inspectionStartTime : string
     * execState : 0
     * taskName : string
     * startTime : string
     * endTime : string
     * taskId : string
     * pointNum : 0
     * assignState : 0
     */

    private String inspectionEndTime;
    private int inspectionNum;
    /**
     * Copied unchanged into DBTaskBean; the projectId there comes from the signed-in user, since
     * this bean has no project id field.
     */
    private String projectName;
    private int inspectionPointNum;
    private String inspectionStartTime;
    private int execState;
    private String taskName;
    private String startTime;
    private int unInspectionNum;
    private String endTime;
    private String taskId;
    private int pointNum;
    private int assignState;
    /**
     * getPoints returns this same list reference rather than a copy, so changes made through it
     * are seen by every holder of the bean; it is null until setPoints is called.
     */
    private List<OfflinePointBean> points;
    /**
     * timeStandard and execStartTime are copied as they are into DBTaskBean, null values included.
     */
    private String timeStandard;
    private String execStartTime;

    /**
     * May return null or an empty string; DBTaskBean turns both into "" before storing.
     */
    public String getInspectionEndTime() {
        return inspectionEndTime;
    }

    public void setInspectionEndTime(String inspectionEndTime) {
        this.inspectionEndTime = inspectionEndTime;
    }

    public int getInspectionPointNum() {
        return inspectionPointNum;
    }

    public void setInspectionPointNum(int inspectionPointNum) {
        this.inspectionPointNum = inspectionPointNum;
    }

    /**
     * inspectionStartTime is the one scalar here that DBTaskBean's copy constructor does not read,
     * so a value set on this bean does not reach the database row by that path.
     */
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

    public List<OfflinePointBean> getPoints() {
        return points;
    }

    public void setPoints(List<OfflinePointBean> points) {
        this.points = points;
    }

    public int getInspectionNum() {
        return inspectionNum;
    }

    public void setInspectionNum(int inspectionNum) {
        this.inspectionNum = inspectionNum;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public int getUnInspectionNum() {
        return unInspectionNum;
    }

    public void setUnInspectionNum(int unInspectionNum) {
        this.unInspectionNum = unInspectionNum;
    }

    public String getTimeStandard() {
        return timeStandard;
    }

    public void setTimeStandard(String timeStandard) {
        this.timeStandard = timeStandard;
    }

    public String getExecStartTime() {
        return execStartTime;
    }

    public void setExecStartTime(String execStartTime) {
        this.execStartTime = execStartTime;
    }
}
