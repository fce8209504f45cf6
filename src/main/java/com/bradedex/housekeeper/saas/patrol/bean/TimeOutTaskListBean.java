/*
 * A patrol task that ran past its time: plan (id and name), point and when it should have been done.
 */
package com.bradedex.housekeeper.saas.patrol.bean;

public class TimeOutTaskListBean {
    private String taskId;
    private String planId;
    private String planName;
    private String pointName;
    private String planTime;
    private String staffName;

    public String getTaskId() {
        return taskId;
    }

    public String getPlanId() {
        return planId;
    }

    public String getPlanName() {
        return planName;
    }

    public String getPointName() {
        return pointName;
    }

    public String getPlanTime() {
        return planTime;
    }

    public String getStaffName() {
        return staffName;
    }

}
