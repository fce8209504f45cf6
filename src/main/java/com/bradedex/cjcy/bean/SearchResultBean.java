/*
 * A bean of the takeover server's answers, with the fields its users read.
 */
package com.bradedex.cjcy.bean;

import java.io.Serializable;
import java.util.List;

public class SearchResultBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private PageBeanBean pageBean;

        public PageBeanBean getPageBean() {
            return pageBean;
        }

        public static class PageBeanBean implements Serializable {
            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean implements Serializable {
                private String projectDocumentId;
                private String projectNum;
                private String isFull;
                private String documentName;
                private String documentAmount;
                private String approveStatus;
                private String contactCompanyName;
                private String detailId;

                public String getProjectDocumentId() {
                    return projectDocumentId;
                }

                public String getProjectNum() {
                    return projectNum;
                }

                public void setProjectNum(String projectNum) {
                    this.projectNum = projectNum;
                }

                public String getIsFull() {
                    return isFull;
                }

                public void setIsFull(String isFull) {
                    this.isFull = isFull;
                }

                public String getDocumentName() {
                    return documentName;
                }

                public String getDocumentAmount() {
                    return documentAmount;
                }

                public String getApproveStatus() {
                    return approveStatus;
                }

                public String getContactCompanyName() {
                    return contactCompanyName;
                }

                public String getDetailId() {
                    return detailId;
                }
            }
        }
    }
}
