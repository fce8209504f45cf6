/*
 * Holds the detail record of one case as a flat set of private fields. Each field is read and
 * written only through a matching getter and setter, with no checks, conversion or derived values.
 * Location, owner contacts, handler and follow-up staff, workflow position, deadlines and a group
 * of int permission flags sit side by side. Codes such as payState or taskType are stored next to
 * their display text, and nothing here keeps the two in step. Calls may come in any order; unset
 * numbers read 0, while unset strings and the owner-contact list read null.
 */
package com.bradedex.housekeeper.manager.bean;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one builds an instance with every field
 * at its Java default, and all filling happens through the setters afterwards.
 */
public class UrgeDisposeDetailBean {

    /**
     * 欠费时长
     */
    private int arrearTime;
    /**
     * arrearsAmount : 欠费金额
     */
    private double arrearsAmount;
    /**
     * arrearsStartTime : 欠费开始时间
     */
    private String arrearsStartTime;
    /**
     * buidingName : 楼栋名
     */
    private String buidingName;
    /**
     * buidingUnit : 单元
     */
    private String buidingUnit;

    /**
     * Stored as a String like the other organization names, so it stays null until
     * setCityOrganizationName is called.
     */
    private String cityOrganizationName;
    /**
     * companyOrganizationId : 品公id
     */
    private int companyOrganizationId;
    /**
     * companyOrganizationName : 品公
     */
    private String companyOrganizationName;
    /**
     * createTime : 创建时间
     */
    private String createTime;
    /**
     * delayDays : 已延期天数
     */
    private int delayDays;
    /**
     * flowId : 当前处理环节（最新）
     */
    private int flowId;
    /**
     * handlerRoleId : 处理角色Id
     */
    private String handlerRoleId;
    /**
     * handlerRoleName : 处理人员
     */
    private String handlerRoleName;
    /**
     * handlerUserId : 处理人ID
     */
    private String handlerUserId;
    /**
     * handlerUserName : 处理人用户名
     */
    private String handlerUserName;
    /**
     * handlerUserPhone : 处理人联系方式
     */
    private String handlerUserPhone;
    /**
     * housesCode : 房号
     */
    private String housesCode;
    /**
     * housesName : 房间名
     */
    private String housesName;
    /**
     * id : id
     */
    private int id;
    /**
     * 是否可审核
     */
    private int isAudit;
    /**
     * 是否可结束流程
     */
    private int isCompleteProcess;
    /**
     * 是否可处理欠费
     */
    private int isIssue;
    /**
     * 是否可录入案件
     */
    private int isLawsuit;
    /**
     * 是否可停办
     */
    private int isPause;
    /**
     * 是否可跳过
     */
    private int isSkipProcess;
    /**
     * 是否可督办
     */
    private int isSupervise;
    /**
     * 是否可到下一步
     */
    private int isUpProcess;
    /**
     * missTime : 超时时间(时间生成)
     */
    private String missTime;
    /**
     * nodeId : 所处环节
     */
    private int nodeId;
    /**
     * nodeIdText : 所处环节名称
     */
    private String nodeIdText;
    /**
     * operationType : 操作类型
     */
    private String operationType;
    /**
     * payState : 欠费状态(1跟进中,2执行中,4已缴费)
     */
    private int payState;
    /**
     * payStateText : 欠费状态名称(1跟进中,2执行中,0结束)
     */
    private String payStateText;
    /**
     * payTime : 缴费时间
     */
    private String payTime;
    /**
     * preTaskId : 前置任务ID
     */
    private int preTaskId;
    /**
     * processContent : 任务处理内容
     */
    private String processContent;
    /**
     * processDays : 处理期限
     */
    private int processDays;
    /**
     * processEndTime : 处理时间至
     */
    private String processEndTime;
    /**
     * processLeftTime : 处理剩余时间
     */
    private String processLeftTime;
    /**
     * projectId : 项目Id
     */
    private int projectId;
    /**
     * projectOrganizationId : 项目公司id
     */
    private int projectOrganizationId;
    /**
     * projectOrganizationName : 集团名字
     */
    private String projectOrganizationName;
    /**
     * proprietorContactNumber : 业主联系方式
     */
    private String proprietorContactNumber;
    /**
     * proprietorName : 业主名称
     */
    private String proprietorName;
    /**
     * regionalOrganizationName : 所属区域
     */
    private String regionalOrganizationName;
    /**
     * supervisorRoleName : 跟进人角色
     */
    private String supervisorRoleName;
    /**
     * supervisorUserName : 跟进人
     */
    private String supervisorUserName;
    /**
     * supervisorUserPhone : 跟进电话
     */
    private String supervisorUserPhone;
    /**
     * taskState : 案件的状态(前端不需)
     */
    private int taskState;
    /**
     * taskStateText : 案件状态
     */
    private String taskStateText;
    /**
     * taskType : 案件阶段(1他项服务,2欠费催收,3逾期滞纳,4法律追讨,5合同终止)
     */
    private int taskType;
    /**
     * isOverTime : 是否超时， 1 超时， 0 未超时
     */
    private int isOverTime;
    /**
     * nodeLevel : 环节超时等级， 1 蓝色， 2 黄色， 3 橙色， 4 红色
     */
    private int nodeLevel;
    /**
     * taskTypeText : 项目阶段名称
     */
    private String taskTypeText;
    /**
     * timeStateText : 催办催示状态
     */
    private String timeStateText;
    /**
     * updateTime : 更新时间
     */
    private String updateTime;

