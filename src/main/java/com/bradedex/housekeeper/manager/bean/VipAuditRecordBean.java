package com.bradedex.housekeeper.manager.bean;

import java.io.Serializable;

public class VipAuditRecordBean implements Serializable {
    private String updateTime;
    private String userName;
    private String auditRemark;
    private String vipTypeText;
    private String mainChargeName;
    private String vipLevelText;
    private int auditStatus;

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAuditRemark() {
        return auditRemark;
    }

    public void setAuditRemark(String auditRemark) {
        this.auditRemark = auditRemark;
    }

    public String getVipTypeText() {
        return vipTypeText;
    }

    public void setVipTypeText(String vipTypeText) {
        this.vipTypeText = vipTypeText;
    }

    public String getMainChargeName() {
        return mainChargeName;
    }

    public void setMainChargeName(String mainChargeName) {
        this.mainChargeName = mainChargeName;
    }

    public String getVipLevelText() {
        return vipLevelText;
    }

    public void setVipLevelText(String vipLevelText) {
        this.vipLevelText = vipLevelText;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }
}
