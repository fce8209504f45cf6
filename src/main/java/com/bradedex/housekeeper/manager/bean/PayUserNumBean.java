/*
 * Pairs a matterUser string with an int totalReportNum count, read and written through plain
 * accessors. The count reads 0 until set, and the string reads null.
 */
package com.bradedex.housekeeper.manager.bean;

public class PayUserNumBean {
    private int totalReportNum;
    private String matterUser;

    public int getTotalReportNum() {
        return totalReportNum;
    }

    public void setTotalReportNum(int totalReportNum) {
        this.totalReportNum = totalReportNum;
    }

    public String getMatterUser() {
        return matterUser;
    }

    public void setMatterUser(String matterUser) {
        this.matterUser = matterUser;
    }
}
