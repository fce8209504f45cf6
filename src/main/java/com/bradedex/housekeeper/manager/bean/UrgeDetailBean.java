/*
 * Holds the fuller detail of one record as mutable state, one private field per value with a
 * getter and setter each and no logic, checks or derived values between them. It shares many field
 * names with UrgeBean but not all types or spellings: isRemind is an int here, the house code
 * field is houseCode, and the dun fields use shorter names. No constructor is declared, so Strings
 * and fileList start null and ints and the double start at zero.
 */
package com.bradedex.housekeeper.manager.bean;

import java.util.List;

public class UrgeDetailBean {

    private String designContent;
    /**
     * Raw double with no formatted accessor here, unlike UrgeBean; callers that need display text
     * must format it themselves, and an unset amount reads as 0.0.
     */
    private double arrearsAmount;
    private String arrearsStartTime;
    private String createTime;
    private String dunContent;
    private String dunResult;
    private String dunRoleId;
    private String dunRoleName;
    private String dunTime;
    /**
     * Numeric code kept beside the text in dunTypeText; the setters change each alone, so nothing
     * here keeps the two in agreement.
     */
    private int dunType;
    private String dunTypeText;
    private String dunUserId;
    private String dunUserName;
    private String executeTime;
    /**
     * haveRemind and isRemind are both ints, so an unset flag reads as 0, the same as an explicit
     * 0.
     */
    private int haveRemind;
    private String houseCode;
    /**
     * id is a String while nodeId and taskId below are ints, so values cannot be moved between
     * them without conversion.
     */
    private String id;
    /**
     * An int here but a String in UrgeBean, so copying between the two classes needs a conversion,
     * and a null there has no direct int counterpart.
     */
    private int isRemind;
    private int nodeId;
    private int payCycle;
    private String payTime;
    private String proprietorCode;
    private String proprietorName;
    private String proprietorPhone;
    /**
     * Times throughout this class, such as remindTime, payTime and arrearsStartTime, are held as
     * raw Strings and are never parsed or compared here, so their format is set by whoever calls
     * the setters.
     */
    private String remindTime;
    private String remindType;
    private String returnTime;
    private String location;
    private int taskId;
    private String updateTime;
    /**
     * The list reference is stored and returned as is, not copied, so the setter's caller and
     * every getFileList caller share and can change the same list.
     */
    private List<FileListBean> fileList;
    private String arrearReason;
    private String nextStep;
    private String reportNum;
    private String oaNum;
    private String expressName;
    private String expressNum;

    public String getDesignContent() {
        return designContent;
    }

    public void setDesignContent(String designContent) {
        this.designContent = designContent;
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

    public int getDunType() {
        return dunType;
    }

    public void setDunType(int dunType) {
        this.dunType = dunType;
    }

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

    public int getHaveRemind() {
        return haveRemind;
    }

    public void setHaveRemind(int haveRemind) {
        this.haveRemind = haveRemind;
    }

    public String getHouseCode() {
        return houseCode;
    }

    public void setHouseCode(String houseCode) {
        this.houseCode = houseCode;
    }

    /**
     * Returns the stored id unchanged; it is null until setId runs, as nothing here assigns a
     * default.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public int getNodeId() {
        return nodeId;
    }

    /**
     * Accepts any int; 0 is also what an instance reports before this setter is called.
     */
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

    public List<FileListBean> getFileList() {
        return fileList;
    }

    public void setFileList(List<FileListBean> fileList) {
        this.fileList = fileList;
    }

    public String getArrearReason() {
        return arrearReason;
    }

    public void setArrearReason(String arrearReason) {
        this.arrearReason = arrearReason;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getReturnTime() {
        return returnTime;
    }

    public void setReturnTime(String returnTime) {
        this.returnTime = returnTime;
    }

    public String getExecuteTime() {
        return executeTime;
    }

    public void setExecuteTime(String executeTime) {
        this.executeTime = executeTime;
    }

    /**
     * Stored as given with no range check, so zero or a negative number read back unchanged.
     */
    public int getPayCycle() {
        return payCycle;
    }

    public void setPayCycle(int payCycle) {
        this.payCycle = payCycle;
    }

    /**
     * remindType is a String in both this class and UrgeBean, unlike isRemind, so it copies across
     * without conversion.
     */
    public String getRemindType() {
        return remindType;
    }

    public void setRemindType(String remindType) {
        this.remindType = remindType;
    }

}
