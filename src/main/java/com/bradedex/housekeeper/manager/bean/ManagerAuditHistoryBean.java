/*
 * Carries one audit-history record as a plain mutable holder, with a getter and setter per private
 * field and no logic, checks or derived values. A record pairs the node, role and user of the
 * entry with the pre-prefixed ones, the next and start role and user names, arrears figures and
 * organization names. It implements Serializable without declaring a serialVersionUID, so the JVM
 * computes one from the class shape. Adding, removing or retyping a field then makes earlier
 * serialized copies fail to read back.
 */
package com.bradedex.housekeeper.manager.bean;

import java.io.Serializable;

/**
 * ManagerAuditHistoryBean 审核历史
 */
public class ManagerAuditHistoryBean implements Serializable {
    /**
     * arrearTime is an int and arrearsStartTime a String, and nothing here links them: setting one
     * never updates the other, so code that needs both to agree must set both.
     */
    private int arrearTime;
    /**
     * A double holds decimal amounts as binary approximations: 0.1 plus 0.2 gives
     * 0.30000000000000004, which shows up when amounts are summed or compared with ==.
     */
    private double arrearsAmount;
    private String arrearsStartTime;
    /**
     * auditId, auditLogId, taskId and the node ids are ints, while roleId, userId and their pre
     * variants are Strings; an int that was never set reads 0, so it cannot be told apart from a
     * real id of 0.
     */
    private int auditId;
    private int auditLogId;
    private String buidingName;
    private String buidingUnit;
    /**
     * Organization data is held as a name only for city and regional levels, but as an id and a
     * name for company and project; each id and name are set separately and never checked against
     * each other.
     */
    private String cityOrganizationName;
    private int companyOrganizationId;
    private String companyOrganizationName;
    /**
     * createTime and updateTime are unparsed Strings, so their format is whatever the setter
     * received, and ordering them as text is only right for one fixed-width format: "9" sorts
     * after "10".
     */
    private String createTime;
    private String housesName;
    /**
     * The next role and user exist here only as names, with no id fields beside them, unlike the
     * plain and pre groups.
     */
    private String nextRoleName;
    private String nextUserName;
    /**
     * nodeId and nodeLevel sit beside preNodeId and preNodeLevel; the class keeps no relation
     * between the two levels, so any check that one is above the other is left to callers.
     */
    private int nodeId;
    private int nodeLevel;
    private int preNodeId;
    private int preNodeLevel;
    private String preRoleId;
    private String preRoleName;
    private String preUserId;
    private String preUserName;
    private int projectOrganizationId;
    private String projectOrganizationName;
    private String regionalOrganizationName;
    private String result;
    private String roleId;
    private String roleName;
    private String startRoleName;
    private String startUserName;
    /**
     * state and stateText are independent: setState never refreshes stateText, so after changing
     * one the other must be set too or they disagree.
     */
    private int state;
    private String stateText;
    private int taskId;
    private String updateTime;
    /**
     * userId, userName and userPhone are all Strings, so a phone keeps any leading zero or plus
     * sign exactly as given.
     */
    private String userId;
    private String userName;
    private String userPhone;

    /**
     * Every getter returns its field as stored and every setter overwrites it with no check, so
     * null, empty, negative or repeated values pass straight through.
     */
    public int getArrearTime() {
        return arrearTime;
    }

    public void setArrearTime(int arrearTime) {
        this.arrearTime = arrearTime;
    }

    public double getArrearsAmount() {
        return arrearsAmount;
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

    public int getAuditId() {
        return auditId;
    }

    public void setAuditId(int auditId) {
        this.auditId = auditId;
    }

    public int getAuditLogId() {
        return auditLogId;
    }

    public void setAuditLogId(int auditLogId) {
        this.auditLogId = auditLogId;
    }

    public String getBuidingName() {
        return buidingName;
    }

    public void setBuidingName(String buidingName) {
        this.buidingName = buidingName;
    }

    public String getBuidingUnit() {
        return buidingUnit;
    }

    public void setBuidingUnit(String buidingUnit) {
        this.buidingUnit = buidingUnit;
    }

    public String getCityOrganizationName() {
        return cityOrganizationName;
    }

    public void setCityOrganizationName(String cityOrganizationName) {
        this.cityOrganizationName = cityOrganizationName;
    }

    public int getCompanyOrganizationId() {
        return companyOrganizationId;
    }

    public void setCompanyOrganizationId(int companyOrganizationId) {
        this.companyOrganizationId = companyOrganizationId;
    }

    public String getCompanyOrganizationName() {
        return companyOrganizationName;
    }

    public void setCompanyOrganizationName(String companyOrganizationName) {
        this.companyOrganizationName = companyOrganizationName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getHousesName() {
        return housesName;
    }

    public void setHousesName(String housesName) {
        this.housesName = housesName;
    }

    public String getNextRoleName() {
        return nextRoleName;
    }

    public void setNextRoleName(String nextRoleName) {
        this.nextRoleName = nextRoleName;
    }

    public String getNextUserName() {
        return nextUserName;
    }

    public void setNextUserName(String nextUserName) {
        this.nextUserName = nextUserName;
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

    public int getPreNodeId() {
        return preNodeId;
    }

    public void setPreNodeId(int preNodeId) {
        this.preNodeId = preNodeId;
    }

    public int getPreNodeLevel() {
        return preNodeLevel;
    }

    public void setPreNodeLevel(int preNodeLevel) {
        this.preNodeLevel = preNodeLevel;
    }

    public String getPreRoleId() {
        return preRoleId;
    }

    public void setPreRoleId(String preRoleId) {
        this.preRoleId = preRoleId;
    }

    public String getPreRoleName() {
        return preRoleName;
    }

    public void setPreRoleName(String preRoleName) {
        this.preRoleName = preRoleName;
    }

    public String getPreUserId() {
        return preUserId;
    }

    public void setPreUserId(String preUserId) {
        this.preUserId = preUserId;
    }

    public String getPreUserName() {
        return preUserName;
    }

    public void setPreUserName(String preUserName) {
        this.preUserName = preUserName;
    }

    public int getProjectOrganizationId() {
        return projectOrganizationId;
    }

    public void setProjectOrganizationId(int projectOrganizationId) {
        this.projectOrganizationId = projectOrganizationId;
    }

    public String getProjectOrganizationName() {
        return projectOrganizationName;
    }

    public void setProjectOrganizationName(String projectOrganizationName) {
        this.projectOrganizationName = projectOrganizationName;
    }

    public String getRegionalOrganizationName() {
        return regionalOrganizationName;
    }

    public void setRegionalOrganizationName(String regionalOrganizationName) {
        this.regionalOrganizationName = regionalOrganizationName;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getStartRoleName() {
        return startRoleName;
    }

    public void setStartRoleName(String startRoleName) {
        this.startRoleName = startRoleName;
    }

    public String getStartUserName() {
        return startUserName;
    }

    public void setStartUserName(String startUserName) {
        this.startUserName = startUserName;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getStateText() {
        return stateText;
    }

    public void setStateText(String stateText) {
        this.stateText = stateText;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }
}
