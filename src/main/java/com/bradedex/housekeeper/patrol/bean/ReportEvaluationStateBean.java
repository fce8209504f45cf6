/*
 * Carries the evaluation and submission state of one report, together with a count, the handler,
 * the patrol user, the patrol time and the records detail id. Every field is a String with no
 * parsing or checks. The two state codes therefore have to be compared as text.
 */
package com.bradedex.housekeeper.patrol.bean;

public class ReportEvaluationStateBean {
    //0未评分，1已评分
    private String evaluateStatus;
    //0未提交，1已提交
    private String reportStatus;
    /**
     * Kept as a String, so it must be parsed before any arithmetic, and it can hold text that is
     * not a number.
     */
    private String reprotNum;
    private String reportHandler;
    private String petrolUserName;
    private String petrolTime;
    /**
     * A String here while PatrolResultDetailBean keeps recordsDetailsId as an int, so linking the
     * two needs a conversion.
     */
    private String recordsDetailsId;

    /**
     * Because this code is a String, a check written as evaluateStatus == 1 for
     * PatrolEvaluationListBean becomes "1".equals(getEvaluateStatus()) for this class.
     */
    public String getEvaluateStatus() {
        return evaluateStatus;
    }

    public void setEvaluateStatus(String evaluateStatus) {
        this.evaluateStatus = evaluateStatus;
    }

    public String getReportStatus() {
        return reportStatus;
    }

    public void setReportStatus(String reportStatus) {
        this.reportStatus = reportStatus;
    }

    public String getReprotNum() {
        return reprotNum;
    }

    public void setReprotNum(String reprotNum) {
        this.reprotNum = reprotNum;
    }

    public String getReportHandler() {
        return reportHandler;
    }

    public void setReportHandler(String reportHandler) {
        this.reportHandler = reportHandler;
    }

    public String getPetrolUserName() {
        return petrolUserName;
    }

    public void setPetrolUserName(String petrolUserName) {
        this.petrolUserName = petrolUserName;
    }

    public String getPetrolTime() {
        return petrolTime;
    }

    public void setPetrolTime(String petrolTime) {
        this.petrolTime = petrolTime;
    }

    public String getRecordsDetailsId() {
        return recordsDetailsId;
    }

    public void setRecordsDetailsId(String recordsDetailsId) {
        this.recordsDetailsId = recordsDetailsId;
    }
}
