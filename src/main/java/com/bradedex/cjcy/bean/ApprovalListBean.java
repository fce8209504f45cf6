/*
 * A bean of the takeover server's answers, with the fields its users read.
 */
package com.bradedex.cjcy.bean;

import java.io.Serializable;
import java.util.List;

public class ApprovalListBean implements Serializable {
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
            private List<FlowRunningFinishListBean> flowRunningFinishList;
            private List<FlowRunningFinishListBean> flowRunningList;

            public List<FlowRunningFinishListBean> getFlowRunningFinishList() {
                return flowRunningFinishList;
            }

            public List<FlowRunningFinishListBean> getFlowRunningList() {
                return flowRunningList;
            }

            public static class FlowRunningFinishListBean implements Serializable {
                private String approveStatus;
                private String nodeId;
                private String contentId;
                private String commonName;
                private String submitNo;
                private String createTime;
                private String createUserName;
                private String runningId;

                public String getApproveStatus() {
                    return approveStatus;
                }

                public String getNodeId() {
                    return nodeId;
                }

                public String getContentId() {
                    return contentId;
                }

                public String getCommonName() {
                    return commonName;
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

                public String getRunningId() {
                    return runningId;
                }
            }
        }
    }
}
