/*
 * Patrol figures of one point: times planned, done and missed.
 */
package com.bradedex.housekeeper.saas.patrol.bean;

public class PointDataBean {
    private String pointId;
    private String pointName;
    private int planNum;
    private int doneNum;
    private int missNum;

    public String getPointId() {
        return pointId;
    }

    public String getPointName() {
        return pointName;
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
