package com.bradedex.housekeeper.manager.bean;

import java.io.Serializable;

public class UrgeOverViewBean implements Serializable {
    private String managerNum;
    private String payNumber;
    private String arrearsNum;
    private String normalArrearsNumber;
    private String zeroDunNum;
    private String dunSuccessRatio;
    private String toAskpayNum;
    private String notDealNum;
    private String upgradeNum;
    private String haveDealNum;
    private String completeNum;
    private String askpaymentDealRatio;
    private String askpaymentPayRatio;
    private String lawyerNum;
    private String phoneNum;
    private String wechatNum;
    private String messageNum;
    private String inHouseNum;
    private String designNum;
    private String letterNum;

    public String getManagerNum() {
        return managerNum;
    }

    public void setManagerNum(String managerNum) {
        this.managerNum = managerNum;
    }

    public String getPayNumber() {
        return payNumber;
    }

    public void setPayNumber(String payNumber) {
        this.payNumber = payNumber;
    }

    public String getArrearsNum() {
        return arrearsNum;
    }

    public void setArrearsNum(String arrearsNum) {
        this.arrearsNum = arrearsNum;
    }

    public String getNormalArrearsNumber() {
        return normalArrearsNumber;
    }

    public void setNormalArrearsNumber(String normalArrearsNumber) {
        this.normalArrearsNumber = normalArrearsNumber;
    }

    public String getZeroDunNum() {
        return zeroDunNum;
    }

    public void setZeroDunNum(String zeroDunNum) {
        this.zeroDunNum = zeroDunNum;
    }

    public String getDunSuccessRatio() {
        return dunSuccessRatio;
    }

    public void setDunSuccessRatio(String dunSuccessRatio) {
        this.dunSuccessRatio = dunSuccessRatio;
    }

    public String getToAskpayNum() {
        return toAskpayNum;
    }

    public void setToAskpayNum(String toAskpayNum) {
        this.toAskpayNum = toAskpayNum;
    }

    public String getNotDealNum() {
        return notDealNum;
    }

    public void setNotDealNum(String notDealNum) {
        this.notDealNum = notDealNum;
    }

    public String getUpgradeNum() {
        return upgradeNum;
    }

    public void setUpgradeNum(String upgradeNum) {
        this.upgradeNum = upgradeNum;
    }

    public String getHaveDealNum() {
        return haveDealNum;
    }

    public void setHaveDealNum(String haveDealNum) {
        this.haveDealNum = haveDealNum;
    }

    public String getCompleteNum() {
        return completeNum;
    }

    public void setCompleteNum(String completeNum) {
        this.completeNum = completeNum;
    }

    public String getAskpaymentDealRatio() {
        return askpaymentDealRatio;
    }

    public void setAskpaymentDealRatio(String askpaymentDealRatio) {
        this.askpaymentDealRatio = askpaymentDealRatio;
    }

    public String getAskpaymentPayRatio() {
        return askpaymentPayRatio;
    }

    public void setAskpaymentPayRatio(String askpaymentPayRatio) {
        this.askpaymentPayRatio = askpaymentPayRatio;
    }

    public String getLawyerNum() {
        return lawyerNum;
    }

    public void setLawyerNum(String lawyerNum) {
        this.lawyerNum = lawyerNum;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getWechatNum() {
        return wechatNum;
    }

    public void setWechatNum(String wechatNum) {
        this.wechatNum = wechatNum;
    }

    public String getMessageNum() {
        return messageNum;
    }

    public void setMessageNum(String messageNum) {
        this.messageNum = messageNum;
    }

    public String getInHouseNum() {
        return inHouseNum;
    }

    public void setInHouseNum(String inHouseNum) {
        this.inHouseNum = inHouseNum;
    }

    public String getDesignNum() {
        return designNum;
    }

    public void setDesignNum(String designNum) {
        this.designNum = designNum;
    }

    public String getLetterNum() {
        return letterNum;
    }

    public void setLetterNum(String letterNum) {
        this.letterNum = letterNum;
    }
}
