/*
 * A bean of the takeover server's answers, with the fields its users read.
 */
package com.bradedex.cjcy.bean;

import java.io.Serializable;
import java.util.List;

public class AccessoryBean implements Serializable {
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
                private String appendixUrl;
                private String appendixType;
                private String appendixName;
                private String createUserName;
                private String createTime;
                private String appendixSize;
                private String nodeId;

                public String getAppendixUrl() {
                    return appendixUrl;
                }

                public String getAppendixType() {
                    return appendixType;
                }

                public String getAppendixName() {
                    return appendixName;
                }

                public String getCreateUserName() {
                    return createUserName;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public String getAppendixSize() {
                    return appendixSize;
                }

                public String getNodeId() {
                    return nodeId;
                }
            }
        }
    }
}
