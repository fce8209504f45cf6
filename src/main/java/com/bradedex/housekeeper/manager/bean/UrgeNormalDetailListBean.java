package com.bradedex.housekeeper.manager.bean;

import java.io.Serializable;

public class UrgeNormalDetailListBean implements Serializable {
    private String housesName;
    private String arrearsAmount;
    private String dunRecordNum;
    private String wyArrearsAmount;
    private String recentPayTime;
    private String housesCode;
    private String proprietorName;
    private String proprietorContactNumber;
    private int payCycle;

    public String getHousesName() {
        return housesName;
    }

    public void setHousesName(String housesName) {
        this.housesName = housesName;
    }

    public String getArrearsAmount() {
        return arrearsAmount;
    }

    public void setArrearsAmount(String arrearsAmount) {
        this.arrearsAmount = arrearsAmount;
    }

    public String getDunRecordNum() {
        return dunRecordNum;
    }

    public void setDunRecordNum(String dunRecordNum) {
        this.dunRecordNum = dunRecordNum;
    }

    public String getWyArrearsAmount() {
        return wyArrearsAmount;
    }

    public void setWyArrearsAmount(String wyArrearsAmount) {
        this.wyArrearsAmount = wyArrearsAmount;
    }

    public String getRecentPayTime() {
        return recentPayTime;
    }

    public void setRecentPayTime(String recentPayTime) {
        this.recentPayTime = recentPayTime;
    }

    public String getHousesCode() {
        return housesCode;
    }

    public void setHousesCode(String housesCode) {
        this.housesCode = housesCode;
    }

    public String getProprietorName() {
        return proprietorName;
    }

    public void setProprietorName(String proprietorName) {
        this.proprietorName = proprietorName;
    }

    public String getProprietorContactNumber() {
        return proprietorContactNumber;
    }

    public void setProprietorContactNumber(String proprietorContactNumber) {
        this.proprietorContactNumber = proprietorContactNumber;
    }

    public int getPayCycle() {
        return payCycle;
    }

    public void setPayCycle(int payCycle) {
        this.payCycle = payCycle;
    }
}
