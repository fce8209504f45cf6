package com.bradedex.housekeeper.manager.bean;

import java.io.Serializable;

public class UrgeMessageBean implements Serializable {
    private String projectOrganizationName;
    private String housesName;
    private String proprietorName;
    private int arrearsAmount;
    private int dunType;
    private int isRead;
    private int dunRemindId;

    public int getIsRead() {
        return isRead;
    }

    public int getDunRemindId() {
        return dunRemindId;
    }

    public String getProjectOrganizationName() {
        return projectOrganizationName;
    }

    public void setProjectOrganizationName(String projectOrganizationName) {
        this.projectOrganizationName = projectOrganizationName;
    }

    public String getHousesName() {
        return housesName;
    }

    public void setHousesName(String housesName) {
        this.housesName = housesName;
    }

    public String getProprietorName() {
        return proprietorName;
    }

    public void setProprietorName(String proprietorName) {
        this.proprietorName = proprietorName;
    }

    public int getArrearsAmount() {
        return arrearsAmount;
    }

    public void setArrearsAmount(int arrearsAmount) {
        this.arrearsAmount = arrearsAmount;
    }

    public int getDunType() {
        return dunType;
    }

    public void setDunType(int dunType) {
        this.dunType = dunType;
    }
}
