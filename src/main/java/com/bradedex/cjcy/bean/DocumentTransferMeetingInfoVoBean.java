/*
 * A bean of the takeover server's answers, with the fields its users read.
 */
package com.bradedex.cjcy.bean;

import java.io.Serializable;
import java.util.List;

public class DocumentTransferMeetingInfoVoBean implements Serializable {
    private String meetingName;
    private String meetingEndTime;
    private String meetingAddress;
    private String meetingMember;
    private String oaNo;
    private String meetingRemark;
    private List<AppendixInfoInfoVoListBean> appendixInfoInfoVoList;
    private String meetingId;
    private String approveStatus;
    private String submitNo;
    private String createTime;
    private String createUserName;

    public String getMeetingName() {
        return meetingName;
    }

    public String getMeetingEndTime() {
        return meetingEndTime;
    }

    public String getMeetingAddress() {
        return meetingAddress;
    }

    public String getMeetingMember() {
        return meetingMember;
    }

    public String getOaNo() {
        return oaNo;
    }

    public String getMeetingRemark() {
        return meetingRemark;
    }

    public List<AppendixInfoInfoVoListBean> getAppendixInfoInfoVoList() {
        return appendixInfoInfoVoList;
    }

    public String getMeetingId() {
        return meetingId;
    }

    public String getApproveStatus() {
        return approveStatus;
    }

    public String getSubmitNo() {
        return submitNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUserName() {
        return createUserName;
    }
}
