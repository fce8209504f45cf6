/*
 * Holds the detail of one audit-history entry as a plain mutable holder with a getter and setter
 * per field and no logic. Beyond the arrears and organization fields it shares with
 * ManagerAuditHistoryBean, it records flow and node positions for start, now and end. It also
 * holds handler, next, start and plain role and user groups with phones, task state and type codes
 * with their text, and process timing strings. Unlike ManagerAuditHistoryBean it does not
 * implement Serializable. Java object serialization of an object whose field holds one therefore
 * throws NotSerializableException.
 */
package com.bradedex.housekeeper.manager.bean;

/**
 * 审核历史详情bean
 */
public class ManagerAuditHistoryDetailBean {
    /**
     * These arrears fields match ManagerAuditHistoryBean in name and type, but this class has no
     * constructor or method taking that bean, so each object is filled on its own.
     */
    private int arrearTime;
    private double arrearsAmount;
    private String arrearsStartTime;

    private String buidingName;
    private String buidingUnit;
    private String cityOrganizationName;
    private int companyOrganizationId;
    private String companyOrganizationName;
    private String createTime;

    /**
     * endNodeLevel has no endNodeId partner, while start and now each carry an id and a level; the
     * class keeps no ordering among startNodeLevel, nowNodeLevel and endNodeLevel, so a test such
     * as whether now has reached end belongs to callers.
     */
    private int endNodeLevel;
    /**
     * flowId, id and taskId are separate int keys that read 0 until set, so an unset key looks the
     * same as a key whose value is 0.
     */
    private int flowId;
    /**
     * Role and user ids are Strings while node and flow ids are ints, so matching one against a
     * number needs a conversion, and Integer.parseInt throws NumberFormatException on non-numeric
     * text.
     */
    private String handlerRoleId;
    private String handlerRoleName;
    private String handlerUserId;
    private String handlerUserName;
    /**
     * Every phone field here is a String kept exactly as set, with no format check.
     */
    private String handlerUserPhone;
    private String housesName;
    private int id;


    /**
     * The next group has id, name and phone for both role and user, each set on its own, so an id
     * and a name can disagree when only one is updated.
     */
    private String nextRoleId;
    private String nextRoleName;
    private String nextUserId;
    private String nextUserName;
    private String nextUserPhone;
    /**
     * nowNodeId and nowNodeLevel have separate setters; updating one without the other leaves the
     * pair out of step.
     */
    private int nowNodeId;
    private int nowNodeLevel;
    /**
     * processEndTime and processLeftTime are stored as text and never computed from each other or
     * from createTime; a caller needing a time difference must parse both in one shared format.
     */
    private String processEndTime;
    private String processLeftTime;
    private int projectOrganizationId;
    private String projectOrganizationName;
    private String regionalOrganizationName;
    /**
     * remark is free text with no length or content checks.
     */
    private String remark;
    /**
     * roleId, roleName and the userId, userName and userPhone fields form the plain group,
     * separate from the handler, next and start groups; no method here copies values between
     * groups.
     */
    private String roleId;

    private String roleName;

    /**
     * The start group holds a node position and a role and user with phone; all seven fields are
     * set independently.
     */
    private int startNodeId;
    private int startNodeLevel;
    private String startRoleId;
    private String startRoleName;
    private String startUserId;
    private String startUserName;
    private String startUserPhone;
    /**
     * state has no text partner, unlike taskState with taskStateText and type with typeText, so
     * its meaning is not carried by this object.
     */
    private int state;
    private int taskId;

    /**
     * setTaskState never updates taskStateText and setType never updates typeText, so each code
     * and its text must be set together to stay consistent.
     */
    private int taskState;
    private String taskStateText;
    private int type;
    private String typeText;
    private String updateTime;
    private String userId;
    private String userName;
    private String userPhone;

    /**
     * Getters return fields as stored and setters overwrite without checks, so null strings, zero
     * or negative ints and even a NaN amount pass through.
     */
    public int getArrearTime() {
        return arrearTime;
    }

    public void setArrearTime(int arrearTime) {
        this.arrearTime = arrearTime;
    }

    public double getArrearsAmount() {
        return arrearsAmount;
    }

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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getEndNodeLevel() {
        return endNodeLevel;
    }

    public void setEndNodeLevel(int endNodeLevel) {
        this.endNodeLevel = endNodeLevel;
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

    public String getNextRoleId() {
        return nextRoleId;
    }

    public void setNextRoleId(String nextRoleId) {
        this.nextRoleId = nextRoleId;
    }

    public String getNextRoleName() {
        return nextRoleName;
    }

    public void setNextRoleName(String nextRoleName) {
        this.nextRoleName = nextRoleName;
    }

    public String getNextUserId() {
        return nextUserId;
    }

    public void setNextUserId(String nextUserId) {
        this.nextUserId = nextUserId;
    }

    public String getNextUserName() {
        return nextUserName;
    }

    public void setNextUserName(String nextUserName) {
        this.nextUserName = nextUserName;
    }

    public String getNextUserPhone() {
        return nextUserPhone;
    }

    public void setNextUserPhone(String nextUserPhone) {
        this.nextUserPhone = nextUserPhone;
    }

    public int getNowNodeId() {
        return nowNodeId;
    }

    public void setNowNodeId(int nowNodeId) {
        this.nowNodeId = nowNodeId;
    }

    public int getNowNodeLevel() {
        return nowNodeLevel;
    }

    public void setNowNodeLevel(int nowNodeLevel) {
        this.nowNodeLevel = nowNodeLevel;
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

    public String getRegionalOrganizationName() {
        return regionalOrganizationName;
    }

    public void setRegionalOrganizationName(String regionalOrganizationName) {
        this.regionalOrganizationName = regionalOrganizationName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public int getStartNodeId() {
        return startNodeId;
    }

    public void setStartNodeId(int startNodeId) {
        this.startNodeId = startNodeId;
    }

    public int getStartNodeLevel() {
        return startNodeLevel;
    }

    public void setStartNodeLevel(int startNodeLevel) {
        this.startNodeLevel = startNodeLevel;
    }

    public String getStartRoleId() {
        return startRoleId;
    }

    public void setStartRoleId(String startRoleId) {
        this.startRoleId = startRoleId;
    }

    public String getStartRoleName() {
        return startRoleName;
    }

    public void setStartRoleName(String startRoleName) {
        this.startRoleName = startRoleName;
    }

    public String getStartUserId() {
        return startUserId;
    }

    public void setStartUserId(String startUserId) {
        this.startUserId = startUserId;
    }

    public String getStartUserName() {
        return startUserName;
    }

    public void setStartUserName(String startUserName) {
        this.startUserName = startUserName;
    }

    public String getStartUserPhone() {
        return startUserPhone;
    }

    public void setStartUserPhone(String startUserPhone) {
        this.startUserPhone = startUserPhone;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeText() {
        return typeText;
    }

    public void setTypeText(String typeText) {
        this.typeText = typeText;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }
}
