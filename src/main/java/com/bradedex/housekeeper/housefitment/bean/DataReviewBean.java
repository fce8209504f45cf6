/*
 * The review of one uploaded document: its status ("1" passed, "0" rejected), reason and the audit trail (status).
 */
package com.bradedex.housekeeper.housefitment.bean;

import java.io.Serializable;
import java.util.List;

public class DataReviewBean implements Serializable {
    private String documentId;
    private String documentName;
    private String documentStatus;
    private String documentUrl;
    private String picUrl;
    private String reason;
    private String operatorUserName;
    private String isSecond;
    private boolean isoperatorUserPC;
    private List<StatusBean> status;

    public String getDocumentId() {
        return documentId;
    }

    public void setDocumentId(String documentId) {
        this.documentId = documentId;
    }

    public String getDocumentName() {
        return documentName;
    }

    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }

    public String getDocumentStatus() {
        return documentStatus;
    }

    public void setDocumentStatus(String documentStatus) {
        this.documentStatus = documentStatus;
    }

    public String getDocumentUrl() {
        return documentUrl;
    }

    public void setDocumentUrl(String documentUrl) {
        this.documentUrl = documentUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getOperatorUserName() {
        return operatorUserName;
    }

    public void setOperatorUserName(String operatorUserName) {
        this.operatorUserName = operatorUserName;
    }

    public String getIsSecond() {
        return isSecond;
    }

    public void setIsSecond(String isSecond) {
        this.isSecond = isSecond;
    }

    public boolean getIsoperatorUserPC() {
        return isoperatorUserPC;
    }

    public void setIsoperatorUserPC(boolean isoperatorUserPC) {
        this.isoperatorUserPC = isoperatorUserPC;
    }

    public List<StatusBean> getStatus() {
        return status;
    }

    public void setStatus(List<StatusBean> status) {
        this.status = status;
    }

    public static class StatusBean implements Serializable {
        private String orderStatus;
        private String documentStatus;
        private String operatorUserName;
        private String operatorUserType;
        private String reason;
        private String updateDate;

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getDocumentStatus() {
            return documentStatus;
        }

        public void setDocumentStatus(String documentStatus) {
            this.documentStatus = documentStatus;
        }

        public String getOperatorUserName() {
            return operatorUserName;
        }

        public void setOperatorUserName(String operatorUserName) {
            this.operatorUserName = operatorUserName;
        }

        public String getOperatorUserType() {
            return operatorUserType;
        }

        public void setOperatorUserType(String operatorUserType) {
            this.operatorUserType = operatorUserType;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }
    }
}
