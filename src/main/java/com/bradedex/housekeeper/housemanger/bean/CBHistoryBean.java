/*
 * Holds one history record as flat fields: arrears figures, building and house identity,
 * organization names and ids, handler and supervisor people, task and process state, and assorted
 * timestamps. Every field has a plain getter and setter with no validation, conversion or
 * cross-field logic, so whatever is set is returned unchanged. Times are kept as strings and never
 * parsed here. Numeric flags and ids are primitive ints, so an unset int reads as 0 rather than
 * null. The class does not implement Serializable.
 */
package com.bradedex.housekeeper.housemanger.bean;

/**
 * 催办历史 bean
 */
public class CBHistoryBean {

    /**
     * The amount is a String, so its formatting and precision come from whoever sets it, and no
     * arithmetic is done on it here.
     */
    private String arrearsAmount;
    /**
     * Start time of the arrears as text. Compare it with arrearsTime below, which is an int and is
     * not derived from this value.
     */
    private String arrearsStartTime;
    /**
     * The field and accessor names use the spelling buiding. Renaming them would change the bean
     * property names that the getters and setters expose.
     */
    private String buidingName;
    private String buidingUnit;
    /**
     * Organization names run from city through regional, company and project levels, but only the
     * company and project levels also carry an int id.
     */
    private String cityOrganizationName;
    private int companyOrganizationId;
    private String companyOrganizationName;
    /**
     * completeTime, createTime, endTime, startTime and updateTime are independent strings. Nothing
     * here orders them or checks that end follows start.
     */
    private String completeTime;
    /**
     * conditionId and conditionName form an id and label pair, but they are set separately, so
     * they can disagree.
     */
    private int conditionId;
    private String conditionName;
    private String createTime;
    private String description;
    /**
     * dunRecordId, id, taskId and nodeId are separate ints with no relation enforced between them,
     * and each defaults to 0 when never set.
     */
    private int dunRecordId;
    private String endTime;
    /**
     * Handler role and user ids are Strings, unlike the int organization ids, so their text is
     * kept exactly as supplied.
     */
    private String handlerRoleId;
    private String handlerRoleName;
    private String handlerUserId;
    private String handlerUserName;
    private String handlerUserPhone;
    private String housesCode;
    private String housesName;
    private int id;
    /**
     * isLawsuit, isOverTime and isSupervise are int flags rather than booleans, and any int is
     * accepted, not just 0 and 1.
     */
    private int isLawsuit;
    /**
     * nodeId and preNodeId are both ints, and the class does not link one record's preNodeId to
     * any other record's nodeId.
     */
    private int nodeId;
    private int onThere;
    /**
     * payState and payStateText are set independently, so the text is not computed from the code.
     * A caller changing one must update the other.
     */
    private int payState;
    private String payStateText;
    private int preNodeId;
    private String processContent;
    /**
     * processDays and delayDays are whole-day counts held as ints, and negative values are not
     * rejected.
     */
    private int processDays;
    private String processResult;
    /**
     * processType is a bare int code beside the processContent and processResult text, and no
     * mapping between the code and the text is held here.
     */
    private int processType;
    private int projectOrganizationId;
    private String projectOrganizationName;
    private String proprietorContactNumber;
    private String proprietorName;
    private String regionalOrganizationName;
    /**
     * serveActive and serveComplete are plain ints stored as given.
     */
    private int serveActive;
    private int serveComplete;
    private String startTime;
    /**
     * The supervisor fields mirror the handler fields one for one: role id, role name, user id,
     * user name and phone, all Strings.
     */
    private String supervisorRoleId;
    private String supervisorRoleName;
    private String supervisorUserId;
    private String supervisorUserName;
    private String supervisorUserPhone;
    private int taskId;
    /**
     * taskState and taskStateText follow the same code-and-label pattern as payState, with no
     * check that they match.
     */
    private int taskState;
    private String taskStateText;

    /**
     * timeState is a String while the other state fields are ints, so its values cannot be
     * compared with theirs numerically.
     */
    private String timeState;
    /**
     * arrearsTime is an int kept apart from the string arrearsStartTime, and this class has no
     * conversion between the two.
     */
    private int arrearsTime;
    private int isOverTime;
    private String updateTime;
    private int delayDays;
    private int isSupervise;
    /**
     * missTime and payTime are strings like the other times and start out null.
     */
    private String missTime;
    private String payTime;


    /**
     * Returns the raw string, or null until setArrearsAmount runs.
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

    /**
     * Returns 0 both when the id was set to 0 and when it was never set.
     */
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

    public String getCompleteTime() {
        return completeTime;
    }

    public void setCompleteTime(String completeTime) {
        this.completeTime = completeTime;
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

    /**
     * Returns the int id, 0 by default. It is distinct from dunRecordId and taskId.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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

    public int getOnThere() {
        return onThere;
    }

    public void setOnThere(int onThere) {
        this.onThere = onThere;
    }

    /**
     * Returns the numeric pay state as stored. Pair it with getPayStateText for the label.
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

    public String getTimeState() {
        return timeState;
    }

    public void setTimeState(String timeState) {
        this.timeState = timeState;
    }

    /**
     * Returns the stored int unchanged, or 0 when unset.
     */
    public int getArrearsTime() {
        return arrearsTime;
    }

    public void setArrearsTime(int arrearsTime) {
        this.arrearsTime = arrearsTime;
    }

    public int getIsOverTime() {
        return isOverTime;
    }

    public void setIsOverTime(int isOverTime) {
        this.isOverTime = isOverTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getDelayDays() {
        return delayDays;
    }

    public void setDelayDays(int delayDays) {
        this.delayDays = delayDays;
    }

    public int getIsSupervise() {
        return isSupervise;
    }

    public void setIsSupervise(int isSupervise) {
        this.isSupervise = isSupervise;
    }

    public String getMissTime() {
        return missTime;
    }

    public void setMissTime(String missTime) {
        this.missTime = missTime;
    }

    public String getPayTime() {
        return payTime;
    }

    /**
     * Like every other setter here, it overwrites the field and has no side effects.
     */
    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }
}
