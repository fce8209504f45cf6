/*
 * Holds the values of one task record as plain mutable fields with accessors and no logic. Besides
 * handler, proprietor and arrears data, it carries a workflow position (flow, node id, level and
 * name) and flags for whether the task can be submitted and whether it is at the last node.
 * Several fields share names with LawsuitHistoryTaskBean but not always types, so copying between
 * the two needs care. Unset primitives read as 0 or false, while the two Boolean fields read null.
 */
package com.bradedex.housekeeper.manager.bean;

public class LawsuitTaskBean {
    /**
     * This is a String here, not a number, so arithmetic or sorting by amount needs explicit
     * parsing. A value that cannot be parsed is only caught when it is parsed.
     */
    private String arrearsAmount;
    private int arrearsDays;
    private String arrearsStartTime;
    private String buidingName;
    private int flowId;
    private String handlerRoleId;//当前处理者的角色ID
    private String handlerRoleName;//当前处理者的角色名称
    private String handlerUserId;//当前处理者的ID
    private String handlerUserName;//当前处理者名称
    private String handlerUserPhone;//当前处理者手机号
    private String housesName;

    private int id;//任务id
    /**
     * This is a boxed Boolean, so it stays null until it is set. Unboxing a null result of
     * getAbleUp into a boolean throws NullPointerException.
     */
    private Boolean isAbleUp;//是否能提交

    /**
     * The same null rule as isAbleUp applies, through getLast.
     */
    private Boolean isLast;//是否是最后一个节点

    private boolean isLetter;//是否已发律师函
    /**
     * Two accessor pairs reach this one field: isOutTime/setOutTime and isIsOutTime/setIsOutTime.
     * Both pairs read and write the same value, so they can never disagree.
     */
    private boolean isOutTime;//是否快超时

    private int isSupervise;//0无介入，1有介入
    private String longTime;//处理用时
    private int nodeId;

    /**
     * This is stored alongside nodeId and nodeName, with no check that the three describe the same
     * node.
     */
    private int nodeLevel;
    private String nodeName;//节点名称
    /**
     * The setter accepts any int, and an unset value reads 0.
     */
    private int payState;//欠费状态


    private int projectId;//楼盘id
    private String projectOrganizationName;//楼盘公司名称
    private String proprietorContactNumber;//业主联系电话
    private String proprietorName;//业主名字
    private String regionalOrganizationName;//所属公司

    private String startTime;

    private int taskState;//任务状态
    private String taskStateName;//任务状态名称

    /**
     * These accessors drop the "is" prefix of the field, so under JavaBeans naming the property is
     * letter, not isLetter.
     */
    public boolean isLetter() {
        return isLetter;
    }

    public void setLetter(boolean letter) {
        isLetter = letter;
    }

    public boolean isOutTime() {
        return isOutTime;
    }

    public void setOutTime(boolean outTime) {
        isOutTime = outTime;
    }

    /**
     * This returns the boxed value as stored, including null when it was never set.
     */
    public Boolean getLast() {
        return isLast;
    }

    public void setLast(Boolean last) {
        isLast = last;
    }

    public int getArrearsDays() {
        return arrearsDays;
    }

    public void setArrearsDays(int arrearsDays) {
        this.arrearsDays = arrearsDays;
    }

    /**
     * Like getLast, this may return null.
     */
    public Boolean getAbleUp() {
        return isAbleUp;
    }

    public void setAbleUp(Boolean ableUp) {
        isAbleUp = ableUp;
    }

    public String getArrearsAmount() {
        return arrearsAmount;
    }

    public void setArrearsAmount(String arrearsAmount) {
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

    public int getFlowId() {
        return flowId;
    }

    public void setFlowId(int flowId) {
        this.flowId = flowId;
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

    public int getPayState() {
        return payState;
    }

    public void setPayState(int payState) {
        this.payState = payState;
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

    public int getTaskState() {
        return taskState;
    }

    public void setTaskState(int taskState) {
        this.taskState = taskState;
    }

    public int getIsSupervise() {
        return isSupervise;
    }

    public void setIsSupervise(int isSupervise) {
        this.isSupervise = isSupervise;
    }

    /**
     * This is the second accessor pair for the same field that isOutTime() and setOutTime() use.
     */
    public boolean isIsOutTime() {
        return isOutTime;
    }

    public void setIsOutTime(boolean isOutTime) {
        this.isOutTime = isOutTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getTaskStateName() {
        return taskStateName;
    }

    public void setTaskStateName(String taskStateName) {
        this.taskStateName = taskStateName;
    }
}
