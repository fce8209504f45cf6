/*
 * Holds one record of arrears and task-processing data as plain private fields. Each field is
 * reached only through a matching getter and setter that store and return values unchanged, with
 * no validation, defaults or cross-field checks. It implements Serializable, so writing an
 * instance to a stream also writes every object it references, including the two DunBean fields
 * and anything held in the Object-typed fields. Numeric codes and their display texts are stored
 * side by side but set independently, so callers must keep them consistent themselves.
 */
package com.bradedex.housekeeper.housemanger.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape. Adding,
 * removing or retyping a field changes that value, and streams written with the old shape then
 * fail to read with InvalidClassException.
 */
public class UrgeNewDetailBean  implements Serializable{

    /**
     * arrearTime, delayDays and processDays are ints, so a value that was never set reads as 0 and
     * cannot be told apart from a real zero.
     */
    private int arrearTime;
    /**
     * The amount is kept as text, so it must be parsed before any arithmetic or comparison;
     * comparing as strings would rank "9" above "10".
     */
    private String arrearsAmount;
    /**
     * Time values here are strings, or Object in the case of createTime and updateTime, so
     * ordering or date arithmetic needs parsing by the caller. String order only matches time
     * order when every value uses the same fixed-width format.
     */
    private String arrearsStartTime;
    private String buidingName;
    private String buidingUnit;
    private String cityOrganizationName;
    private int companyOrganizationId;
    private String companyOrganizationName;
    /**
     * Typed Object, so the getter gives no compile-time type and callers must check with
     * instanceof before casting. Whatever is stored must itself be serializable, or writing the
     * bean fails with NotSerializableException.
     */
    private Object createTime;
    private int delayDays;
    private String handlerRoleId;
    private String handlerRoleName;
    private String handlerUserId;
    private String handlerUserName;
    private String handlerUserPhone;
    private String housesCode;
    private String housesName;
    /**
     * The int identifiers start at 0 on a new instance, so 0 means either an unset id or a literal
     * 0, and nothing in this class tells the two apart.
     */
    private int id;
    /**
     * The is-prefixed flags are ints, not booleans, so any int is accepted, including negatives or
     * 2. Callers decide how to treat values other than 0 and 1.
     */
    private int isAudit;
    private int isCompleteProcess;
    private int isIssue;
    private int isLawsuit;
    private int isPause;
    private int isSkipProcess;
    private int isSupervise;
    private int isUpProcess;
    private String missTime;
    /**
     * nodeId and nodeIdText are stored separately, as are payState/payStateText,
     * taskState/taskStateText and taskType/taskTypeText. Changing a code through its setter leaves
     * the matching text untouched, so the two can disagree.
     */
    private int nodeId;
    private String nodeIdText;
    private String operationType;
    private int payState;
    private String payStateText;
    private String payTime;
    private int preTaskId;
    private String processContent;
    private int processDays;
    private String processEndTime;
    private String processLeftTime;
    private int projectId;
    private int projectOrganizationId;
    private String projectOrganizationName;
    private String proprietorContactNumber;
    /**
     * Declared as Object, not a typed list, so its element type is not checked here; callers cast
     * it and must handle null when it was never set.
     */
    private Object proprietorList;
    private String proprietorName;
    private String regionalOrganizationName;
    private String supervisorRoleName;
    private String supervisorUserName;
    private String supervisorUserPhone;
    private int taskState;
    private String taskStateText;
    private int taskType;
    private String taskTypeText;
    private String timeStateText;
    private Object updateTime;

    //是否已过期(0否 1是)
    private int isOverTime;

    private int cannotGrade;
    //1:冻结中不允许升级(滞纳安抚、滞纳记录)  0:可以进入升级流程
    private int cannotUpgrade;

    /**
     * needDun and haveDun share the DunBean type and start as null. They are serialized along with
     * this bean, so DunBean has to be serializable for writing to succeed.
     */
    private DunBean needDun;
    private DunBean haveDun;

    /**
     * Accessors return the stored field directly; references such as the DunBean fields or the
     * Object fields are handed out as-is, so changes made through them show in this bean.
     */
    public int getArrearTime() {
        return arrearTime;
    }

    /**
     * Setters accept any value, including null for reference fields, and overwrite without checks;
     * no setter touches another field.
     */
    public void setArrearTime(int arrearTime) {
        this.arrearTime = arrearTime;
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

    public Object getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Object createTime) {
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
     * Returns the raw Object as stored, so a cast to the wrong type throws ClassCastException at
     * the call site, not here.
     */
    public Object getProprietorList() {
        return proprietorList;
    }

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

    public Object getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * cannotGrade has no comment of its own; it is an int flag that starts at 0 like the others.
     */
    public int getCannotGrade() {
        return cannotGrade;
    }

    public void setCannotGrade(int cannotGrade) {
        this.cannotGrade = cannotGrade;
    }

    /**
     * Because fields start at 0, a bean whose cannotUpgrade was never set reports the value that
     * the field comment reads as allowed to enter the upgrade flow.
     */
    public int getCannotUpgrade() {
        return cannotUpgrade;
    }

    public void setCannotUpgrade(int cannotUpgrade) {
        this.cannotUpgrade = cannotUpgrade;
    }

    /**
     * Likewise, an unset isOverTime reads as 0, the not-expired value, so a missing flag shows as
     * not expired.
     */
    public int getIsOverTime() {
        return isOverTime;
    }

    public void setIsOverTime(int isOverTime) {
        this.isOverTime = isOverTime;
    }

    /**
     * Returns null when no haveDun value was set, so callers must check before reading its
     * members.
     */
    public DunBean getHaveDun() {
        return haveDun;
    }

    public void setHaveDun(DunBean haveDun) {
        this.haveDun = haveDun;
    }

    public DunBean getNeedDun() {
        return needDun;
    }

    /**
     * Stores the reference as given, so later changes to the passed DunBean show through this
     * bean.
     */
    public void setNeedDun(DunBean needDun) {
        this.needDun = needDun;
    }
}
