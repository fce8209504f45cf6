/*
 * Holds one record as a mutable set of text fields, two untyped timestamps and a boolean flag,
 * each read and written only through its own getter and setter pair. No method checks, converts or
 * derives anything, so each value comes back exactly as it was last stored. An unset field stays
 * null, or false for the flag. Fields named as scores and times are kept as strings, so any
 * parsing, arithmetic or comparison is left to the caller.
 */
package com.bradedex.housekeeper.manager.bean;

/**
 * Has no explicit constructor, so only the implicit no-argument one exists. An instance starts
 * with every reference field null and isCheck false, and is then filled one setter at a time.
 */
public class UrgeReportReasonBean {

    private String backOpinion;
    private String backResult;
    private String backScore;
    private String buildId;
    private String buildName;
    private String channelName;
    private String completeTime;
    /**
     * Typed as Object rather than String, so it can hold a value of any type. A reader has to test
     * and cast it before use, and a null result cannot be told apart from a field that was never
     * set.
     */
    private Object createTime;
    private String dutyUserName;
    private String evaluteScore;
    private String foundTime;
    private String houseId;
    private String houseName;
    private String id;
    private String isUse;
    private String issueNote;
    private String matterId;
    /**
     * Paired with matterMStringypeId below, but each has its own setter. Nothing ties one value to
     * the other, so they can be set out of step.
     */
    private String matterMStringype;
    private String matterMStringypeId;
    private String matterMaxType;
    private String matterUser;
    private String nodeStatus;
    private String projectOrganizationId;
    private String projectOrganizationName;
    private String regionalOrganizationId;
    private String regionalOrganizationName;
    private String sourceId;
    private String submitUserName;
    /**
     * Uses the same untyped storage as createTime, and nothing keeps the two timestamps in any
     * order relative to each other.
     */
    private Object updateTime;
    /**
     * The only primitive field, so a new instance reads false here while every other field reads
     * null.
     */
    private boolean isCheck;

    public String getBackOpinion() {
        return backOpinion;
    }

    public void setBackOpinion(String backOpinion) {
        this.backOpinion = backOpinion;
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

    public String getBuildId() {
        return buildId;
    }

    public void setBuildId(String buildId) {
        this.buildId = buildId;
    }

    public String getBuildName() {
        return buildName;
    }

    public void setBuildName(String buildName) {
        this.buildName = buildName;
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

    public Object getCreateTime() {
        return createTime;
    }

    /**
     * Stores the reference it is given, including null, without copying it. If a mutable object is
     * passed, the caller and this bean share the same instance.
     */
    public void setCreateTime(Object createTime) {
        this.createTime = createTime;
    }

    public String getDutyUserName() {
        return dutyUserName;
    }

    public void setDutyUserName(String dutyUserName) {
        this.dutyUserName = dutyUserName;
    }

    /**
     * Returns the stored string without parsing it, so null or non-numeric text reaches the caller
     * unchanged.
     */
    public String getEvaluteScore() {
        return evaluteScore;
    }

    public void setEvaluteScore(String evaluteScore) {
        this.evaluteScore = evaluteScore;
    }

    public String getFoundTime() {
        return foundTime;
    }

    public void setFoundTime(String foundTime) {
        this.foundTime = foundTime;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    /**
     * Nothing in this class enforces that the id is non-null or unique, so two instances may carry
     * the same id.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsUse() {
        return isUse;
    }

    public void setIsUse(String isUse) {
        this.isUse = isUse;
    }

    public String getIssueNote() {
        return issueNote;
    }

    public void setIssueNote(String issueNote) {
        this.issueNote = issueNote;
    }

    public String getMatterId() {
        return matterId;
    }

    public void setMatterId(String matterId) {
        this.matterId = matterId;
    }

    public String getMatterMStringype() {
        return matterMStringype;
    }

    public void setMatterMStringype(String matterMStringype) {
        this.matterMStringype = matterMStringype;
    }

    /**
     * Read independently of matterMStringype. A caller that needs both values must fetch them
     * separately and cannot assume they were set together.
     */
    public String getMatterMStringypeId() {
        return matterMStringypeId;
    }

    public void setMatterMStringypeId(String matterMStringypeId) {
        this.matterMStringypeId = matterMStringypeId;
    }

    public String getMatterMaxType() {
        return matterMaxType;
    }

    public void setMatterMaxType(String matterMaxType) {
        this.matterMaxType = matterMaxType;
    }

    public String getMatterUser() {
        return matterUser;
    }

    public void setMatterUser(String matterUser) {
        this.matterUser = matterUser;
    }

    public String getNodeStatus() {
        return nodeStatus;
    }

    public void setNodeStatus(String nodeStatus) {
        this.nodeStatus = nodeStatus;
    }

    public String getProjectOrganizationId() {
        return projectOrganizationId;
    }

    public void setProjectOrganizationId(String projectOrganizationId) {
        this.projectOrganizationId = projectOrganizationId;
    }

    public String getProjectOrganizationName() {
        return projectOrganizationName;
    }

    public void setProjectOrganizationName(String projectOrganizationName) {
        this.projectOrganizationName = projectOrganizationName;
    }

    public String getRegionalOrganizationId() {
        return regionalOrganizationId;
    }

    public void setRegionalOrganizationId(String regionalOrganizationId) {
        this.regionalOrganizationId = regionalOrganizationId;
    }

    public String getRegionalOrganizationName() {
        return regionalOrganizationName;
    }

    public void setRegionalOrganizationName(String regionalOrganizationName) {
        this.regionalOrganizationName = regionalOrganizationName;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getSubmitUserName() {
        return submitUserName;
    }

    public void setSubmitUserName(String submitUserName) {
        this.submitUserName = submitUserName;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Named isCheck rather than getCheck, so under JavaBeans naming the boolean property is called
     * check and pairs with setCheck below.
     */
    public boolean isCheck() {
        return isCheck;
    }

    /**
     * Assigns without this. because the parameter name check differs from the field name isCheck,
     * so there is no shadowing to resolve.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }
}
