/*
 * Holds one supervision task record as plain mutable state: task status and type, building and
 * house, the organization chain, the owner, arrears and payment, the current process node, and
 * handler and supervisor details. Instances are filled either field by field through the setters
 * or in one step from a SupervisionHistoryBean or a SupervisionTaskBean, which copy only a handful of fields. No method
 * computes or checks anything: every getter returns exactly what was last set, and an unset field
 * keeps its Java default of 0, null or false. Implementing Serializable lets a whole record,
 * including the on-screen selection flag, pass through Java serialization.
 */
package com.bradedex.housekeeper.manager.bean;

import com.bradedex.housekeeper.housemanger.bean.SupervisionHistoryBean;
import com.bradedex.housekeeper.housemanger.bean.SupervisionTaskBean;

import java.io.Serializable;

/**
 * <p/>
 * 督办任务历史监督的数据结构
 */
public class ExecutedBean implements Serializable{
    private int id;
    /**
     * taskState and taskStateText are independent fields: setting one never updates the other, so
     * callers must keep the code and its label in step themselves.
     */
    private int taskState;
    private String taskStateText;
    private String createTime;
    private String updateTime;
    /**
     * Held as a plain Object, so callers must cast it back to whatever type was stored, and
     * serializing this bean throws NotSerializableException if the stored value is not itself
     * Serializable.
     */
    private Object proprietorList;
    private String processLeftTime;
    private String processEndTime;
    /**
     * taskType is copied by the SupervisionHistoryBean constructor, but taskTypeText is not, so a
     * converted record has a type code with a null label.
     */
    private int taskType;
    private String taskTypeText;
    private int isSkipProcess;
    /**
     * Defaults to 0 when never set, because an int cannot be null.
     */
    private int preTaskId;		//上个监督任务ID
    private String buidingName;
    private String buidingUnit;
    private int projectId;
    private String projectOrganizationName;
    private String regionalOrganizationName;
    private String housesCode;
    private String housesName;
    private String timeStateText;
    /**
     * Flags such as this one are int rather than boolean, so any value is stored as given, and an
     * unset flag reads 0, the same as an explicit 0 from the data.
     */
    private int isPause;		//是否暂停、缓办
    private int delayDays;		//缓办/停办时间
    private String missTime;
    private int isLawsuit;		//是否有诉讼
    private int isAudit;		//是否审核
    private int isUpProcess;

    /**
     * Not transient, so the selection state is serialized along with the task data; the
     * SupervisionHistoryBean constructor always leaves it false.
     */
    private boolean isChecked;//用于表示是否选中
    /**
     * Kept as text, unlike the double arrearsAmount in LawsuitDetailBean, so moving a value
     * between the two beans needs parsing or formatting by the caller.
     */
    private String arrearsAmount;//欠费金额
    private String arrearsStartTime;//起始欠费时间
    private int isOperate;//当前进度是否已经呈上 0未呈上1已呈上
    private int isIssue;//催办重复标记
    private String payTime;
    private int isCompleteProcess;//是否允许完成
    private int isSupervise;//是否申请延期

    private String operationType;		//负责人类型
    private int cannotGrade;
    private int cannotUpgrade;
    /**
     * payState and payStateText are separate fields with no link between them here; setting the
     * code leaves the text unchanged.
     */
    private int payState;
    private String payStateText;
    /**
     * Stored independently of arrearsStartTime; nothing in this class derives one from the other.
     */
    private int arrearTime;

    /**
     * nodeIdText below is a separate String and is not derived from this int.
     */
    private int nodeId; // 催办后流程 节点ID

