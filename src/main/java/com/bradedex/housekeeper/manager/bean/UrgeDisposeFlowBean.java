/*
 * Holds one collection-step record of a case as private fields behind plain getters and setters,
 * with no checks or derived values. Amount, contact details, dun type and result, express delivery
 * data, reminder flags and an untyped attachment holder are kept side by side. Calls may come in
 * any order; unset numbers read 0 and unset references read null.
 */
package com.bradedex.housekeeper.manager.bean;

/**
 * Only the implicit no-argument constructor exists, so instances start with every field at its
 * default and are filled through setters.
 */
public class UrgeDisposeFlowBean {

    /**
     * 欠费金额
     */
    private double arrearsAmount;
    /**
     * 欠费开始时间
     */
    private String arrearsStartTime;
    /**
     * 创建时间
     */
    private String createTime;
    /**
     * 催办催示内容
     */
    private String dunContent;
    /**
     * 催办催示结果
     */
    private String dunResult;
    /**
     * 催收人角色ID
     */
    private String dunRoleId;
    /**
     * 催取人角色名称
     */
    private String dunRoleName;
    /**
     * 催取时间
     */
    private String dunTime;
    /**
     * 1:电话催收,2:现场催收,3:系统消息下一步处理
     */
    private int dunType;
    /**
     * 成功或失败
     */
    private String dunTypeText;
    /**
     * 催收人ID
     */
    private String dunUserId;
    /**
     * 催收人用户
     */
    private String dunUserName;
    /**
     * 快递单位
     */
    private String expressName;
    /**
     * 快递单号
     */
    private String expressNum;
    /**
     * 附件列表
     */
    private Object fileList;
    /**
     * 电话催取是否已触发系统消息，1:是，0:否
     */
    private int haveRemind;
    /**
     * 房间号
     */
    private String houseCode;
    /**
     * id
     */
    private int id;
    /**
     * 是否需要短信提醒，1:是，0:否
     */
    private int isRemind;
    /**
     * 下一步处理
     */
    private String nextStep;
    /**
     * 环节id
     */
    private int nodeId;
    /**
     * 申请单号(OA)
     */
    private String oaNum;
    /**
     * 支付时间
     */
    private String payTime;
    /**
     * 业主编号
     */
    private String proprietorCode;
    /**
     * 业主姓名
     */
    private String proprietorName;
    /**
     * 业主电话
     */
    private String proprietorPhone;
    /**
     * 最近的提醒时间
     */
    private String remindTime;
    /**
     * 申请单号
     */
    private String reportNum;
    /**
     * 案件id
     */
    private int taskId;
    /**
     * 修改时间
     */
    private String updateTime;

    /**
     * The amount is a double, so decimal sums can drift (0.1 + 0.2 gives 0.30000000000000004) and
     * display code should round.
     */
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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDunContent() {
        return dunContent;
    }

    public void setDunContent(String dunContent) {
        this.dunContent = dunContent;
    }

    public String getDunResult() {
        return dunResult;
    }

    public void setDunResult(String dunResult) {
        this.dunResult = dunResult;
    }

    public String getDunRoleId() {
        return dunRoleId;
    }

    public void setDunRoleId(String dunRoleId) {
        this.dunRoleId = dunRoleId;
    }

    public String getDunRoleName() {
        return dunRoleName;
    }

    public void setDunRoleName(String dunRoleName) {
        this.dunRoleName = dunRoleName;
    }

    public String getDunTime() {
        return dunTime;
    }

    public void setDunTime(String dunTime) {
        this.dunTime = dunTime;
    }

    /**
     * Values 1 to 3 are listed; a never-set type reads 0, which matches none of them.
     */
    public int getDunType() {
        return dunType;
    }

    public void setDunType(int dunType) {
        this.dunType = dunType;
    }

    /**
     * Kept apart from dunType; setting one does not change the other.
     */
    public String getDunTypeText() {
        return dunTypeText;
    }

    public void setDunTypeText(String dunTypeText) {
        this.dunTypeText = dunTypeText;
    }

    public String getDunUserId() {
        return dunUserId;
    }

    public void setDunUserId(String dunUserId) {
        this.dunUserId = dunUserId;
    }

    public String getDunUserName() {
        return dunUserName;
    }

    public void setDunUserName(String dunUserName) {
        this.dunUserName = dunUserName;
    }

    public String getExpressName() {
        return expressName;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public String getExpressNum() {
        return expressNum;
    }

    public void setExpressNum(String expressNum) {
        this.expressNum = expressNum;
    }

    /**
     * Declared as Object, so callers must check the runtime type before casting, and the result is
     * null until set.
     */
    public Object getFileList() {
        return fileList;
    }

    /**
     * Stores whatever object is given, by reference, with no type check.
     */
    public void setFileList(Object fileList) {
        this.fileList = fileList;
    }

    /**
     * haveRemind and isRemind are separate ints; an unset value reads 0, the listed "no".
     */
    public int getHaveRemind() {
        return haveRemind;
    }

    public void setHaveRemind(int haveRemind) {
        this.haveRemind = haveRemind;
    }

    /**
     * Named houseCode here but housesCode in UrgeDisposeDetailBean, so copying between the two
     * needs an explicit mapping.
     */
    public String getHouseCode() {
        return houseCode;
    }

    public void setHouseCode(String houseCode) {
        this.houseCode = houseCode;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Reads 0 when never set, which the listed values treat as no reminder.
     */
    public int getIsRemind() {
        return isRemind;
    }

    public void setIsRemind(int isRemind) {
        this.isRemind = isRemind;
    }

    public String getNextStep() {
        return nextStep;
    }

    public void setNextStep(String nextStep) {
        this.nextStep = nextStep;
    }

    /**
     * Stored as set; nothing here ties it to nextStep.
     */
    public int getNodeId() {
        return nodeId;
    }

    public void setNodeId(int nodeId) {
        this.nodeId = nodeId;
    }

    public String getOaNum() {
        return oaNum;
    }

    public void setOaNum(String oaNum) {
        this.oaNum = oaNum;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getProprietorCode() {
        return proprietorCode;
    }

    public void setProprietorCode(String proprietorCode) {
        this.proprietorCode = proprietorCode;
    }

    public String getProprietorName() {
        return proprietorName;
    }

    public void setProprietorName(String proprietorName) {
        this.proprietorName = proprietorName;
    }

    public String getProprietorPhone() {
        return proprietorPhone;
    }

    public void setProprietorPhone(String proprietorPhone) {
        this.proprietorPhone = proprietorPhone;
    }

    /**
     * Kept as a raw string with no parsing, so it does not update when a new reminder happens.
     */
    public String getRemindTime() {
        return remindTime;
    }

    public void setRemindTime(String remindTime) {
        this.remindTime = remindTime;
    }

    public String getReportNum() {
        return reportNum;
    }

    public void setReportNum(String reportNum) {
        this.reportNum = reportNum;
    }

    /**
     * An int that reads 0 until set.
     */
    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
