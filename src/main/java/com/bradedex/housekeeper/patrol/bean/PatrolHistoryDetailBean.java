/*
 * Describes one patrol detail entry for a single point. The entry records where and when the point
 * was checked, who completed it, any report id, and the two numeric state codes listed in the
 * field table. Instances are Serializable, so PatrolHistoryBean can carry one along with its
 * results.
 */
package com.bradedex.housekeeper.patrol.bean;

import java.io.Serializable;

public class PatrolHistoryDetailBean implements Serializable {
/**
 * id	int	是	巡更详情表id
 * dotLevelName	String	是	点位级别
 * dotName	String	是	点位名称
 * petrolTime	String	是	巡更时间
 * completeLocation	String	是	打卡可能位置
 * netStatus	int	是	0正常状态，1返回故障提交，2漏检重传
 * status	int	是	0未提交，1正常提交，2故障提交，3漏检已提交
 */
    private int id;
    /**
     * An int here, while PatrolEvaluationListBean and ReportListBean hold petrolRecordsId as a
     * String, so matching records across these classes needs a conversion, for example parsing
     * "37" to 37.
     */
    private int petrolRecordsId;
    private String dotLevelName;
    /**
     * Kept as a String even though id and petrolRecordsId are ints.
     */
    private String petrolDotId;
    private String dotName;
    private String petrolTime;
    private String completeLocation;
    private String completeUser;
    private String reportId;
    /**
     * An int here but a String in PatrolEvaluationListBean. Because an unset int reads 0, an entry
     * whose netStatus was never filled in looks the same as one in normal status.
     */
    private int netStatus;
    /**
     * Reads 0 until set, which the table above maps to "not submitted", so an empty object looks
     * like an unsubmitted entry.
     */
    private int status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPetrolRecordsId() {
        return petrolRecordsId;
    }

    public void setPetrolRecordsId(int petrolRecordsId) {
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

    public String getDotLevelName() {
        return dotLevelName;
    }

    public void setDotLevelName(String dotLevelName) {
        this.dotLevelName = dotLevelName;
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

    public int getNetStatus() {
        return netStatus;
    }

    public void setNetStatus(int netStatus) {
        this.netStatus = netStatus;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
