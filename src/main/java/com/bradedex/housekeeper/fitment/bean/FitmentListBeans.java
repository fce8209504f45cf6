/*
 * FitmentListBeans: a JSON bean of the decoration screens; its fields are the JSON keys, with the members its users read and write.
 */
package com.bradedex.housekeeper.fitment.bean;

import java.io.Serializable;
import java.util.List;

public class FitmentListBeans implements Serializable {
    private String totalItems;

    public String getTotalItems() {
        return totalItems;
    }


    public static class ResultBean implements Serializable {
        private String applyTime;

        public String getApplyTime() {
            return applyTime;
        }

        public void setApplyTime(String applyTime) {
            this.applyTime = applyTime;
        }

        private String auditTime;

        public String getAuditTime() {
            return auditTime;
        }

        public void setAuditTime(String auditTime) {
            this.auditTime = auditTime;
        }

        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        private String auditApplyType;

        public String getAuditApplyType() {
            return auditApplyType;
        }

        public void setAuditApplyType(String auditApplyType) {
            this.auditApplyType = auditApplyType;
        }

        private int auditTaskId;

        public int getAuditTaskId() {
            return auditTaskId;
        }

        public void setAuditTaskId(int auditTaskId) {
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

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }
}
