/*
 * Holds one record of a list as mutable state: each private field is read and written only through
 * its own getter and setter pair, with no checks, copies or links between fields. The single
 * derived value is getArrearsAmountStr, which turns the stored double amount into a string through
 * BigDecimalUtils.DF each time it is called, so it always reflects the latest setArrearsAmount. No
 * constructor is declared, so a new instance starts with every String and the list null and every
 * int and double at zero until the matching setters run.
 */
package com.bradedex.housekeeper.manager.bean;

import com.bradedex.housekeeper.housefitment.utils.BigDecimalUtils;

import java.util.List;

/**
 * @functional 催缴记录列表
 */
public class UrgeBean {

    private String designContent;
    /**
     * All times in this class are kept as raw Strings; nothing here parses or compares them, so
     * their format is whatever the setter was given.
     */
    private String appointmentPaymentTime;
    /**
     * Kept as a double; getArrearsAmount hands back the raw value and getArrearsAmountStr the
     * formatted one, so 0.0 is returned both for a real zero and for a record whose amount was
     * never set.
     */
    private double arrearsAmount;
    private String buidingName;
    private String buidingUnit;
    private String createTime;
    private String dunningResult;
    private String dunningTime;
    /**
     * Numeric code paired with the text in dunningTypeText; the two are set independently, so
     * nothing here keeps them consistent with each other.
     */
    private int dunningType;
    private String dunningTypeText;
    private String executeTime;
    private String expressName;
    private String expressNum;
    private String housesCode;
    private String housesId;
    private String housesName;
    /**
     * isRemindLetter, isSendLetter and letterType are ints, so an unset value reads as 0 and
     * cannot be told apart from an explicit 0.
     */
    private int isRemindLetter;
    private int isSendLetter;
    private String letterPicture;
    private int letterType;
    private String location;
    private String nextStep;
    private String oaNum;
    private String operatorUserId;
    private String operatorUserName;
    private int payCycle;
    private String paymentTime;
    private String proprietorName;
    /**
     * Plain string with no non-null rule enforced here; it stays null until setRecordId runs, and
     * any value, duplicates included, is stored as given.
     */
    private String recordId;
    private String remindLetterTime;
    private String remindTime;
    private String remindType;
    /**
     * Unlike the int flags above, isRemind is a String here, while UrgeDetailBean declares its
     * isRemind as an int; values moved between the two classes need converting, and an unset value
     * here is null, not 0.
     */
    private String isRemind;
    private String reportNum;
    private String returnTime;
    private String toProprietorCode;
    private String toProprietorName;
    private String toProprietorPhone;
    private String updateTime;
    /**
     * Stores the list reference as given; getFileList returns that same object, so adding to or
     * clearing the returned list changes this record, and it is null until setFileList is called.
     */
    private List<FileListBean> fileList;

    public String getDesignContent() {
        return designContent;
    }

    public void setDesignContent(String designContent) {
        this.designContent = designContent;
    }

    public String getAppointmentPaymentTime() {
        return appointmentPaymentTime;
    }

    public void setAppointmentPaymentTime(String appointmentPaymentTime) {
        this.appointmentPaymentTime = appointmentPaymentTime;
    }

    public double getArrearsAmount() {
        return arrearsAmount;
    }

    /**
     * Computed on every call from the current arrearsAmount rather than stored, so there is no
     * separate string field to keep in step; the text shape is whatever BigDecimalUtils.DF
     * produces for the double.
     */
    public String getArrearsAmountStr() {
        return BigDecimalUtils.DF(arrearsAmount);
    }

