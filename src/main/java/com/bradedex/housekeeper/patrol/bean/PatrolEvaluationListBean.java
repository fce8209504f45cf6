/*
 * Carries one row of a point-check evaluation list. Each row holds the ids that tie it to a patrol
 * record, a point and a project, who submitted it and when, and its evaluation and submission
 * state. Every field is a plain getter and setter pair with no checks, so the values are only as
 * consistent as whatever fills them. State values are mixed in type: netStatus and status are
 * Strings while evaluateStatus and reportStatus are ints, and score is an int while localScore is
 * a String.
 */
package com.bradedex.housekeeper.patrol.bean;

public class PatrolEvaluationListBean {
    //点位抽问记录id
    private String id;
    //巡更记录的id
    private String petrolRecordsId;
    //点位id
    private String petrolDotId;
    //巡更时间
    private String petrolTime;
    //提交人
    private String reportHandler;

    /**
     * Carries the point's display name alongside petrolDotId; nothing here keeps the two in step.
     */
    private String dotName;

    //最近一次打卡地点
    private String completeLocation;

    //最近提交用户名
    private String completeUser;

    //故障ID
    private String reportId;

    //0正常状态，1返回故障提交，2漏检重传
    private String netStatus;

    /**
     * The creator and updater fields are plain text with no format checks, and createTime and
     * updatedTime are not parsed or compared anywhere in this class.
     */
    private String createBy;

    private String createTime;

    private String updatedBy;

    private String updatedTime;

    /**
     * Kept apart from createBy, updatedBy and reportHandler, and no code here ties userid to any
     * of them.
     */
    private String userid;

    //是否指定点位
    private int isAppoint;
    //项目id
    private String proId;
    //评分状态 0未评分，1已评分
    private int evaluateStatus;
    //提交状态 0未提交，1已提交
    private int reportStatus;

    /**
     * An int that reads 0 until set, so a row whose score was never filled in cannot be told from
     * a row scored 0 unless evaluateStatus is checked as well.
     */
    private int score;

    /**
     * Plain text with no link to reportHandler or completeUser.
     */
    private String appraiser;

    /**
     * Kept as a String with no codes defined in this class, unlike the commented numeric codes on
     * the other state fields.
     */
    private String status;

    /**
     * A String kept apart from the int score; setting one never updates the other, so the two can
     * disagree.
     */
    private String localScore;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPetrolRecordsId() {
        return petrolRecordsId;
    }

    public void setPetrolRecordsId(String petrolRecordsId) {
        this.petrolRecordsId = petrolRecordsId;
    }

    public String getPetrolDotId() {
        return petrolDotId;
    }

    public void setPetrolDotId(String petrolDotId) {
        this.petrolDotId = petrolDotId;
    }

    public String getPetrolTime() {
        return petrolTime;
    }

    public void setPetrolTime(String petrolTime) {
        this.petrolTime = petrolTime;
    }

    public String getReportHandler() {
        return reportHandler;
    }

    public void setReportHandler(String reportHandler) {
        this.reportHandler = reportHandler;
    }

    public String getDotName() {
        return dotName;
    }

    public void setDotName(String dotName) {
        this.dotName = dotName;
    }

    public String getCompleteLocation() {
        return completeLocation;
    }

    public void setCompleteLocation(String completeLocation) {
        this.completeLocation = completeLocation;
    }

    public String getCompleteUser() {
        return completeUser;
    }

    public void setCompleteUser(String completeUser) {
        this.completeUser = completeUser;
    }

    public String getReportId() {
        return reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    /**
     * The net status codes are numbers, but the field is a String here, so comparisons must be
     * done on text such as "1".equals(getNetStatus()) rather than with ==.
     */
    public String getNetStatus() {
        return netStatus;
    }

    public void setNetStatus(String netStatus) {
        this.netStatus = netStatus;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public int getIsAppoint() {
        return isAppoint;
    }

    public void setIsAppoint(int isAppoint) {
        this.isAppoint = isAppoint;
    }

    public String getProId() {
        return proId;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    /**
     * Returns an int here, while ReportEvaluationStateBean keeps the same status as a String, so
     * moving values between the two classes needs a conversion in each direction.
     */
    public int getEvaluateStatus() {
        return evaluateStatus;
    }

    public void setEvaluateStatus(int evaluateStatus) {
        this.evaluateStatus = evaluateStatus;
    }

    public int getReportStatus() {
        return reportStatus;
    }

    public void setReportStatus(int reportStatus) {
        this.reportStatus = reportStatus;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getAppraiser() {
        return appraiser;
    }

    public void setAppraiser(String appraiser) {
        this.appraiser = appraiser;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLocalScore() {
        return localScore;
    }

    public void setLocalScore(String localScore) {
        this.localScore = localScore;
    }
}
