/*
 * Holds one detail record as plain mutable fields, each read and written through a matching getter
 * and setter with no checks, conversion or side effects. Numeric fields start at 0 and text fields
 * at null until set, so a record filled in only part of the way still returns those defaults.
 * Pairs such as a numeric state and its text are stored apart, and nothing here keeps them in
 * step.
 */
package com.bradedex.housekeeper.manager.bean;

/**
 * Only the implicit no-argument constructor exists, so every value must be filled in afterwards
 * through the setters. The field names follow the key list in the block comment below one for one,
 * including the spellings buidingName and buidingUnit. The first field, arrearsAmount, is a double
 * even though the list shows 0 as its sample.
 */
public class SupervisionDetailBean {


    /**
     * arrearsAmount : 0
     * arrearsStartTime : string
     * buidingName : string
     * buidingUnit : string
     * cityOrganizationName : string
     * companyOrganizationId : 0
     * companyOrganizationName : string
     * conditionId : 0
     * conditionName : string
     * createTime : string
     * description : string
     * dunRecordId : 0
     * handlerRoleId : string
     * handlerRoleName : string
     * handlerUserId : string
     * handlerUserName : string
     * handlerUserPhone : string
     * housesCode : string
     * housesName : string
     * id : 0
     * isLawsuit : 0
     * nodeId : 0
     * payState : 0
     * payStateText : string
     * preNodeId : 0
     * processContent : string
     * processDays : 0
     * processResult : string
     * processType : 0
     * projectOrganizationId : 0
     * projectOrganizationName : string
     * proprietorContactNumber : string
     * proprietorName : string
     * regionalOrganizationName : string
     * supervisorRoleId : string
     * supervisorRoleName : string
     * supervisorUserId : string
     * supervisorUserName : string
     * supervisorUserPhone : string
     * taskId : 0
     * taskState : 0
     * taskStateText : string
     */

    private double arrearsAmount;
    /**
     * Times are kept as raw strings; nothing here parses or checks their format, so any comparing,
     * sorting or date arithmetic is left to the caller.
     */
    private String arrearsStartTime;
    /**
     * Spelled buiding, matching both the listed key and the accessor names getBuidingName and
     * setBuidingName; renaming one of them without the others breaks that name-for-name match.
     */
    private String buidingName;
    private String buidingUnit;
    private String cityOrganizationName;
    /**
     * Organization ids are int while the matching names are strings; an id that was never set
     * reads as 0, which cannot be told apart from a real 0.
     */
    private int companyOrganizationId;
    private String companyOrganizationName;
    private int conditionId;
    private String conditionName;
    private String createTime;
    private String description;
    /**
     * Held as an int like the other numeric ids in this record, so an unset value also reads 0.
     */
    private int dunRecordId;
    /**
     * Handler and supervisor role and user ids are strings, unlike the int organization, node and
     * task ids, so callers must compare them with equals rather than ==.
     */
    private String handlerRoleId;
    private String handlerRoleName;
    private String handlerUserId;
    private String handlerUserName;
    private String handlerUserPhone;
    /**
     * housesCode and housesName are independent strings; setting one never fills in or checks the
     * other.
     */
    private String housesCode;
    private String housesName;
    /**
     * Record id; the block comment shows 0 as its sample, and an id never set reads 0 as well.
     */
    private int id;
    /**
     * A flag carried as an int rather than a boolean, so any int value is stored as given, not
     * only 0 and 1, and callers must compare it to a number.
     */
    private int isLawsuit;
    /**
     * nodeId and preNodeId are separate ints, and nothing here links one to the other or checks
     * that they differ.
     */
    private int nodeId;
    /**
     * payState and payStateText are stored independently: setPayState never updates the text, so
     * both must be set together to stay consistent.
     */
    private int payState;
    private String payStateText;
    private int preNodeId;
    private String processContent;
    /**
     * Stored as a whole number of days with no range check, so negative values are kept as given.
     */
    private int processDays;
    private String processResult;
    /**
     * processType is a bare int code with no checks on its value, like the other state fields.
     */
    private int processType;
    private int projectOrganizationId;
    private String projectOrganizationName;
    private String proprietorContactNumber;
    private String proprietorName;
    private String regionalOrganizationName;
    private String supervisorRoleId;
    private String supervisorRoleName;
    private String supervisorUserId;
    private String supervisorUserName;
    private String supervisorUserPhone;
    /**
     * taskState and taskStateText follow the same pattern as the pay fields, each set on its own
     * with no link between them.
     */
    private int taskId;
    private int taskState;
    private String taskStateText;

    /**
     * Returns a double, so a whole amount such as 120 comes back as 120.0 and needs formatting
     * before it is shown.
     */
    public double getArrearsAmount() {
        return arrearsAmount;
    }

    /**
     * Stores the amount exactly as given, with no rounding and no check for negative values.
     */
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

    public int getConditionId() {
        return conditionId;
    }

    public void setConditionId(int conditionId) {
        this.conditionId = conditionId;
    }

    public String getConditionName() {
        return conditionName;
    }

    public void setConditionName(String conditionName) {
        this.conditionName = conditionName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getDunRecordId() {
        return dunRecordId;
    }

    public void setDunRecordId(int dunRecordId) {
        this.dunRecordId = dunRecordId;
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
     * Named getIsLawsuit because the field itself starts with is, so the int value comes back
     * unchanged rather than as a boolean.
     */
    public int getIsLawsuit() {
        return isLawsuit;
    }

    public void setIsLawsuit(int isLawsuit) {
        this.isLawsuit = isLawsuit;
    }

    public int getNodeId() {
        return nodeId;
    }

    public void setNodeId(int nodeId) {
        this.nodeId = nodeId;
    }

    /**
     * Returns only the numeric code; the matching text comes from getPayStateText.
     */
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

    /**
     * Returns 0 when no previous node id was ever set.
     */
    public int getPreNodeId() {
        return preNodeId;
    }

    public void setPreNodeId(int preNodeId) {
        this.preNodeId = preNodeId;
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

    public String getProcessResult() {
        return processResult;
    }

    public void setProcessResult(String processResult) {
        this.processResult = processResult;
    }

    public int getProcessType() {
        return processType;
    }

    public void setProcessType(int processType) {
        this.processType = processType;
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

    public String getSupervisorRoleId() {
        return supervisorRoleId;
    }

    public void setSupervisorRoleId(String supervisorRoleId) {
        this.supervisorRoleId = supervisorRoleId;
    }

    public String getSupervisorRoleName() {
        return supervisorRoleName;
    }

    public void setSupervisorRoleName(String supervisorRoleName) {
        this.supervisorRoleName = supervisorRoleName;
    }

    public String getSupervisorUserId() {
        return supervisorUserId;
    }

    public void setSupervisorUserId(String supervisorUserId) {
        this.supervisorUserId = supervisorUserId;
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

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    /**
     * Returns only the numeric code; the matching text comes from getTaskStateText.
     */
    public int getTaskState() {
        return taskState;
    }

    public void setTaskState(int taskState) {
        this.taskState = taskState;
    }

    public String getTaskStateText() {
        return taskStateText;
    }

    /**
     * Last setter; like all the others it only assigns the field and does nothing to the related
     * taskState.
     */
    public void setTaskStateText(String taskStateText) {
        this.taskStateText = taskStateText;
    }
}
