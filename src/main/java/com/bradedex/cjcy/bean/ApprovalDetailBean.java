/*
 * A bean of the takeover server's answers, with the fields its users read.
 */
package com.bradedex.cjcy.bean;

import java.io.Serializable;
import java.util.List;

public class ApprovalDetailBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private ResultDataBean resultData;

        public ResultDataBean getResultData() {
            return resultData;
        }

        public static class ResultDataBean implements Serializable {
            private EnterCheckDocumentInfoVoBean enterCheckDocumentInfoVo;
            private InitialMeetingInfoVoBean initialMeetingInfoVo;
            private List<InitialMeetingFlowInfoVoListBean> initialMeetingFlowInfoVoList;
            private DocumentTransferMeetingInfoVoBean documentTransferMeetingInfoVo;
            private DocumentTransferDocumentInfoVoBean documentTransferDocumentInfoVo;
            private HouseTransferCommentTransferInfoVoBean houseTransferCommentTransferInfoVo;
            private HouseTransferCommentDocumentInfoVoBean houseTransferCommentDocumentInfoVo;
            private PreCommentCheckInfoVoBean preCommentCheckInfoVo;
            private PreCommentDocumentInfoVoBean preCommentDocumentInfoVo;
            private String projectName;

            public EnterCheckDocumentInfoVoBean getEnterCheckDocumentInfoVo() {
                return enterCheckDocumentInfoVo;
            }

            public InitialMeetingInfoVoBean getInitialMeetingInfoVo() {
                return initialMeetingInfoVo;
            }

            public List<InitialMeetingFlowInfoVoListBean> getInitialMeetingFlowInfoVoList() {
                return initialMeetingFlowInfoVoList;
            }

            public DocumentTransferMeetingInfoVoBean getDocumentTransferMeetingInfoVo() {
                return documentTransferMeetingInfoVo;
            }

            public DocumentTransferDocumentInfoVoBean getDocumentTransferDocumentInfoVo() {
                return documentTransferDocumentInfoVo;
            }

            public HouseTransferCommentTransferInfoVoBean getHouseTransferCommentTransferInfoVo() {
                return houseTransferCommentTransferInfoVo;
            }

            public HouseTransferCommentDocumentInfoVoBean getHouseTransferCommentDocumentInfoVo() {
                return houseTransferCommentDocumentInfoVo;
            }

            public PreCommentCheckInfoVoBean getPreCommentCheckInfoVo() {
                return preCommentCheckInfoVo;
            }

            public PreCommentDocumentInfoVoBean getPreCommentDocumentInfoVo() {
                return preCommentDocumentInfoVo;
            }

            public String getProjectName() {
                return projectName;
            }

            public static class EnterCheckDocumentInfoVoBean implements Serializable {
                private String documentName;
                private String documentAmount;
                private String transferTime;
                private String transferAddress;
                private String submitPersonName;
                private String submitPhoneNo;
                private String receivePersonName;
                private String receivePhoneNo;
                private String documentCompleteFlag;
                private List<AppendixInfoInfoVoListBean> appendixInfoInfoVoList;
                private String remark;

                public String getDocumentName() {
                    return documentName;
                }

                public String getDocumentAmount() {
                    return documentAmount;
                }

                public String getTransferTime() {
                    return transferTime;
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

                public String getDocumentCompleteFlag() {
                    return documentCompleteFlag;
                }

                public List<AppendixInfoInfoVoListBean> getAppendixInfoInfoVoList() {
                    return appendixInfoInfoVoList;
                }

                public String getRemark() {
                    return remark;
                }
            }

            public static class InitialMeetingInfoVoBean implements Serializable {
                private String meetingName;
                private String meetingEndTime;
                private String meetingAddress;
                private String meetingMember;
                private String oaNo;
                private String meetingRemark;
                private List<AppendixInfoInfoVoListBean> appendixInfoInfoVoList;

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
            }
        }
    }
}