    public void setArrearsAmount(double arrearsAmount) {
        this.arrearsAmount = arrearsAmount;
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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDunningResult() {
        return dunningResult;
    }

    public void setDunningResult(String dunningResult) {
        this.dunningResult = dunningResult;
    }

    public String getDunningTime() {
        return dunningTime;
    }

    public void setDunningTime(String dunningTime) {
        this.dunningTime = dunningTime;
    }

    public int getDunningType() {
        return dunningType;
    }

    public void setDunningType(int dunningType) {
        this.dunningType = dunningType;
    }

    public String getDunningTypeText() {
        return dunningTypeText;
    }

    public void setDunningTypeText(String dunningTypeText) {
        this.dunningTypeText = dunningTypeText;
    }

    public String getHousesCode() {
        return housesCode;
    }

    public void setHousesCode(String housesCode) {
        this.housesCode = housesCode;
    }

    public String getHousesId() {
        return housesId;
    }

    public void setHousesId(String housesId) {
        this.housesId = housesId;
    }

    public String getHousesName() {
        return housesName;
    }

    public void setHousesName(String housesName) {
        this.housesName = housesName;
    }

    public int getIsRemindLetter() {
        return isRemindLetter;
    }

    public void setIsRemindLetter(int isRemindLetter) {
        this.isRemindLetter = isRemindLetter;
    }

    public int getIsSendLetter() {
        return isSendLetter;
    }

    public void setIsSendLetter(int isSendLetter) {
        this.isSendLetter = isSendLetter;
    }

    public String getLetterPicture() {
        return letterPicture;
    }

    public void setLetterPicture(String letterPicture) {
        this.letterPicture = letterPicture;
    }

    public int getLetterType() {
        return letterType;
    }

    public void setLetterType(int letterType) {
        this.letterType = letterType;
    }

    public String getNextStep() {
        return nextStep;
    }

    public void setNextStep(String nextStep) {
        this.nextStep = nextStep;
    }

    public String getOperatorUserId() {
        return operatorUserId;
    }

    public void setOperatorUserId(String operatorUserId) {
        this.operatorUserId = operatorUserId;
    }

    public String getOperatorUserName() {
        return operatorUserName;
    }

    public void setOperatorUserName(String operatorUserName) {
        this.operatorUserName = operatorUserName;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

    public String getProprietorName() {
        return proprietorName;
    }

    public void setProprietorName(String proprietorName) {
        this.proprietorName = proprietorName;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getRemindLetterTime() {
        return remindLetterTime;
    }

    public void setRemindLetterTime(String remindLetterTime) {
        this.remindLetterTime = remindLetterTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getRemindType() {
        return remindType;
    }

    public void setRemindType(String remindType) {
        this.remindType = remindType;
    }

    public String getRemindTime() {
        return remindTime;
    }

    public void setRemindTime(String remindTime) {
        this.remindTime = remindTime;
    }

    public String getIsRemind() {
        return isRemind;
    }

    public void setIsRemind(String isRemind) {
        this.isRemind = isRemind;
    }

    public String getToProprietorCode() {
        return toProprietorCode;
    }

    public void setToProprietorCode(String toProprietorCode) {
        this.toProprietorCode = toProprietorCode;
    }

    public String getToProprietorName() {
        return toProprietorName;
    }

    public void setToProprietorName(String toProprietorName) {
        this.toProprietorName = toProprietorName;
    }

    public String getToProprietorPhone() {
        return toProprietorPhone;
    }

    public void setToProprietorPhone(String toProprietorPhone) {
        this.toProprietorPhone = toProprietorPhone;
    }

    public String getReturnTime() {
        return returnTime;
    }

    public void setReturnTime(String returnTime) {
        this.returnTime = returnTime;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getExecuteTime() {
        return executeTime;
    }

    public void setExecuteTime(String executeTime) {
        this.executeTime = executeTime;
    }

    public String getArrearReason() {
        return arrearReason;
    }

    public void setArrearReason(String arrearReason) {
        this.arrearReason = arrearReason;
    }

    /**
     * Declared after its accessors, which Java allows; it is an instance field like the others and
     * holds null until setArrearReason runs.
     */
    private String arrearReason;

    public String getReportNum() {
        return reportNum;
    }

    public void setReportNum(String reportNum) {
        this.reportNum = reportNum;
    }

    public String getOaNum() {
        return oaNum;
    }

    public void setOaNum(String oaNum) {
        this.oaNum = oaNum;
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

    public List<FileListBean> getFileList() {
        return fileList;
    }

    /**
     * Keeps the caller's list rather than a copy, so later changes the caller makes to that list
     * show through getFileList.
     */
    public void setFileList(List<FileListBean> fileList) {
        this.fileList = fileList;
    }

    /**
     * payCycle is a plain int with no range check; any value the setter receives, negative or zero
     * included, is returned unchanged.
     */
    public int getPayCycle() {
        return payCycle;
    }

    public void setPayCycle(int payCycle) {
        this.payCycle = payCycle;
    }

}
