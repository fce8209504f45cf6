/*
 * An order with its documents, uploaded document records, acceptance records and log.
 */
package com.bradedex.housekeeper.housefitment.bean;

import java.io.Serializable;
import java.util.List;

public class OrderDetailBean implements Serializable {
    private OrderBean hfOrderPo;
    private List<DocumentListBean> documentList;
    private List<OrderDocumentPoListBean> orderDocumentPoList;
    private List<OrderAcceptanceListBean> orderAcceptanceList;
    private List<OrderLogListBean> orderLogList;

    public OrderBean getHfOrderPo() {
        return hfOrderPo;
    }

    public void setHfOrderPo(OrderBean hfOrderPo) {
        this.hfOrderPo = hfOrderPo;
    }

    public List<DocumentListBean> getDocumentList() {
        return documentList;
    }

    public void setDocumentList(List<DocumentListBean> documentList) {
        this.documentList = documentList;
    }

    public List<OrderDocumentPoListBean> getOrderDocumentPoList() {
        return orderDocumentPoList;
    }

    public void setOrderDocumentPoList(List<OrderDocumentPoListBean> orderDocumentPoList) {
        this.orderDocumentPoList = orderDocumentPoList;
    }

    public List<OrderAcceptanceListBean> getOrderAcceptanceList() {
        return orderAcceptanceList;
    }

    public void setOrderAcceptanceList(List<OrderAcceptanceListBean> orderAcceptanceList) {
        this.orderAcceptanceList = orderAcceptanceList;
    }

    public List<OrderLogListBean> getOrderLogList() {
        return orderLogList;
    }

    public void setOrderLogList(List<OrderLogListBean> orderLogList) {
        this.orderLogList = orderLogList;
    }

    public static class DocumentListBean implements Serializable {
        private int documentId;
        private String documentName;
        private String documentUrl;
        private String auditStatus = "";
        private String reason;
        private String repairSpecialistPermission;
        private OrderDocumentPoListBean poListBean;
        private DataReviewBean dataReviewBean;

        public int getDocumentId() {
            return documentId;
        }

        public void setDocumentId(int documentId) {
            this.documentId = documentId;
        }

        public String getDocumentName() {
            return documentName;
        }

        public void setDocumentName(String documentName) {
            this.documentName = documentName;
        }

        public String getDocumentUrl() {
            return documentUrl;
        }

        public void setDocumentUrl(String documentUrl) {
            this.documentUrl = documentUrl;
        }

        public String getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(String auditStatus) {
            this.auditStatus = auditStatus;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getRepairSpecialistPermission() {
            return repairSpecialistPermission;
        }

        public void setRepairSpecialistPermission(String repairSpecialistPermission) {
            this.repairSpecialistPermission = repairSpecialistPermission;
        }

        public OrderDocumentPoListBean getPoListBean() {
            return poListBean;
        }

        public void setPoListBean(OrderDocumentPoListBean poListBean) {
            this.poListBean = poListBean;
        }

        public DataReviewBean getDataReviewBean() {
            return dataReviewBean;
        }

        public void setDataReviewBean(DataReviewBean dataReviewBean) {
            this.dataReviewBean = dataReviewBean;
        }
    }

    public static class OrderDocumentPoListBean implements Serializable {
        private int id;
        private String orderId;
        private int documentId;
        private String documentName;
        private String documentUrl;
        private int orderStatus;
        private int operatorUserType;
        private String operatorUserName;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public int getDocumentId() {
            return documentId;
        }

        public void setDocumentId(int documentId) {
            this.documentId = documentId;
        }

        public String getDocumentName() {
            return documentName;
        }

        public void setDocumentName(String documentName) {
            this.documentName = documentName;
        }

        public String getDocumentUrl() {
            return documentUrl;
        }

        public void setDocumentUrl(String documentUrl) {
            this.documentUrl = documentUrl;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public int getOperatorUserType() {
            return operatorUserType;
        }

        public void setOperatorUserType(int operatorUserType) {
            this.operatorUserType = operatorUserType;
        }

        public String getOperatorUserName() {
            return operatorUserName;
        }

        public void setOperatorUserName(String operatorUserName) {
            this.operatorUserName = operatorUserName;
        }
    }

    public static class OrderAcceptanceListBean implements Serializable {
        private int id;
        private int type;
        private String acceptanceInfo;
        private String acceptanceTime;
        private String submitTime;
        private String reason;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getAcceptanceInfo() {
            return acceptanceInfo;
        }

        public void setAcceptanceInfo(String acceptanceInfo) {
            this.acceptanceInfo = acceptanceInfo;
        }

        public String getAcceptanceTime() {
            return acceptanceTime;
        }

        public void setAcceptanceTime(String acceptanceTime) {
            this.acceptanceTime = acceptanceTime;
        }

        public String getSubmitTime() {
            return submitTime;
        }

        public void setSubmitTime(String submitTime) {
            this.submitTime = submitTime;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }
    }

    public static class OrderLogListBean implements Serializable {
        private int orderStatus;
        private String logName;
        private String logContent;
        private String operatorUserName;
        private String updateTime;
        private String dataReview;

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getLogName() {
            return logName;
        }

        public void setLogName(String logName) {
            this.logName = logName;
        }

        public String getLogContent() {
            return logContent;
        }

        public void setLogContent(String logContent) {
            this.logContent = logContent;
        }

        public String getOperatorUserName() {
            return operatorUserName;
        }

        public void setOperatorUserName(String operatorUserName) {
            this.operatorUserName = operatorUserName;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getDataReview() {
            return dataReview;
        }

        public void setDataReview(String dataReview) {
            this.dataReview = dataReview;
        }
    }
}