    private String proprietorContactNumber;		//业主联系方式
    private String proprietorName;		//业主姓名
    /**
     * Organization ids are int, while the handler user and role ids further down are String, so
     * they cannot be compared or copied between each other without conversion.
     */
    private int companyOrganizationId;		//集团公司ID
    private String companyOrganizationName;		//集团公司名称
    private String cityOrganizationName;		//城市公司名称
    private int projectOrganizationId;
    private String nodeIdText;		//节点ID
    private int	isOverTime;		//是否超期
    private String handlerUserName;		//处理人userName
    private String	handlerUserPhone;		//处理人手机号码
    private String	supervisorUserPhone;		//督办人手机号码
    private String supervisorUserName;
    private String supervisorRoleName;
    private String handlerUserId;		//处理人userId
    private String	handlerRoleId;		//处理人角色ID
    private String	handlerRoleName;		//处理人角色名称
    private String processContent;		//处理内容
    private int	processDays;		//上报过程中计算用到的天数

    /**
     * Named isChecked/setChecked, so JavaBeans introspection sees a boolean property called
     * checked, whereas the int flags use getIsX/setIsX and appear as properties named isX.
     */
    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Declared explicitly because the copying constructor below would otherwise remove Java's
     * implicit no-arg constructor; it leaves every field at its default for setter-by-setter
     * filling.
     */
    public ExecutedBean() {
    }

    /**
     * Copies nine fields from a history entry: id, house name, task state text, regional and
     * project organization names, arrears amount, time left, arrears time and task type.
     * Everything else stays at its default, so for example taskState reads 0 even when
     * taskStateText is filled, and handler, supervisor and owner fields are null. A null argument
     * throws NullPointerException on the first getter call.
     */
    public ExecutedBean(SupervisionHistoryBean bean){
        this.id = bean.getId();
        this.housesName = bean.getHousesName();
        this.taskStateText = bean.getTaskStateText();
        this.regionalOrganizationName = bean.getRegionalOrganizationName();
        this.projectOrganizationName = bean.getProjectOrganizationName();
        // Assigned straight from the history bean's getter, so both beans must keep the same type
        // for this amount or this line stops compiling.
        this.arrearsAmount = bean.getArrearsAmount();
        this.processLeftTime = bean.getProcessLeftTime();
        // Only the int arrearTime is copied; arrearsStartTime stays null after this constructor.
        this.arrearTime = bean.getArrearTime();
        this.taskType = bean.getTaskType();
    }

    /**
     * Copies the nine fields the task list's row gives the detail screen, as the TaskDataBean
     * constructor of the same source does: id, house name, task state text, regional and project
     * organization names, arrears amount, time left, task type and whether it is overdue.
     */
    public ExecutedBean(SupervisionTaskBean bean){
        this.id = bean.getId();
        this.housesName = bean.getHousesName();
        this.taskStateText = bean.getTaskStateText();
        this.regionalOrganizationName = bean.getRegionalOrganizationName();
        this.projectOrganizationName = bean.getProjectOrganizationName();
        this.arrearsAmount = bean.getArrearsAmount();
        this.processLeftTime = bean.getProcessLeftTime();
        this.taskType = bean.getTaskType();
        this.isOverTime = bean.getIsOverTime();
    }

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

    /**
     * Returns the stored int unchanged, so 0 means either not submitted or never set; callers
     * cannot tell these apart.
     */
    public int getIsOperate() {
        return isOperate;
    }

    public void setIsOperate(int isOperate) {
        this.isOperate = isOperate;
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
     * Times are kept as the raw strings supplied; nothing here parses, orders or validates their
     * format.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Plain stored value; no method relates delayDays to isPause or to any of the time fields.
     */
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

    /**
     * The only identifier copied by the history constructor; preTaskId and projectId are not.
     */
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

    /**
     * Stored only; nothing in this class prevents or counts repeated reminders.
     */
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
     * Returns the stored object without any type check; a caller casting it to the wrong type gets
     * ClassCastException at the cast.
     */
    public Object getProprietorList() {
        return proprietorList;
    }

    /**
     * Accepts any object, including null; its type and serializability are left to the caller.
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
     * Does not touch taskStateText, so after changing the state the caller must also set the
     * matching text.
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
     * Stored as given, not computed from processEndTime, processLeftTime or missTime.
     */
    public int getIsOverTime() {
        return isOverTime;
    }

    public void setIsOverTime(int isOverTime) {
        this.isOverTime = isOverTime;
    }
}
