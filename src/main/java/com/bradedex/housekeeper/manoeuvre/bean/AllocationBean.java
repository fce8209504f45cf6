/*
 * Holds one step of a plan together with the department it is assigned to, the people in charge,
 * completion and eligibility results, timing fields and attached resources, as plain fields with
 * accessors. It is a separate type from the nested AllocationBeans.AllocationBean, which keeps its
 * ids as Strings, so values moving between the two need converting. Nothing here validates or
 * derives a field; every getter returns exactly what its setter stored.
 */
package com.bradedex.housekeeper.manoeuvre.bean;

import java.util.List;

/**
 * 全部的关联部门 带有步骤列表
 */
public class AllocationBean {

    /**
     * Plan, step and plan-step ids are all ints and are 0 when never set, so a 0 cannot be told
     * apart from a missing value.
     */
    private int planStepId;
    private int planId;
    private int stepId;
    private int stepType;
    private String stepOverview;
    private String stepDescription;
    /**
     * A second description text kept alongside stepDescription; the two are stored independently.
     */
    private String stepDescriptionForApp;
    /**
     * stepSort is only stored; this class never orders steps by it.
     */
    private int stepSort;
    /**
     * An int here, whereas DrillGeneralBean keeps planType as a String.
     */
    private int planType;
    /**
     * isTimeLimit is an int flag and timeLimit a number with no unit in this code; both stay 0
     * when unset.
     */
    private int isTimeLimit;
    private int timeLimit;
    /**
     * An int here but a String in AllocationBeans.AllocationBean.
     */
    private int functionalDepartmentId;
    private String functionalDepartmentName;
    private String attendanceDefaultLocation;
    /**
     * Stored as text only; this class never compares it with a scanned tag.
     */
    private String attendanceNfcCode;
    private String functionalDepartmentLeaderId;
    private String functionalDepartmentLeaderName;
    private String stepLeaderId;
    private String stepLeaderName;
    /**
     * completeStatus, isComplete and isEligible are independent ints; nothing here keeps them
     * consistent with each other or with completeTime and ineligibleReason.
     */
    private int completeStatus;
    private int isComplete;
    /**
     * All time fields in this class are Strings kept as given, with no parsing or time zone
     * handling.
     */
    private String completeTime;
    private int isEligible;
    private String ineligibleReason;
    private String operatorUserId;
    private String operatorUserName;
    private String startTime;
    private String createTime;
    private String updateTime;
    /**
     * Null until set; getResourceList returns the stored list itself, so changes made through it
     * show up in this bean.
     */
    private List<ResourceListBean> resourceList;

    public int getPlanStepId() {
        return planStepId;
    }

    public void setPlanStepId(int planStepId) {
        this.planStepId = planStepId;
    }

