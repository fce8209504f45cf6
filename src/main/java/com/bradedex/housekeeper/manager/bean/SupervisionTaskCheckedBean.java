/*
 * Holds one summary row of task counts as plain fields with matching getters and setters, and no
 * logic or checks of its own.
 */
package com.bradedex.housekeeper.manager.bean;

/**
 * Only the implicit constructor exists, so every value is set afterwards; the field names follow
 * the key list in the block comment below.
 */
public class SupervisionTaskCheckedBean {


    /**
     * taskId : 36
     * projectId : 36
     * projectOrganizationName : 南城部9
     * regionalOrganizationName : 深圳
     * taskNumber : 6
     * timeoutTaskNumber : 0
     * numberOfUnexecutedTasks : 6
     */

    private int taskId;
    /**
     * taskId and projectId are separate ints even though the sample shows 36 for both; nothing
     * here ties one to the other.
     */
    private int projectId;
    private String projectOrganizationName;
    private String regionalOrganizationName;
    /**
     * The three counts are stored independently: in the sample taskNumber is 6, timeoutTaskNumber
     * 0 and numberOfUnexecutedTasks 6, and nothing here checks how they relate or rejects negative
     * values.
     */
    private int taskNumber;
    private int timeoutTaskNumber;
    private int numberOfUnexecutedTasks;

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public String getProjectOrganizationName() {
        return projectOrganizationName;
    }

    public void setProjectOrganizationName(String projectOrganizationName) {
        this.projectOrganizationName = projectOrganizationName;
    }

    public String getRegionalOrganizationName() {
        return regionalOrganizationName;
    }

    public void setRegionalOrganizationName(String regionalOrganizationName) {
        this.regionalOrganizationName = regionalOrganizationName;
    }

    public int getTaskNumber() {
        return taskNumber;
    }

    public void setTaskNumber(int taskNumber) {
        this.taskNumber = taskNumber;
    }

    public int getTimeoutTaskNumber() {
        return timeoutTaskNumber;
    }

    public void setTimeoutTaskNumber(int timeoutTaskNumber) {
        this.timeoutTaskNumber = timeoutTaskNumber;
    }

    /**
     * Returns the stored count as set, with no recomputation from the other counts.
     */
    public int getNumberOfUnexecutedTasks() {
        return numberOfUnexecutedTasks;
    }

    public void setNumberOfUnexecutedTasks(int numberOfUnexecutedTasks) {
        this.numberOfUnexecutedTasks = numberOfUnexecutedTasks;
    }
}
