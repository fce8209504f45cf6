/*
 * A bean of the takeover server's answers, with the fields its users read.
 */
package com.bradedex.cjcy.bean;

import java.io.Serializable;
import java.util.List;

public class CourseCheckBean implements Serializable {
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
            private String transferId;
            private int submitNo;
            private String documentName;
            private String createTime;
            private String documentAmount;
            private String transferAddress;
            private String submitPersonName;
            private String submitPhoneNo;
            private String receivePersonName;
            private String receivePhoneNo;
            private String transferTime;
            private String documentCompleteFlag;
            private String remark;
            private String createUserName;
            private String approveStatus;
            private List<AppendixInfoInfoVoListBean> appendixInfoInfoVoList;

            public String getTransferId() {
                return transferId;
            }

            public int getSubmitNo() {
                return submitNo;
            }

            public String getDocumentName() {
                return documentName;
            }

            public String getCreateTime() {
                return createTime;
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

            public String getTransferTime() {
                return transferTime;
            }

            public String getDocumentCompleteFlag() {
                return documentCompleteFlag;
            }

            public String getRemark() {
                return remark;
            }

            public String getCreateUserName() {
                return createUserName;
            }

            public String getApproveStatus() {
                return approveStatus;
            }

            public List<AppendixInfoInfoVoListBean> getAppendixInfoInfoVoList() {
                return appendixInfoInfoVoList;
            }
        }
    }
}
