/*
 * Holds one report entry in a list. The entry has ids linking it to a patrol record and its
 * details, its status and handler, and its creation and report times. Every value is a String
 * stored and returned as is, with no parsing, ordering or checks.
 */
package com.bradedex.housekeeper.patrol.bean;

public class ReportListBean {
    private  String reportId;
    /**
     * Holds a single String value, not a list of detail objects.
     */
    private  String patrolRecordsDetails;
    private  String petrolRecordsId;
    private  String createTime;
    /**
     * A String, so status checks must compare text, for example "1".equals(getReportStatus()).
     */
    private  String reportStatus;
    private  String reportHandler;
    /**
     * Kept apart from createTime, and nothing here checks that one comes before the other.
     */
    private  String reportTime;

    public String getPatrolRecordsDetails() {
        return patrolRecordsDetails;
    }

    public void setPatrolRecordsDetails(String patrolRecordsDetails) {
        this.patrolRecordsDetails = patrolRecordsDetails;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getReportId() {
        return reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public String getPetrolRecordsId() {
        return petrolRecordsId;
    }

    public void setPetrolRecordsId(String petrolRecordsId) {
        this.petrolRecordsId = petrolRecordsId;
    }

    public String getReportStatus() {
        return reportStatus;
    }

    public void setReportStatus(String reportStatus) {
        this.reportStatus = reportStatus;
    }

    public String getReportHandler() {
        return reportHandler;
    }

    public void setReportHandler(String reportHandler) {
        this.reportHandler = reportHandler;
    }

    public String getReportTime() {
        return reportTime;
    }

    public void setReportTime(String reportTime) {
        this.reportTime = reportTime;
    }
}
