/*
 * Patrol completion of one project for the comparison chart.
 */
package com.bradedex.housekeeper.saas.patrol.bean;

public class ContrastDataBean {
    private String projectName;
    private int planNum;
    private int doneNum;
    private String rate;

    public String getProjectName() {
        return projectName;
    }

    public int getPlanNum() {
        return planNum;
    }

    public int getDoneNum() {
        return doneNum;
    }

    public String getRate() {
        return rate;
    }

}
