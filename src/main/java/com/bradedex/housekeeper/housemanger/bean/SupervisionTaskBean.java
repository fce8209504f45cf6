/*
 * Carries one task record as private mutable fields, each with a getter and a setter. Nothing is
 * validated, derived or checked against another field, so every value comes back exactly as it was
 * set. An int that was never set reads 0 and a reference that was never set reads null, which
 * matters for the int flags whose 0 has a meaning. TaskDataBean(SupervisionTaskBean) copies a
 * fixed subset of these values once, at construction; the other values are not carried into that
 * copy.
 */
package com.bradedex.housekeeper.housemanger.bean;

import java.io.Serializable;

/**
 * Implements Serializable without declaring a serialVersionUID, so the runtime derives one from
 * the class structure. Adding, removing or retyping a field changes that value and makes instances
 * serialized earlier unreadable. The implicit no-argument constructor leaves every field at its
 * default.
 */
public class SupervisionTaskBean implements Serializable{
    /**
     * Held as an int here, while TaskDataBean keeps its arrearTime as a String. The TaskDataBean
     * constructor that takes this class does not copy it, so arrearTime stays null in a
     * TaskDataBean built from this bean.
     */
    private int arrearTime;
    /**
     * Kept as text. TaskDataBean.getArrearsAmountStr later parses it with Double.parseDouble, so
     * for that formatting to succeed the value must be a plain decimal such as 1234.5, not null
     * and not text with currency signs or grouping commas.
     */
    private String arrearsAmount;
    private String arrearsStartTime;
    private String buidingName;
    private String buidingUnit;
    /**
     * Not copied into TaskDataBean by its SupervisionTaskBean constructor. A bean that never
     * receives a value reads 0, the grading-allowed state described beside the field.
     */
    private int cannotGrade;//0可以评级，1不可以评级
    /**
     * Like cannotGrade, this reads 0 when never set, which is the state the trailing note marks as
     * allowed. It is also not carried over into TaskDataBean from this class.
     */
    private int cannotUpgrade;//0可以升级，1不可以
    private String cityOrganizationName;
    private int companyOrganizationId;
    private String companyOrganizationName;
    /**
     * The time values here are plain strings with no parsing or format check, so ordering or
     * comparing them is left to callers.
     */
    private String createTime;
    private int delayDays;
    private String handlerRoleId;
    private String handlerRoleName;
    private String handlerUserId;
    private String handlerUserName;
    private String handlerUserPhone;
    private String housesCode;
    private String housesName;
    /**
     * Copied into TaskDataBean.id, which UrgeAddBean copies again, so this value follows the
     * record through both conversions.
     */
    private int id;
    /**
     * The is* flags from here through isUpProcess are plain ints with no range check. Any value,
     * not only 0 or 1, is stored and returned unchanged, and a flag that was never set reads 0.
     */
    private int isAudit;
    private int isCompleteProcess;
    private int isIssue;
    private int isLawsuit;
    /**
     * The one flag in this group that TaskDataBean(SupervisionTaskBean) copies; the other flags
     * stay on this bean only.
     */
    private int isOverTime;//0未超期，1超期
    private int isPause;
    private int isSkipProcess;
    private int isSupervise;
    private int isUpProcess;
    private String missTime;
    /**
     * nodeId and nodeIdText are set independently, and changing one never updates the other. Code
     * that changes the node has to set both to keep them consistent.
     */
    private int nodeId;
    private String nodeIdText;
    private String operationType;
    /**
     * Independent of payStateText in the same way as nodeId and nodeIdText.
     */
    private int payState;
    private String payStateText;
    private String payTime;
    /**
     * An int, so a missing value reads 0 rather than null. Code reading it cannot tell a missing
     * value from an explicit 0.
     */
    private int preTaskId;
    private String processContent;
    private int processDays;
    private String processEndTime;
    /**
     * Held as text and passed unchanged into TaskDataBean. Nothing here parses it or recomputes it
     * from processEndTime or processDays.
     */
    private String processLeftTime;
    private int projectId;
    private int projectOrganizationId;
    private String projectOrganizationName;
    private String proprietorContactNumber;
    /**
     * Typed as Object, so any value is accepted. Because the bean is Serializable, Java
     * serialization throws NotSerializableException if the object stored here, or a serializable
     * field it holds, is not serializable itself.
     */
    private Object proprietorList;
    private String proprietorName;
    private String regionalOrganizationName;
    private String supervisorRoleName;
    private String supervisorUserName;
    private String supervisorUserPhone;
    /**
     * taskState and taskStateText are independent. Only the text form is copied into TaskDataBean,
     * so a change to the code alone is not visible there.
     */
    private int taskState;
    private String taskStateText;
    /**
     * Copied into TaskDataBean.taskType as an int; taskTypeText is not carried with it.
     */
    private int taskType;
    private String taskTypeText;
    private String timeStateText;
    private String updateTime;

    public int getArrearTime() {
        return arrearTime;
    }

    public void setArrearTime(int arrearTime) {
        this.arrearTime = arrearTime;
    }

    /**
     * Returns the stored text unchanged, or null when it was never set. Formatting to two decimals
     * happens only in TaskDataBean.getArrearsAmountStr.
     */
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

    public int getDelayDays() {
        return delayDays;
    }

