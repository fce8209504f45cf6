/*
 * A message from the to-do detail web page (JsBridge): the method and its parameters; the first parameter's value holds the audit result (notice status and audit text).
 */
package com.bradedex.housekeeper.bean;

import java.io.Serializable;
import java.util.List;

public class ToDoDetailUpBean implements Serializable {
    private String method;
    private List<ParametersBean> parameters;

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public List<ParametersBean> getParameters() {
        return parameters;
    }

    public void setParameters(List<ParametersBean> parameters) {
        this.parameters = parameters;
    }

    public static class ParametersBean implements Serializable {
        private String name;
        private ValueBean value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public ValueBean getValue() {
            return value;
        }

        public void setValue(ValueBean value) {
            this.value = value;
        }

    }

    public static class ValueBean implements Serializable {
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

    }

    public static class DataBean implements Serializable {
        private String noticeStatus;
        private String auditContent;

        public String getNoticeStatus() {
            return noticeStatus;
        }

        public void setNoticeStatus(String noticeStatus) {
            this.noticeStatus = noticeStatus;
        }

        public String getAuditContent() {
            return auditContent;
        }

        public void setAuditContent(String auditContent) {
            this.auditContent = auditContent;
        }

    }
}
