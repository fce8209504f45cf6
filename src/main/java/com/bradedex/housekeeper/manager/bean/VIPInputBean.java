package com.bradedex.housekeeper.manager.bean;

import java.io.Serializable;
import java.util.List;
import com.bradedex.housekeeper.manager.bean.httpRequestBean.HttpAddUrgeBean;

public class VIPInputBean implements Serializable {
    private String applyType;
    private String housesCode;
    private String applyUserId;
    private String applyUserName;
    private String applyReason;
    private List<HttpAddUrgeBean.JhkAskpaymentDunFilePo> fileList;

    public String getApplyType() {
        return applyType;
    }

    public void setApplyType(String applyType) {
        this.applyType = applyType;
    }

    public String getHousesCode() {
        return housesCode;
    }

    public void setHousesCode(String housesCode) {
        this.housesCode = housesCode;
    }

    public String getApplyUserId() {
        return applyUserId;
    }

    public void setApplyUserId(String applyUserId) {
        this.applyUserId = applyUserId;
    }

    public String getApplyUserName() {
        return applyUserName;
    }

    public void setApplyUserName(String applyUserName) {
        this.applyUserName = applyUserName;
    }

    public String getApplyReason() {
        return applyReason;
    }

    public void setApplyReason(String applyReason) {
        this.applyReason = applyReason;
    }

    public List<HttpAddUrgeBean.JhkAskpaymentDunFilePo> getFileList() {
        return fileList;
    }

    public void setFileList(List<HttpAddUrgeBean.JhkAskpaymentDunFilePo> fileList) {
        this.fileList = fileList;
    }

    public static class JhkAskpaymentDunFilePo implements Serializable {
    }
}
