/*
 * One tab title of ReportTitleView and whether it is the selected tab.
 */
package com.bradedex.housekeeper.report.model;

public class RepostTitleBean {
    private String title;
    private boolean status;

    public RepostTitleBean(String title, boolean status) {
        this.title = title;
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
