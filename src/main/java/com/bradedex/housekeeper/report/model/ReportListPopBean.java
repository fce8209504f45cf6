/*
 * One row of a filter popup (ReportListViewPop): the title shown, the status value it filters by
 * and whether it is the checked row.
 */
package com.bradedex.housekeeper.report.model;

public class ReportListPopBean {
    private String title;
    private String status;
    private boolean checkStatus;

    public ReportListPopBean(String title, String status, boolean checkStatus) {
        this.title = title;
        this.status = status;
        this.checkStatus = checkStatus;
    }

    public String getTitle() {
        return title;
    }

    public String getStatus() {
        return status;
    }

    public boolean isCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(boolean checkStatus) {
        this.checkStatus = checkStatus;
    }
}