    public void setDelayDays(int delayDays) {
        this.delayDays = delayDays;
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

    public int getIsAudit() {
        return isAudit;
    }

    public void setIsAudit(int isAudit) {
        this.isAudit = isAudit;
    }

    public int getIsCompleteProcess() {
        return isCompleteProcess;
    }

    public void setIsCompleteProcess(int isCompleteProcess) {
        this.isCompleteProcess = isCompleteProcess;
    }

    public int getIsIssue() {
        return isIssue;
    }

    public void setIsIssue(int isIssue) {
        this.isIssue = isIssue;
    }

    public int getIsLawsuit() {
        return isLawsuit;
    }

    public void setIsLawsuit(int isLawsuit) {
        this.isLawsuit = isLawsuit;
    }

    public int getIsPause() {
        return isPause;
    }

    public void setIsPause(int isPause) {
        this.isPause = isPause;
    }

    public int getIsSkipProcess() {
        return isSkipProcess;
    }

    public void setIsSkipProcess(int isSkipProcess) {
        this.isSkipProcess = isSkipProcess;
    }

    public int getIsSupervise() {
        return isSupervise;
    }

    public void setIsSupervise(int isSupervise) {
        this.isSupervise = isSupervise;
    }

    public int getIsUpProcess() {
        return isUpProcess;
    }

    public void setIsUpProcess(int isUpProcess) {
        this.isUpProcess = isUpProcess;
    }

    public String getMissTime() {
        return missTime;
    }

    public void setMissTime(String missTime) {
        this.missTime = missTime;
    }

    public int getNodeId() {
        return nodeId;
    }

    public void setNodeId(int nodeId) {
        this.nodeId = nodeId;
    }

    public String getNodeIdText() {
        return nodeIdText;
    }

    public void setNodeIdText(String nodeIdText) {
        this.nodeIdText = nodeIdText;
    }

    public String getOperationType() {
        return operationType;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public int getPayState() {
        return payState;
    }

    public void setPayState(int payState) {
        this.payState = payState;
    }

    public String getPayStateText() {
        return payStateText;
    }

    public void setPayStateText(String payStateText) {
        this.payStateText = payStateText;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public int getPreTaskId() {
        return preTaskId;
    }

    public void setPreTaskId(int preTaskId) {
        this.preTaskId = preTaskId;
    }

    public String getProcessContent() {
        return processContent;
    }

    public void setProcessContent(String processContent) {
        this.processContent = processContent;
    }

    public int getProcessDays() {
        return processDays;
    }

    public void setProcessDays(int processDays) {
        this.processDays = processDays;
    }

    public String getProcessEndTime() {
        return processEndTime;
    }

    public void setProcessEndTime(String processEndTime) {
        this.processEndTime = processEndTime;
    }

    public String getProcessLeftTime() {
        return processLeftTime;
    }

    public void setProcessLeftTime(String processLeftTime) {
        this.processLeftTime = processLeftTime;
    }

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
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

    public String getProprietorContactNumber() {
        return proprietorContactNumber;
    }

    public void setProprietorContactNumber(String proprietorContactNumber) {
        this.proprietorContactNumber = proprietorContactNumber;
    }

    /**
     * Returns the same reference that was stored, with no copy, so changes the caller makes
     * through it are visible to this bean.
     */
    public Object getProprietorList() {
        return proprietorList;
    }

    /**
     * Stores the reference as given, with no copying and no type check; null is accepted.
     */
    public void setProprietorList(Object proprietorList) {
        this.proprietorList = proprietorList;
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

    public String getSupervisorRoleName() {
        return supervisorRoleName;
    }

    public void setSupervisorRoleName(String supervisorRoleName) {
        this.supervisorRoleName = supervisorRoleName;
    }

    public String getSupervisorUserName() {
        return supervisorUserName;
    }

    public void setSupervisorUserName(String supervisorUserName) {
        this.supervisorUserName = supervisorUserName;
    }

    public String getSupervisorUserPhone() {
        return supervisorUserPhone;
    }

    public void setSupervisorUserPhone(String supervisorUserPhone) {
        this.supervisorUserPhone = supervisorUserPhone;
    }

    public int getTaskState() {
        return taskState;
    }

    public void setTaskState(int taskState) {
        this.taskState = taskState;
    }

    public String getTaskStateText() {
        return taskStateText;
    }

    public void setTaskStateText(String taskStateText) {
        this.taskStateText = taskStateText;
    }

    /**
     * Read by TaskDataBean(SupervisionTaskBean) together with getIsOverTime. Both are ints, so the
     * values there are fixed at construction and do not follow later setter calls on this bean.
     */
    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public String getTaskTypeText() {
        return taskTypeText;
    }

    public void setTaskTypeText(String taskTypeText) {
        this.taskTypeText = taskTypeText;
    }

    public String getTimeStateText() {
        return timeStateText;
    }

    public void setTimeStateText(String timeStateText) {
        this.timeStateText = timeStateText;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Returns the stored int. The meanings noted on the field cover only 0 and 1, and nothing here
     * keeps the value within that pair.
     */
    public int getCannotGrade() {
        return cannotGrade;
    }

    public void setCannotGrade(int cannotGrade) {
        this.cannotGrade = cannotGrade;
    }

    /**
     * No check ties this to cannotGrade; the two flags are set and read independently.
     */
    public int getCannotUpgrade() {
        return cannotUpgrade;
    }

    public void setCannotUpgrade(int cannotUpgrade) {
        this.cannotUpgrade = cannotUpgrade;
    }

    /**
     * Read by TaskDataBean(SupervisionTaskBean). A bean whose value was never set reports 0, the
     * not-overdue state from the field's note.
     */
    public int getIsOverTime() {
        return isOverTime;
    }

    public void setIsOverTime(int isOverTime) {
        this.isOverTime = isOverTime;
    }
}
