/*
 * Holds the values of one task record as plain mutable fields, with one getter and one setter per
 * field and no other logic. The record covers arrears, handler, house, proprietor, payment, timing
 * and task-state data. Nothing is computed, validated or cross-checked: each setter stores its
 * argument as given, and each getter returns the last stored value. Unset ints read as 0, the
 * boolean reads false and unset strings read null, so a caller cannot tell an unset id or state
 * from a real zero.
 */
package com.bradedex.housekeeper.manager.bean;

public class LawsuitHistoryTaskBean {
    /**
     * This is a double, while LawsuitTaskBean keeps a field of the same name as a String, so code
     * that moves values between the two types must convert them. A double also cannot hold every
     * decimal amount exactly; for example, 0.1 is stored as the nearest binary value.
     */
    private double arrearsAmount;
    /**
     * Every time value in this class is a raw string. No format is parsed or checked, so ordering
     * or comparing times depends on the text the caller stored.
     */
    private String arrearsStartTime;
    private String buidingName;//栋
    private String completeTime;//请求完成的时间
    private String createTime;
    private String endTime;
    private String handlerRoleId;//当前处理者的角色ID
    private String handlerRoleName;//当前处理者的角色名称
    private String handlerUserId;//当前处理者的ID
    private String handlerUserName;//当前处理者名称
    private String handlerUserPhone;//当前处理者手机号
    private String housesCode;
    private String housesName;

    /**
     * This is separate from taskId further down. Both are plain ints that default to 0, and
     * nothing here links the two.
     */
    private int id;//任务id
    /**
     * This defaults to false when it is never set.
     */
    private boolean isOutTime;//是否快超时
    /**
     * The setter accepts any int, so nothing limits this to the two values in the comment.
     */
    private int isSupervise;//0无介入，1有介入
    private String longTime;//处理用时
    private int nodeId;
    private int onThere;
    private int payState;
    private String payTime;
    /**
     * This is a whole number of days, and it reads 0 when it is never set.
     */
    private int processDays;
    private int projectId;
    private String projectOrganizationName;
    private String proprietorContactNumber;
    private String proprietorName;
    private String regionalOrganizationName;//所属公司
    /**
     * This count and serveComplete are stored independently. Nothing keeps them consistent with
     * each other or with taskState.
     */
    private int serveActive;//执行中的服务
    private int serveComplete;//完成的服务
    private String startTime;
    private int taskId;
    /**
     * The numeric state and taskStateName are set separately. A caller that changes one must also
     * change the other, or the two will no longer match.
     */
    private int taskState;//任务状态
    private String taskStateName;//任务状态名称
    private String updateTime;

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

    public String getBuidingName() {
        return buidingName;
    }

    public void setBuidingName(String buidingName) {
        this.buidingName = buidingName;
    }

    public String getCompleteTime() {
        return completeTime;
    }

    public void setCompleteTime(String completeTime) {
        this.completeTime = completeTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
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

    public String getHandlerUserPhone() {
        return handlerUserPhone;
    }

    public void setHandlerUserPhone(String handlerUserPhone) {
        this.handlerUserPhone = handlerUserPhone;
    }

    public String getHousesCode() {
        return housesCode;
    }

    public void setHousesCode(String housesCode) {
        this.housesCode = housesCode;
    }

    public String getHousesName() {
        return housesName;
    }

    public void setHousesName(String housesName) {
        this.housesName = housesName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The getter name is "is" plus the whole field name, so under JavaBeans naming the property it
     * exposes is isOutTime, not outTime. Renaming either accessor changes that property name.
     */
    public boolean isIsOutTime() {
        return isOutTime;
    }

    public void setIsOutTime(boolean isOutTime) {
        this.isOutTime = isOutTime;
    }

    public int getIsSupervise() {
        return isSupervise;
    }

    public void setIsSupervise(int isSupervise) {
        this.isSupervise = isSupervise;
    }

    public String getLongTime() {
        return longTime;
    }

    public void setLongTime(String longTime) {
        this.longTime = longTime;
    }

    public int getNodeId() {
        return nodeId;
    }

    public void setNodeId(int nodeId) {
        this.nodeId = nodeId;
    }

    public int getOnThere() {
        return onThere;
    }

    public void setOnThere(int onThere) {
        this.onThere = onThere;
    }

    public int getPayState() {
        return payState;
    }

    public void setPayState(int payState) {
        this.payState = payState;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public int getProcessDays() {
        return processDays;
    }

    public void setProcessDays(int processDays) {
        this.processDays = processDays;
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

    public int getServeActive() {
        return serveActive;
    }

    public void setServeActive(int serveActive) {
        this.serveActive = serveActive;
    }

    public int getServeComplete() {
        return serveComplete;
    }

    public void setServeComplete(int serveComplete) {
        this.serveComplete = serveComplete;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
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

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
