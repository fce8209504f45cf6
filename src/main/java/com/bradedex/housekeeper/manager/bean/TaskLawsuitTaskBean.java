/*
 * Holds one task record as plain fields with getters and setters and no logic. Two boolean flags
 * each have two pairs of accessors that read and write the same field, and two flags are Boolean
 * wrappers that stay null until set. The fields follow the key list in the block comment below,
 * plus startTime and taskStateName, which are not in that list.
 */
package com.bradedex.housekeeper.manager.bean;

/**
 * Only the implicit no-argument constructor exists, so every value is set afterwards through the
 * setters; the first field, isLetter, is a primitive boolean and reads false until set.
 */
public class TaskLawsuitTaskBean {


    /**
     * isLetter : true
     * isOutTime : true
     * arrearsAmount : string
     * arrearsDays : 0
     * arrearsStartTime : string
     * buidingName : string
     * flowId : 0
     * handlerRoleId : string
     * handlerRoleName : string
     * handlerUserId : string
     * handlerUserName : string
     * handlerUserPhone : string
     * housesName : string
     * id : 0
     * isAbleUp : true
     * isLast : true
     * longTime : string
     * nodeId : 0
     * nodeLevel : 0
     * nodeName : string
     * payState : 0
     * projectId : 0
     * projectOrganizationName : string
     * proprietorContactNumber : string
     * proprietorName : string
     * regionalOrganizationName : string
     * taskState : 0
     * isSupervise : 0
     */

    private boolean isLetter;
    /**
     * Primitive boolean, so it reads false until set, unlike the Boolean wrappers isAbleUp and
     * isLast.
     */
    private boolean isOutTime;
    /**
     * A string here, so callers must parse it before doing any arithmetic on the amount.
     */
    private String arrearsAmount;
    /**
     * Stored as given; nothing here works it out from arrearsStartTime.
     */
    private int arrearsDays;
    private String arrearsStartTime;
    private String buidingName;
    /**
     * flowId, nodeId and nodeLevel are independent ints with no range checks.
     */
    private int flowId;
    private String handlerRoleId;
    private String handlerRoleName;
    private String handlerUserId;
    private String handlerUserName;
    private String handlerUserPhone;
    private String housesName;
    private int id;
    /**
     * Boolean wrapper, so it reads null until set; unboxing it to boolean, as in an if test,
     * throws NullPointerException when it is null, so callers must check for null first.
     */
    private Boolean isAbleUp;
    /**
     * Also a Boolean wrapper with the same null rule as isAbleUp.
     */
    private Boolean isLast;
    /**
     * A string despite its name; nothing here converts it to a number.
     */
    private String longTime;
    private int nodeId;
    private int nodeLevel;
    private String nodeName;
    private int payState;
    private int projectId;
    private String projectOrganizationName;
    private String proprietorContactNumber;
    private String proprietorName;
    private String regionalOrganizationName;
    private int taskState;
    /**
     * An int flag rather than a boolean, read through getIsSupervise, so any int value is stored
     * as given.
     */
    private int isSupervise;
    /**
     * startTime and taskStateName are not among the keys in the block comment; they stay null
     * unless set.
     */
    private String startTime;
    private String taskStateName;

    /**
     * Reads the same field as isIsLetter; the two pairs, isLetter/setLetter and
     * isIsLetter/setIsLetter, are interchangeable, and a write through either is seen by both
     * getters.
     */
    public boolean isLetter() {
        return isLetter;
    }

    public void setLetter(boolean letter) {
        isLetter = letter;
    }

    /**
     * Reads the same field as isIsOutTime.
     */
    public boolean isOutTime() {
        return isOutTime;
    }

    public void setOutTime(boolean outTime) {
        isOutTime = outTime;
    }

    /**
     * Returns the wrapper itself, so the result may be null.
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
     * Returns the wrapper itself, so the result may be null.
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

    /**
     * Returns the int flag unchanged.
     */
    public int getIsSupervise() {
        return isSupervise;
    }

    public void setIsSupervise(int isSupervise) {
        this.isSupervise = isSupervise;
    }

    /**
     * Second getter for isLetter, so the value can be read under either accessor name.
     */
    public boolean isIsLetter() {
        return isLetter;
    }

    /**
     * Writes the same field as setLetter; whichever is called last wins.
     */
    public void setIsLetter(boolean letter) {
        isLetter = letter;
    }

    /**
     * Second getter for isOutTime.
     */
    public boolean isIsOutTime() {
        return isOutTime;
    }

    /**
     * Writes the same field as setOutTime.
     */
    public void setIsOutTime(boolean outTime) {
        isOutTime = outTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * Returns null unless setTaskStateName was called; nothing derives it from taskState.
     */
    public String getTaskStateName() {
        return taskStateName;
    }

    public void setTaskStateName(String taskStateName) {
        this.taskStateName = taskStateName;
    }
}
