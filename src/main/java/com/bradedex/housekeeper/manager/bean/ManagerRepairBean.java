/*
 * Holds one repair record as Serializable text fields with a getter and setter each and no logic.
 * It covers the back-prefixed feedback fields, channel, found and complete times, matter id, types
 * and user, issue note, node status, score, submitter and duty user names, isUse and source id.
 * Every field is a String, scores and flags included, so parsing and meaning are left to callers.
 * With no declared serialVersionUID, the JVM computes one from the class shape, so any field
 * change makes earlier serialized copies fail to read back.
 */
package com.bradedex.housekeeper.manager.bean;

import java.io.Serializable;

public class ManagerRepairBean implements Serializable {

    /**
     * backScore and evaluteScore are text, so converting them throws on null, empty or non-numeric
     * values, and comparing them as text puts "9" after "10".
     */
    private String backOpinion;
    private String backResult;
    private String backScore;


    private String channelName;
    /**
     * completeTime and foundTime are unparsed strings; the class never checks that one follows the
     * other.
     */
    private String completeTime;
    private String foundTime;
    private String matterId;
    private String matterMaxType;
    private String issueNote;
    private String nodeStatus;
    private String evaluteScore;
    /**
     * matterMinType and matterMinTypeId are set separately and can disagree if only one is
     * updated; matterMaxType has no id beside it.
     */
    private String matterMinType;
    private String matterMinTypeId;
    private String matterUser;
    private String submitUserName;
    private String dutyUserName;
    /**
     * isUse is a String rather than a boolean, so tests compare text, and calling equals on a null
     * isUse throws NullPointerException while calling it on the expected literal does not.
     */
    private String isUse;
    private String sourceId;

    /**
     * Accessors follow a different order from the fields but map one to one, each setter
     * overwriting its field without checks.
     */
    public String getFoundTime() {
        return foundTime;
    }

    public void setFoundTime(String foundTime) {
        this.foundTime = foundTime;
    }

    public String getMatterId() {
        return matterId;
    }

    public void setMatterId(String matterId) {
        this.matterId = matterId;
    }

    public String getMatterMaxType() {
        return matterMaxType;
    }

    public void setMatterMaxType(String matterMaxType) {
        this.matterMaxType = matterMaxType;
    }

    public String getIssueNote() {
        return issueNote;
    }

    public void setIssueNote(String issueNote) {
        this.issueNote = issueNote;
    }

    public String getNodeStatus() {
        return nodeStatus;
    }

    public void setNodeStatus(String nodeStatus) {
        this.nodeStatus = nodeStatus;
    }

    public String getEvaluteScore() {
        return evaluteScore;
    }

    public void setEvaluteScore(String evaluteScore) {
        this.evaluteScore = evaluteScore;
    }

    public String getMatterMinType() {
        return matterMinType;
    }

    public void setMatterMinType(String matterMinType) {
        this.matterMinType = matterMinType;
    }

    public String getMatterMinTypeId() {
        return matterMinTypeId;
    }

    public void setMatterMinTypeId(String matterMinTypeId) {
        this.matterMinTypeId = matterMinTypeId;
    }

    public String getMatterUser() {
        return matterUser;
    }

    public void setMatterUser(String matterUser) {
        this.matterUser = matterUser;
    }

    public String getSubmitUserName() {
        return submitUserName;
    }

    public void setSubmitUserName(String submitUserName) {
        this.submitUserName = submitUserName;
    }

    public String getDutyUserName() {
        return dutyUserName;
    }

    public void setDutyUserName(String dutyUserName) {
        this.dutyUserName = dutyUserName;
    }

    public String getBackResult() {
        return backResult;
    }

    public void setBackResult(String backResult) {
        this.backResult = backResult;
    }

    public String getBackScore() {
        return backScore;
    }

    public void setBackScore(String backScore) {
        this.backScore = backScore;
    }

    public String getBackOpinion() {
        return backOpinion;
    }

    public void setBackOpinion(String backOpinion) {
        this.backOpinion = backOpinion;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getCompleteTime() {
        return completeTime;
    }

    public void setCompleteTime(String completeTime) {
        this.completeTime = completeTime;
    }

    public String getIsUse() {
        return isUse;
    }

    public void setIsUse(String isUse) {
        this.isUse = isUse;
    }
}