    /**
     * list_Proprietor : 业主联系人（1业主,2租客,3家属）,
     */
    private List<UrgeDisposePersonBean> proprietorList;

    /**
     * cannotGrade : 1 不可降级缴费， 0 可降级缴费
     */
    private int cannotGrade;

    /**
     * cannotUpgrade : 1 不可升级缴费、0 可降级缴费
     */
    private int cannotUpgrade;

    /**
     * IsOperate : 当前处理状态（最新） 1 业主未处理，2 已处理
     */
    private int isOperate;
    /**
     * 产权类型, 1 住宅, 2 非住宅
     */
    private int propertyType;

    /**
     * Returns the int exactly as stored; no unit conversion happens here, so the value comes back
     * in whatever unit the setter received, or 0 if it was never set.
     */
    public int getArrearTime() {
        return arrearTime;
    }

    public void setArrearTime(int arrearTime) {
        this.arrearTime = arrearTime;
    }

    /**
     * The amount is a binary double, so sums can pick up rounding error (0.1 + 0.2 gives
     * 0.30000000000000004) and display code should round to the needed decimals.
     */
    public double getArrearsAmount() {
        return arrearsAmount;
    }

    public void setArrearsAmount(double arrearsAmount) {
        this.arrearsAmount = arrearsAmount;
    }

    /**
     * Times in this class are raw Strings with no parsing or format check, so ordering two of them
     * as dates needs parsing by the caller, and a never-set time is null.
     */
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
     * Organization and project ids are ints, so an unset id reads 0 and cannot be told apart from
     * a real id of 0.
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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Kept apart from the time strings; nothing here recomputes it when processEndTime or missTime
     * change.
     */
    public int getDelayDays() {
        return delayDays;
    }

    public void setDelayDays(int delayDays) {
        this.delayDays = delayDays;
    }


    /**
     * The handler ids are Strings, while companyOrganizationId, projectId and id are ints, so
     * comparing them with those fields needs an explicit conversion.
     */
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
     * Defaults to 0 until set, so a freshly built instance has no usable id.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The is* permission values are plain ints, not booleans. A caller must compare each against
     * the value the data uses, and an unset flag reads 0.
     */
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

    /**
     * Returned as stored; the string is not regenerated from the current time when read.
     */
    public String getMissTime() {
        return missTime;
    }

    public void setMissTime(String missTime) {
        this.missTime = missTime;
    }

    /**
     * nodeId and nodeIdText are set by separate setters, so changing one leaves the other as it
     * was.
     */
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

    /**
     * An unset payState reads 0, which is none of the listed states 1, 2 or 4, so code that
     * branches on it needs a default case.
     */
    public int getPayState() {
        return payState;
    }

    public void setPayState(int payState) {
        this.payState = payState;
    }

    /**
     * Independent of payState; setting payState to 4 does not change this text, which stays
     * whatever was last set.
     */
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
     * No link is computed between processDays and processEndTime; setting processDays to 5 leaves
     * processEndTime unchanged.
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

    /**
     * The remaining time is a stored string, not counted down, so it stays at its set value
     * however much time passes.
     */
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

    /**
     * Held separately from taskStateText and taskType; none of the three setters touches the
     * others.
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

    public void setTaskStateText(String taskStateText) {
        this.taskStateText = taskStateText;
    }

    /**
     * An unset taskType reads 0, outside the listed stages 1 to 5, so a switch over it needs a
     * default branch.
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
     * Returns the stored list reference itself, so adding or removing entries through the result
     * changes this bean's own contact list, and the result is null until a list is set.
     */
    public List<UrgeDisposePersonBean> getProprietorList() {
        return proprietorList;
    }

    /**
     * Keeps the given reference without copying, so later changes made by the caller to that list
     * show through this bean; null is accepted.
     */
    public void setProprietorList(List<UrgeDisposePersonBean> proprietorList) {
        this.proprietorList = proprietorList;
    }

    /**
     * cannotGrade and cannotUpgrade are separate ints, and nothing here stops both being 1 at
     * once.
     */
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
     * Stored and returned as set; nodeId and the other workflow fields are not updated from it.
     */
    public int getFlowId() {
        return flowId;
    }

    public void setFlowId(int flowId) {
        this.flowId = flowId;
    }

    /**
     * An unset value reads 0, which is neither of the listed states 1 or 2.
     */
    public int getIsOperate() {
        return isOperate;
    }

    public void setIsOperate(int isOperate) {
        this.isOperate = isOperate;
    }

    /**
     * isOverTime and nodeLevel are not tied together, so a pair such as isOverTime 0 with
     * nodeLevel 4 can be stored as-is.
     */
    public int getIsOverTime() {
        return isOverTime;
    }

    public void setIsOverTime(int isOverTime) {
        this.isOverTime = isOverTime;
    }

    /**
     * Levels run 1 to 4; a never-set level reads 0, which falls outside that range and needs its
     * own handling.
     */
    public int getNodeLevel() {
        return nodeLevel;
    }

    public void setNodeLevel(int nodeLevel) {
        this.nodeLevel = nodeLevel;
    }

    /**
     * An unset property type reads 0, which is neither 1 nor 2.
     */
    public int getPropertyType() {
        return propertyType;
    }

    public void setPropertyType(int propertyType) {
        this.propertyType = propertyType;
    }
}
