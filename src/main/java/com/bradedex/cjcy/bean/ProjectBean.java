/*
 * A bean of the takeover server's answers, with the fields its users read.
 */
package com.bradedex.cjcy.bean;

import java.io.Serializable;
import java.util.List;

public class ProjectBean implements Serializable {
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
            private String projectName;
            private String projectNo;

            public String getProjectName() {
                return projectName;
            }

            public String getProjectNo() {
                return projectNo;
            }
        }
    }
}
