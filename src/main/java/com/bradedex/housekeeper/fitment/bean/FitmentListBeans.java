/*
 * FitmentListBeans: a JSON bean of the decoration screens; its fields are the JSON keys, with the members its users read and write.
 */
package com.bradedex.housekeeper.fitment.bean;

import java.io.Serializable;
import java.util.List;

public class FitmentListBeans implements Serializable {

    public static class ResultBean implements Serializable {
        private String auditApplyType;

        public String getAuditApplyType() {
            return auditApplyType;
        }

        public void setAuditApplyType(String auditApplyType) {
            this.auditApplyType = auditApplyType;
        }

        private String auditTaskId;

        public String getAuditTaskId() {
            return auditTaskId;
        }

        public void setAuditTaskId(String auditTaskId) {
            this.auditTaskId = auditTaskId;
        }

        private String auditTaskType;

        public String getAuditTaskType() {
            return auditTaskType;
        }

        public void setAuditTaskType(String auditTaskType) {
            this.auditTaskType = auditTaskType;
        }

        private String status;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

    }

    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
