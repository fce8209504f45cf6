/*
 * Patrol figures of one project: points, tasks planned, done and missed.
 */
package com.bradedex.housekeeper.saas.patrol.bean;

public class PointProjectDataBean {
    private String projectId;
    private String projectName;
    private int pointNum;
    private int planNum;
    private int doneNum;
    private int missNum;

    public String getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public int getPointNum() {
        return pointNum;
    }

    public int getPlanNum() {
        return planNum;
    }

    public int getDoneNum() {
        return doneNum;
    }

    public int getMissNum() {
        return missNum;
    }

}
