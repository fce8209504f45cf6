/*
 * Holds the detail of one lawsuit task: arrears, building and house, handler, owner, organization
 * names, timing, the current flow node and the flow steps as a list of LawsuitFlowBean. It is a
 * mutable holder with no logic beyond its getters and setters, and no field is derived from
 * another. Unlike ExecutedBean it is not Serializable and stores arrearsAmount as a double rather
 * than a String.
 */
package com.bradedex.housekeeper.manager.bean;

import java.util.List;

/**
 * <p/>
 * 诉讼详情 Bean
 */
public class LawsuitDetailBean {

    /**
     * A double stores binary fractions, so decimal amounts such as 0.1 are held only
     * approximately.
     */
    private double arrearsAmount;
    private String arrearsStartTime;
    private String buidingName;
    /**
     * days, arrearsDays, longTime, startTime and endTime are each stored independently; no method
     * computes one from another.
     */
    private int days;
    private String endTime;
    private String handlerRoleId;
    private String handlerRoleName;
    private String handlerUserId;
    private String handlerUserName;
    private String houseCode;
    private String housesName;
    /**
     * Read and written by two accessor pairs, isOutTime/setOutTime and isIsOutTime/setIsOutTime,
     * which all touch this same field.
     */
    private boolean isOutTime;
    private String longTime;
    /**
     * Held as a plain Object, so callers must cast it to whatever type was stored.
     */
    private Object nodeBases;
    private int nodeId;
    /**
     * Null until setNodeInfos is called.
     */
    private List<LawsuitFlowBean> nodeInfos;
    private int nodeLevel;
    private String nodeName;
    private int projectId;
    private String projectOrganizationName;
    private String proprietorContactNumber;
    private String proprietorName;
    private String regionalOrganizationName;
    private String startTime;
    private String status;
    private int taskId;
    /**
     * taskState and taskStateName are separate fields; setting one never updates the other.
     */
    private int taskState;
    private String taskStateName;
    private int arrearsDays;

    /**
     * Primitive boolean, so it reads false until set.
     */
    private boolean isAbleUp;

    public boolean getAbleUp() {
        return isAbleUp;
    }

    /**
     * Takes a Boolean and unboxes it into the primitive field, so passing null throws
     * NullPointerException.
     */
    public void setAbleUp(Boolean ableUp) {
        isAbleUp = ableUp;
    }

    public double getArrearsAmount() {
        return arrearsAmount;
    }

    /**
     * Returns the same field as isIsOutTime, so whichever of the two setters ran last decides the
     * value.
     */
    public boolean isOutTime() {
        return isOutTime;
    }

    public void setOutTime(boolean outTime) {
        isOutTime = outTime;
    }

    public int getArrearsDays() {
        return arrearsDays;
    }

    public void setArrearsDays(int arrearsDays) {
        this.arrearsDays = arrearsDays;
    }

    public void setArrearsAmount(double arrearsAmount) {
        this.arrearsAmount = arrearsAmount;
    }

    public String getArrearsStartTime() {
        return arrearsStartTime;
    }

    public void setArrearsStartTime(String arrearsStartTime) {
        this.arrearsStartTime = arrearsStartTime;
    }

    public String getBuidingName() {
        return buidingName;
    }

    public void setBuidingName(String buidingName) {
        this.buidingName = buidingName;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getHandlerRoleId() {
        return handlerRoleId;
    }

    public void setHandlerRoleId(String handlerRoleId) {
        this.handlerRoleId = handlerRoleId;
    }

    public String getHandlerRoleName() {
        return handlerRoleName;
    }

    public void setHandlerRoleName(String handlerRoleName) {
        this.handlerRoleName = handlerRoleName;
    }

    public String getHandlerUserId() {
        return handlerUserId;
    }

    public void setHandlerUserId(String handlerUserId) {
        this.handlerUserId = handlerUserId;
    }

    public String getHandlerUserName() {
        return handlerUserName;
    }

    public void setHandlerUserName(String handlerUserName) {
        this.handlerUserName = handlerUserName;
    }

    public String getHouseCode() {
        return houseCode;
    }

    public void setHouseCode(String houseCode) {
        this.houseCode = houseCode;
    }

    public String getHousesName() {
        return housesName;
    }

    public void setHousesName(String housesName) {
        this.housesName = housesName;
    }

    public boolean isIsOutTime() {
        return isOutTime;
    }

    /**
     * Writes the same field as setOutTime above; the two setters are interchangeable.
     */
    public void setIsOutTime(boolean isOutTime) {
        this.isOutTime = isOutTime;
    }

    public String getLongTime() {
        return longTime;
    }

    public void setLongTime(String longTime) {
        this.longTime = longTime;
    }

    /**
     * Returns the stored object without a type check; a wrong cast by the caller fails with
     * ClassCastException.
     */
    public Object getNodeBases() {
        return nodeBases;
    }

    public void setNodeBases(Object nodeBases) {
        this.nodeBases = nodeBases;
    }

    public int getNodeId() {
        return nodeId;
    }

    public void setNodeId(int nodeId) {
        this.nodeId = nodeId;
    }

    public int getNodeLevel() {
        return nodeLevel;
    }

    public void setNodeLevel(int nodeLevel) {
        this.nodeLevel = nodeLevel;
    }

    public String getNodeName() {
        return nodeName;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public String getProjectOrganizationName() {
        return projectOrganizationName;
    }

    public void setProjectOrganizationName(String projectOrganizationName) {
        this.projectOrganizationName = projectOrganizationName;
    }

    public String getProprietorContactNumber() {
        return proprietorContactNumber;
    }

    public void setProprietorContactNumber(String proprietorContactNumber) {
        this.proprietorContactNumber = proprietorContactNumber;
    }

    public String getProprietorName() {
        return proprietorName;
    }

    public void setProprietorName(String proprietorName) {
        this.proprietorName = proprietorName;
    }

    public String getRegionalOrganizationName() {
        return regionalOrganizationName;
    }

    public void setRegionalOrganizationName(String regionalOrganizationName) {
        this.regionalOrganizationName = regionalOrganizationName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public int getTaskState() {
        return taskState;
    }

    public void setTaskState(int taskState) {
        this.taskState = taskState;
    }

    public String getTaskStateName() {
        return taskStateName;
    }

    public void setTaskStateName(String taskStateName) {
        this.taskStateName = taskStateName;
    }

    /**
     * Returns the stored list itself, so changes made through it are seen by every other holder of
     * this bean.
     */
    public List<LawsuitFlowBean> getNodeInfos() {
        return nodeInfos;
    }

    public void setNodeInfos(List<LawsuitFlowBean> nodeInfos) {
        this.nodeInfos = nodeInfos;
    }
}