    public int getPlanId() {
        return planId;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public int getStepId() {
        return stepId;
    }

    public void setStepId(int stepId) {
        this.stepId = stepId;
    }

    public int getStepType() {
        return stepType;
    }

    public void setStepType(int stepType) {
        this.stepType = stepType;
    }

    public String getStepOverview() {
        return stepOverview;
    }

    public void setStepOverview(String stepOverview) {
        this.stepOverview = stepOverview;
    }

    public String getStepDescription() {
        return stepDescription;
    }

    public void setStepDescription(String stepDescription) {
        this.stepDescription = stepDescription;
    }

    public String getStepDescriptionForApp() {
        return stepDescriptionForApp;
    }

    public void setStepDescriptionForApp(String stepDescriptionForApp) {
        this.stepDescriptionForApp = stepDescriptionForApp;
    }

    public int getStepSort() {
        return stepSort;
    }

    public void setStepSort(int stepSort) {
        this.stepSort = stepSort;
    }

    public int getPlanType() {
        return planType;
    }

    public void setPlanType(int planType) {
        this.planType = planType;
    }

    public int getIsTimeLimit() {
        return isTimeLimit;
    }

    public void setIsTimeLimit(int isTimeLimit) {
        this.isTimeLimit = isTimeLimit;
    }

    public int getTimeLimit() {
        return timeLimit;
    }

    public void setTimeLimit(int timeLimit) {
        this.timeLimit = timeLimit;
    }

    public int getFunctionalDepartmentId() {
        return functionalDepartmentId;
    }

    public void setFunctionalDepartmentId(int functionalDepartmentId) {
        this.functionalDepartmentId = functionalDepartmentId;
    }

    public String getFunctionalDepartmentName() {
        return functionalDepartmentName;
    }

    public void setFunctionalDepartmentName(String functionalDepartmentName) {
        this.functionalDepartmentName = functionalDepartmentName;
    }

    public String getAttendanceDefaultLocation() {
        return attendanceDefaultLocation;
    }

    public void setAttendanceDefaultLocation(String attendanceDefaultLocation) {
        this.attendanceDefaultLocation = attendanceDefaultLocation;
    }

    public String getAttendanceNfcCode() {
        return attendanceNfcCode;
    }

    public void setAttendanceNfcCode(String attendanceNfcCode) {
        this.attendanceNfcCode = attendanceNfcCode;
    }

    public String getFunctionalDepartmentLeaderId() {
        return functionalDepartmentLeaderId;
    }

    public void setFunctionalDepartmentLeaderId(String functionalDepartmentLeaderId) {
        this.functionalDepartmentLeaderId = functionalDepartmentLeaderId;
    }

    public String getFunctionalDepartmentLeaderName() {
        return functionalDepartmentLeaderName;
    }

    public void setFunctionalDepartmentLeaderName(String functionalDepartmentLeaderName) {
        this.functionalDepartmentLeaderName = functionalDepartmentLeaderName;
    }

    public String getStepLeaderId() {
        return stepLeaderId;
    }

    public void setStepLeaderId(String stepLeaderId) {
        this.stepLeaderId = stepLeaderId;
    }

    public String getStepLeaderName() {
        return stepLeaderName;
    }

    public void setStepLeaderName(String stepLeaderName) {
        this.stepLeaderName = stepLeaderName;
    }

    public int getCompleteStatus() {
        return completeStatus;
    }

    public void setCompleteStatus(int completeStatus) {
        this.completeStatus = completeStatus;
    }

    public int getIsComplete() {
        return isComplete;
    }

    public void setIsComplete(int isComplete) {
        this.isComplete = isComplete;
    }

    public String getCompleteTime() {
        return completeTime;
    }

    public void setCompleteTime(String completeTime) {
        this.completeTime = completeTime;
    }

    public int getIsEligible() {
        return isEligible;
    }

    public void setIsEligible(int isEligible) {
        this.isEligible = isEligible;
    }

    public String getIneligibleReason() {
        return ineligibleReason;
    }

    public void setIneligibleReason(String ineligibleReason) {
        this.ineligibleReason = ineligibleReason;
    }

    public String getOperatorUserId() {
        return operatorUserId;
    }

    public void setOperatorUserId(String operatorUserId) {
        this.operatorUserId = operatorUserId;
    }

    public String getOperatorUserName() {
        return operatorUserName;
    }

    public void setOperatorUserName(String operatorUserName) {
        this.operatorUserName = operatorUserName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public List<ResourceListBean> getResourceList() {
        return resourceList;
    }

    public void setResourceList(List<ResourceListBean> resourceList) {
        this.resourceList = resourceList;
    }

    /**
     * One attachment of a step: a URL string and an int type whose values are not defined in this
     * code.
     */
    public static class ResourceListBean {

        private String resourceUrl;
        private int resourceType;

        public String getResourceUrl() {
            return resourceUrl;
        }

        public void setResourceUrl(String resourceUrl) {
            this.resourceUrl = resourceUrl;
        }

        public int getResourceType() {
            return resourceType;
        }

        public void setResourceType(int resourceType) {
            this.resourceType = resourceType;
        }
    }
}
