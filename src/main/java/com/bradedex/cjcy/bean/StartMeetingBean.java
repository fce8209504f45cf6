/*
 * A bean of the takeover server's answers, with the fields its users read.
 */
package com.bradedex.cjcy.bean;

import java.io.Serializable;
import java.util.List;

public class StartMeetingBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<ResultDataBean> resultData;

        public List<ResultDataBean> getResultData() {
            return resultData;
        }

        public static class ResultDataBean implements Serializable {
            private String meetingId;
            private int submitNo;
            private String createTime;
            private String meetingName;
            private String meetingEndTime;
            private String meetingAddress;
            private String oaNo;
            private List<AppendixInfoInfoVoListBean> appendixInfoInfoVoList;
            private String createUserName;
            private String approveStatus;
            private String meetingMember;
            private String meetingRemark;

            public String getMeetingId() {
                return meetingId;
            }

            public int getSubmitNo() {
                return submitNo;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getMeetingName() {
                return meetingName;
            }

            public String getMeetingEndTime() {
                return meetingEndTime;
            }

            public String getMeetingAddress() {
                return meetingAddress;
            }

            public String getOaNo() {
                return oaNo;
            }

            public List<AppendixInfoInfoVoListBean> getAppendixInfoInfoVoList() {
                return appendixInfoInfoVoList;
            }

            public String getCreateUserName() {
                return createUserName;
            }

            public String getApproveStatus() {
                return approveStatus;
            }

            public String getMeetingMember() {
                return meetingMember;
            }

            public String getMeetingRemark() {
                return meetingRemark;
            }
        }
    }
}
