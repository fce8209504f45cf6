/*
 * Holds the values of one dunning entry tied to an arrears record and a house: the handler,
 * method, time, result, next step, reminder settings, amount, tracking numbers, the receiving
 * proprietor, reasons and attachments. Every accessor only stores or returns its field, with no
 * checks. It covers much the same ground as HttpAddUrgeBean but under other names, such as
 * dunningType, dunningTime and operatorUserId against dunType, dunTime and dunUserId, and with
 * some types changed. Values therefore cannot be moved between the two beans by field name alone.
 * Attachments use HttpAddUrgeBean's nested file class.
 */
package com.bradedex.housekeeper.manager.bean.httpRequestBean;

import java.util.List;

/**
 * 理由：催缴请求参数
 */

public class HttpAddUrgeOldBean {

    private String recordId; //欠费记录编号
    /**
     * Both the house code and the house id are kept, and nothing here checks that they point at
     * the same house.
     */
    private String housesCode;
    private String housesId;

    private String dunningTime;// 催缴时间
    private String dunningResult;// 催缴结果
    private String nextStep;// 下一步措施
    /**
     * A primitive int, so a bean whose setIsRemind is never called reports 0. This differs from
     * the nullable Integer flag in HttpAddUrgeBean.
     */
    private int isRemind; // 是否提醒
    private String remindType;// 提醒类型
    /**
     * A single String held alongside fileList, and the class does nothing to relate the two.
     */
    private String letterPicture;// 邮寄后图片
    private String  remindTime;// 提醒时间
    private String arrearsAmount;// 欠费金额
    private String operatorUserId;// 经手人编号
    private String operatorUserName;// 经手人名称
    private String payTime;// 预缴至 或 协议缴费时间
    private String reportNum;// 报告流水号
    private String oaNum;// OA流水号
    private String expressName;// 快递名称
    private String expressNum;// 快递编号
    /**
     * Stored and returned by reference without copying, so later edits to the caller's list show
     * up in this bean.
     */
    private List<HttpAddUrgeBean.JhkAskpaymentDunFilePo> fileList; // 附件
    /**
     * The method is a String here while HttpAddUrgeBean keeps it as an Integer, so converting
     * between the two is left to the caller.
     */
    private String dunningType;// 催缴方式


    /**
     * The receiving proprietor is held as three separate Strings, with no check that code, name
     * and phone agree.
     */
    private String toProprietorCode;// 接收人业主编号
    private String toProprietorName;// 接收人业主名称
    private String toProprietorPhone;// 接收人业主电话
    private String returnTime;// 回访提醒
    private String designContent;// 交付设计内容
    private String payCycle;// 预缴周期

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getHousesId() {
        return housesId;
    }

    public void setHousesId(String housesId) {
        this.housesId = housesId;
    }

    public String getDunningType() {
        return dunningType;
    }

    public void setDunningType(String dunningType) {
        this.dunningType = dunningType;
    }

    public String getHousesCode() {
        return housesCode;
    }

    public void setHousesCode(String housesCode) {
        this.housesCode = housesCode;
    }

    public String getDunningResult() {
        return dunningResult;
    }

    public void setDunningResult(String dunningResult) {
        this.dunningResult = dunningResult;
    }

    public String getNextStep() {
        return nextStep;
    }

    public void setNextStep(String nextStep) {
        this.nextStep = nextStep;
    }

    public int getIsRemind() {
        return isRemind;
    }

    public void setIsRemind(int isRemind) {
        this.isRemind = isRemind;
    }

    public String getRemindType() {
        return remindType;
    }

    public void setRemindType(String remindType) {
        this.remindType = remindType;
    }

    public String getLetterPicture() {
        return letterPicture;
    }

    public void setLetterPicture(String letterPicture) {
        this.letterPicture = letterPicture;
    }

    public String getRemindTime() {
        return remindTime;
    }

    public void setRemindTime(String remindTime) {
        this.remindTime = remindTime;
    }

    public String getArrearsAmount() {
        return arrearsAmount;
    }

    public void setArrearsAmount(String arrearsAmount) {
        this.arrearsAmount = arrearsAmount;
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

    /**
     * These four fields are declared midway through the class, between accessors. Java allows
     * fields anywhere in a class body, so their position changes nothing.
     */
    private String arrearReason;//欠费原因
    private String executeTime;//欠费执行时间
    private String location;//地区编码
    /**
     * The reason text and reason id are independent Strings, so setting one leaves the other null
     * until it is set too.
     */
    private String arrearReasonId;//欠费原因编号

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

    public List<HttpAddUrgeBean.JhkAskpaymentDunFilePo> getFileList() {
        return fileList;
    }

    public void setFileList(List<HttpAddUrgeBean.JhkAskpaymentDunFilePo> fileList) {
        this.fileList = fileList;
    }
    public String getDunningTime() {
        return dunningTime;
    }

    public void setDunningTime(String dunningTime) {
        this.dunningTime = dunningTime;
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

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getDesignContent() {
        return designContent;
    }

    public void setDesignContent(String designContent) {
        this.designContent = designContent;
    }

    public String getReturnTime() {
        return returnTime;
    }

    public void setReturnTime(String returnTime) {
        this.returnTime = returnTime;
    }

    public String getArrearReasonId() {
        return arrearReasonId;
    }

    public void setArrearReasonId(String arrearReasonId) {
        this.arrearReasonId = arrearReasonId;
    }

    public String getPayCycle() {
        return payCycle;
    }

    public void setPayCycle(String payCycle) {
        this.payCycle = payCycle;
    }

}
