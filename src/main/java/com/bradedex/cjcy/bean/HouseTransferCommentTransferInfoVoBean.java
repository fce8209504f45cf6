/*
 * Holds one transfer-comment record: fifteen String fields plus a list of
 * AppendixInfoInfoVoListBean entries, each with a plain getter and setter. No method reads any
 * other field, so the object is a passive container. Values are stored and returned exactly as
 * set, and anything never assigned reads as null.
 */
package com.bradedex.cjcy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Because the type is Serializable, its fields are serialized with it, so writing an instance out
 * succeeds only if the appendix list and every element in it are serializable as well.
 */
public class HouseTransferCommentTransferInfoVoBean implements Serializable {

    /**
     * The flags and the approval status are kept as free text rather than booleans or enums, so no
     * value is rejected and the reader must interpret them.
     */
    private String agreeTransferFlag;
    private String approveStatus;
    /**
     * The times and the rectification date are plain strings with no parsing or format check, so
     * ordering them needs conversion first.
     */
    private String createTime;
    private String createUserName;
    private String hasLegalProcedureFlag;
    private String projectNo;
    private String rectificationDate;
    private String remark;
    private String stageId;
    private String submitNo;
    private String transferId;
    private String updateTime;
    private String updateUser;
    private String updateUserName;
    private String reasonName;
    private List<AppendixInfoInfoVoListBean> appendixInfoInfoVoList;

    public String getAgreeTransferFlag() {
        return agreeTransferFlag;
    }

    public void setAgreeTransferFlag(String agreeTransferFlag) {
        this.agreeTransferFlag = agreeTransferFlag;
    }

    /**
     * Returns null when no list was ever set, so callers should check before iterating.
     */
    public List<AppendixInfoInfoVoListBean> getAppendixInfoInfoVoList() {
        return appendixInfoInfoVoList;
    }

    /**
     * Stores the list reference it receives without copying, so later changes made through the
     * caller's reference or the getter's are seen by both.
     */
    public void setAppendixInfoInfoVoList(List<AppendixInfoInfoVoListBean> appendixInfoInfoVoList) {
        this.appendixInfoInfoVoList = appendixInfoInfoVoList;
    }

    public String getApproveStatus() {
        return approveStatus;
    }

    public void setApproveStatus(String approveStatus) {
        this.approveStatus = approveStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public String getHasLegalProcedureFlag() {
        return hasLegalProcedureFlag;
    }

    public void setHasLegalProcedureFlag(String hasLegalProcedureFlag) {
        this.hasLegalProcedureFlag = hasLegalProcedureFlag;
    }

    public String getProjectNo() {
        return projectNo;
    }

    public void setProjectNo(String projectNo) {
        this.projectNo = projectNo;
    }

    public String getRectificationDate() {
        return rectificationDate;
    }

    public void setRectificationDate(String rectificationDate) {
        this.rectificationDate = rectificationDate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStageId() {
        return stageId;
    }

    public void setStageId(String stageId) {
        this.stageId = stageId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getTransferId() {
        return transferId;
    }

    public void setTransferId(String transferId) {
        this.transferId = transferId;
    }

    public String getSubmitNo() {
        return submitNo;
    }

    public void setSubmitNo(String submitNo) {
        this.submitNo = submitNo;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public String getUpdateUserName() {
        return updateUserName;
    }

    public void setUpdateUserName(String updateUserName) {
        this.updateUserName = updateUserName;
    }

    public String getReasonName() {
        return reasonName;
    }

    public void setReasonName(String reasonName) {
        this.reasonName = reasonName;
    }

}
