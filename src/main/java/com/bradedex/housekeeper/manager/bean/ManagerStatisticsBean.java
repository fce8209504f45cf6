/*
 * Holds one row of statistics as nine String fields with a getter and setter each and no logic:
 * momRate, payRate and yoyRate beside project id and name, repTime, role and user names, and
 * rowNum.
 */
package com.bradedex.housekeeper.manager.bean;

public class ManagerStatisticsBean {
    /**
     * The rates are text, so any arithmetic or comparison needs parsing first, which throws on
     * null, empty or non-numeric input; this class fixes no format for them.
     */
    private String momRate;
    private String payRate;
    private String projectId;
    private String projectName;
    private String repTime;
    private String roleName;
    /**
     * As text, rowNum sorts lexically, so "10" comes before "2" unless converted to a number
     * first.
     */
    private String rowNum;
    private String userName;
    private String yoyRate;

    public String getMomRate() {
        return momRate;
    }

    public void setMomRate(String momRate) {
        this.momRate = momRate;
    }

    public String getPayRate() {
        return payRate;
    }

    public void setPayRate(String payRate) {
        this.payRate = payRate;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getRepTime() {
        return repTime;
    }

    public void setRepTime(String repTime) {
        this.repTime = repTime;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRowNum() {
        return rowNum;
    }

    public void setRowNum(String rowNum) {
        this.rowNum = rowNum;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getYoyRate() {
        return yoyRate;
    }

    public void setYoyRate(String yoyRate) {
        this.yoyRate = yoyRate;
    }
}
