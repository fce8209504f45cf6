/*
 * Carries one record of a task's processing history: arrears figures, building and house
 * identifiers, organization names, handler and supervisor contacts, process timing and task state.
 * Every field is private, with a plain getter and setter that copy a single value in or out with
 * no checks or conversion. Numeric codes are primitive ints that read as 0 until set, while dates
 * and times are kept as Strings. Several codes sit next to a separate text field, and the class
 * never keeps a code and its text in agreement.
 */
package com.bradedex.housekeeper.housemanger.bean;

/**
 * This class does not implement Serializable. Passing an instance through standard Java
 * serialization, directly or as a field of a serializable object, throws NotSerializableException.
 */
public class SupervisionHistoryBean {

    /**
     * arrearTime is an int, while arrearsStartTime is a String. Neither is derived from the other,
     * so each must be set separately.
     */
    private int arrearTime;
    /**
     * The amount is stored as text and never parsed. Arithmetic on it needs the caller to parse
     * the string and handle whatever format was supplied.
     */
    private String arrearsAmount;
    private String arrearsStartTime;
    /**
     * The accessors follow this spelling (getBuidingName, setBuidingName). Renaming the field
     * without the accessors, or the reverse, changes the property name that callers see.
     */
    private String buidingName;
    private String buidingUnit;
    private String cityOrganizationName;
    /**
     * Primitive ints cannot be null, so an id that was never set reads as 0. Callers cannot tell
     * "absent" from an explicit 0.
     */
    private int companyOrganizationId;
    private String companyOrganizationName;
    private String createTime;
    /**
     * delayDays and processDays accept any int, including negative values. Nothing here bounds
     * them or computes them from the time fields.
     */
    private int delayDays;
    private String handlerRoleId;
    private String handlerRoleName;
    private String handlerUserId;
    private String handlerUserName;
    private String handlerUserPhone;
    private String housesCode;
    private String housesName;
    private int id;
    /**
     * The is-prefixed flags are ints, not booleans, so any value is accepted, not only 0 and 1.
     * How a value is read is left entirely to callers.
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
     * nodeId and nodeIdText are set independently. Calling setNodeId does not refresh the text, so
     * both must be supplied together to stay consistent.
     */
    private int nodeId;
    private String nodeIdText;
    private String operationType;
    /**
     * payState and payStateText are a code and text pair that behave the same way. payTime is also
     * kept separate and is not cleared or filled when payState changes.
     */
    private int payState;
    private String payStateText;
    private String payTime;
    /**
     * preTaskId defaults to 0 when unset, just like id. A record with no earlier task cannot be
     * told apart from one whose preTaskId was explicitly 0.
     */
    private int preTaskId;
    private String processContent;
    private int processDays;
    /**
     * processEndTime and processLeftTime are both plain Strings. The remaining time is not
     * calculated from the end time here; it holds whatever was set.
     */
    private String processEndTime;
    private String processLeftTime;
    private int projectId;
    private int projectOrganizationId;
    private String projectOrganizationName;
    private String proprietorContactNumber;
    /**
     * Typed Object, so it has no element type. proprietorName and proprietorContactNumber are
     * single separate values and are not taken from this list.
     */
    private Object proprietorList;
    private String proprietorName;
    private String regionalOrganizationName;
    private String supervisorRoleName;
    private String supervisorUserName;
    private String supervisorUserPhone;
    /**
     * taskState/taskStateText and taskType/taskTypeText are two more pairs with no link between
     * code and text. Setting a code leaves its text unchanged.
     */
    private int taskState;
    private String taskStateText;
    private int taskType;
    private String taskTypeText;
    /**
     * Text only, with no matching numeric code field in this class.
     */
    private String timeStateText;
    private String updateTime;

    public int getArrearTime() {
        return arrearTime;
    }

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

    public Object getProprietorList() {
        return proprietorList;
    }

    /**
     * Stores the given reference as is, null included. Whatever object was passed comes back
     * unchanged from getProprietorList.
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

    /**
     * Updates only the numeric state. taskStateText keeps its previous value until
     * setTaskStateText is called.
     */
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

    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * No ordering between createTime and updateTime is enforced. Either string can hold any value,
     * in any format the caller provides.
     */
    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
