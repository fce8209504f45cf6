/*
 * A bean of the takeover server's answers, with the fields its users read.
 */
package com.bradedex.cjcy.bean;

import java.io.Serializable;
import java.util.List;

public class InformationBean implements Serializable {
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
            private List<ChildrenBean> children;
            private String categoryName;

            public List<ChildrenBean> getChildren() {
                return children;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public static class ChildrenBean implements Serializable {
                private String categoryId;
                private String categoryImgUrl;
                private String categoryName;

                public String getCategoryId() {
                    return categoryId;
                }

                public String getCategoryImgUrl() {
                    return categoryImgUrl;
                }

                public String getCategoryName() {
                    return categoryName;
                }
            }
        }
    }
}
