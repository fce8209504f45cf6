/*
 * Holds one task record as plain mutable fields, each with a getter and setter that store and
 * return the value unchanged; no method validates, converts or derives anything. Several facts
 * come as a numeric code plus a display text (node, pay state, task state, task type), and the
 * class does nothing to keep each pair in step. Dates and times are kept as Strings. Every int
 * defaults to 0 when never set, and object fields default to null. Dun details are grouped in a
 * nested DunBean through haveDun.
 */
package com.bradedex.housekeeper.housemanger.bean;

public class ManagerTaskBean {

    /**
     * An int, while arrearsAmount beside it is a String, so the duration compares directly but the
     * amount must be parsed before any arithmetic.
     */
    private int arrearTime;//欠费时长
    private String arrearsAmount;
    private String arrearsStartTime;//欠费开始时间
    /**
     * Stored separately from buidingUnit; nothing here checks that the two, or housesCode,
     * describe the same place.
     */
    private String buidingName;//栋
    /**
     * The combined value arrives as one string; this class never splits it into parts.
     */
    private String buidingUnit;//栋-单元-房间号
    /**
     * cannotGrade and cannotUpgrade are independent ints; setting one leaves the other untouched,
     * and both read 0 until set.
     */
    private int cannotGrade;
    private int cannotUpgrade;
    private String cityOrganizationName;//城市（城市公司）
    /**
     * Organization and project ids are ints, whereas the handler ids below are Strings, so
     * comparing ids across these groups needs a conversion.
     */
    private int companyOrganizationId;//公司id
    private String companyOrganizationName;//公司名字（公司名称）
    private String createTime;//任务创建时间
    /**
     * Not applied to processDays or processEndTime anywhere here; any extended deadline must be
     * worked out by the caller.
     */
    private int delayDays;//延期天数（任务延期天数）
    private String handlerRoleId;//处理人角色id
    private String handlerRoleName;//处理人角色名字
    private String handlerUserId;//处理人id
    private String handlerUserName;//处理人名字
    private String handlerUserPhone;//处理人电话
    /**
     * Null until setHaveDun is called, so reading its entries needs a null check first.
     */
    private DunBean haveDun;
    private String housesCode;//房间号
    private String housesName;//房屋名字
    /**
     * A primitive int, so an unset id reads as 0 rather than null; the same holds for preTaskId.
     */
    private int id;//任务id
    /**
     * The is* fields are ints, not booleans; this class gives no value a meaning, so callers must
     * agree on which number stands for yes.
     */
    private int isAudit;//是否审核
    private int isCompleteProcess;//是否完成当前流程
    private int isIssue;
    private int isLawsuit;
    private int isOverTime;//是否逾期处理
    private int isPause;//是否暂停
    private int isSkipProcess;//是否跳过
    private int isSupervise;//是否督办
    private int isUpProcess;
    /**
     * A String like the other times; nothing here parses it or orders it against createTime or
     * processEndTime.
     */
    private String missTime;

    /**
     * Set independently of nodeIdText; changing nodeId does not refresh the text, so code that
     * moves a task to another node must set both.
     */
    private int nodeId;//当前节点
    private String nodeIdText;//当前节点

    /**
     * Kept as a String, whereas taskType is an int, so the two cannot be compared directly.
     */
    private String operationType;


    /**
     * Paired with payStateText by convention only; each setter changes just its own field.
     */
    private int payState;//支付状态
    private String payStateText;//支付状态文字（支付状态）
    private String payTime;//交费时间
    private int preTaskId;//父任务id
    private String processContent;//任务处理内容
    private int processDays;//任务默认时长（任务处理天数）
    /**
     * processEndTime, processLeftTime and processDays are each stored as set; none is computed
     * from the others, so processLeftTime does not count down by itself.
     */
    private String processEndTime;//任务截止时间（任务结束时间）
    private String processLeftTime;//任务剩余时间
    private int projectId;//项目id
    private int projectOrganizationId;//项目组织id
    private String projectOrganizationName;//项目名称（项目组织名称）
    /**
     * Stored without any format check, as are handlerUserPhone and supervisorUserPhone.
     */
    private String proprietorContactNumber;//业主手机（业主联系电话）
    /**
     * Declared as Object, so callers must check the runtime type before casting and must allow for
     * null.
     */
    private Object proprietorList;//其它业主信息
    private String proprietorName;//业主名字
    private String regionalOrganizationName;//大区（大区组织名称）
    /**
     * For the supervisor, only the role name, user name and phone are kept; unlike the handler,
     * there is no id field.
     */
    private String supervisorRoleName;
    private String supervisorUserName;
    private String supervisorUserPhone;
    /**
     * Like nodeId, the numeric state and taskStateText below are set separately, so a caller
     * changing one should change the other.
     */
    private int taskState;//任务状态（未开始，进行中等状态）
    private String taskStateText;//任务状态文字（任务状态-文本）
    /**
     * Paired with taskTypeText in the same loose way as taskState and its text.
     */
    private int taskType;//任务类型

    private String taskTypeText;//任务类型（任务类型-文本）
    /**
     * Text only, with no numeric counterpart, unlike the state and type fields above.
     */
    private String timeStateText;
    /**
     * Not updated by any setter here; changing other fields through this class leaves it as it
     * was.
     */
    private String updateTime;


    public int getArrearTime() {
        return arrearTime;
    }

    public void setArrearTime(int arrearTime) {
        this.arrearTime = arrearTime;
    }

    /**
     * Returns the raw text; an empty or non-numeric value comes back unchanged.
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

    /**
     * Returns the text as set; no date format is assumed or checked.
     */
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

    /**
     * An int count that, like delayDays, reads 0 when never set.
     */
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
     * Returns the stored object itself, with no cast or copy.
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

    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * The only way updateTime changes; callers must set it themselves after editing a task.
     */
    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getCannotGrade() {
        return cannotGrade;
    }

    public void setCannotGrade(int cannotGrade) {
        this.cannotGrade = cannotGrade;
    }

    public int getCannotUpgrade() {
        return cannotUpgrade;
    }

    public void setCannotUpgrade(int cannotUpgrade) {
        this.cannotUpgrade = cannotUpgrade;
    }

    /**
     * Returns the raw flag; it is never derived here from processEndTime or delayDays.
     */
    public int getIsOverTime() {
        return isOverTime;
    }

    public void setIsOverTime(int isOverTime) {
        this.isOverTime = isOverTime;
    }

    /**
     * Returns the same DunBean instance that was set, so changing its fields changes what this
     * task reports.
     */
    public DunBean getHaveDun() {
        return haveDun;
    }

    /**
     * Accepts null, which clears the nested entries for this task.
     */
    public void setHaveDun(DunBean haveDun) {
        this.haveDun = haveDun;
    }

}
