/*
 * A bean of the takeover server's answers, with the fields its users read.
 */
package com.bradedex.cjcy.bean;

import java.io.Serializable;
import java.util.List;

public class PreCommentDocumentInfoVoBean implements Serializable {
    private String approveStatus;
    private String transferId;
    private String submitNo;
    private String documentName;
    private String createTime;
    private String transferTime;
    private String documentAmount;
    private String transferAddress;
    private String submitPersonName;
    private String submitPhoneNo;
    private String receivePersonName;
    private String receivePhoneNo;
    private String remark;
    private String createUserName;
    private String documentCompleteFlag;
    private List<AppendixInfoInfoVoListBean> appendixInfoInfoVoList;

    public String getApproveStatus() {
        return approveStatus;
    }

    public String getTransferId() {
        return transferId;
    }

    public String getSubmitNo() {
        return submitNo;
    }

    public String getDocumentName() {
        return documentName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getTransferTime() {
        return transferTime;
    }

    public String getDocumentAmount() {
        return documentAmount;
    }

    public String getTransferAddress() {
        return transferAddress;
    }

    public String getSubmitPersonName() {
        return submitPersonName;
    }

    public String getSubmitPhoneNo() {
        return submitPhoneNo;
    }

    public String getReceivePersonName() {
        return receivePersonName;
    }

    public String getReceivePhoneNo() {
        return receivePhoneNo;
    }

    public String getRemark() {
        return remark;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public String getDocumentCompleteFlag() {
        return documentCompleteFlag;
    }

    public List<AppendixInfoInfoVoListBean> getAppendixInfoInfoVoList() {
        return appendixInfoInfoVoList;
    }
}
