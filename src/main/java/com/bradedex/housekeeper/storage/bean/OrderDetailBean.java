/*
 * Holds one order's details as plain values: the outer object's only field, resultData, wraps the
 * nested ResultDataBean, which carries every order attribute. Readers call getResultData() first
 * and then the nested getters. StorageOrderDetailView.getOrderDetailNext receives the nested bean
 * directly rather than the wrapper. No method validates or converts anything, so each getter
 * returns exactly what its setter last stored.
 */
package com.bradedex.housekeeper.storage.bean;

public class OrderDetailBean {

    /**
     * Stays null until setResultData is called, so a reader must check it before calling any
     * nested getter, or a NullPointerException follows.
     */
    private ResultDataBean resultData;

    public ResultDataBean getResultData() {
        return resultData;
    }

    public void setResultData(ResultDataBean resultData) {
        this.resultData = resultData;
    }

    /**
     * Static nested, so it can be built and passed around without an outer OrderDetailBean; the
     * detail view callback receives it that way.
     */
    public static class ResultDataBean {

        /**
         * Every String field defaults to null, so an attribute that was never set reads as null,
         * not as an empty string.
         */
        private String serviceComboOrderNo;
        private String serviceOwnerName;
        private String serviceOwnerPhone;
        private String serviceOrderTime;
        private String serviceProviderName;
        private String serviceProviderPhone;
        private String serviceMajorRemark;
        private String serviceOwnerRemark;
        private String serviceProjectHouseName;
        /**
         * Kept as text, so totals or comparisons need parsing first; nothing here checks that the
         * value is numeric.
         */
        private String orderAmount;
        private String payDetail;
        /**
         * The commit, pay, complete and close times are plain strings with no format or ordering
         * enforced; any of them left unset reads as null.
         */
        private String commitTime;
        private String payTime;
        private String completeTime;
        private String closeTime;
        /**
         * The only numeric field, and it defaults to 0, so an unset status cannot be told apart
         * from a status of 0. StorageOrderReq carries the status as a String, so moving a value
         * between them needs conversion, e.g. 2 becomes "2".
         */
        private int serviceOrderStatus;

        public int getServiceOrderStatus() {
            return serviceOrderStatus;
        }

        public void setServiceOrderStatus(int serviceOrderStatus) {
            this.serviceOrderStatus = serviceOrderStatus;
        }

        public String getServiceProjectHouseName() {
            return serviceProjectHouseName;
        }

        public void setServiceProjectHouseName(String serviceProjectHouseName) {
            this.serviceProjectHouseName = serviceProjectHouseName;
        }

        public String getServiceOwnerName() {
            return serviceOwnerName;
        }

        public void setServiceOwnerName(String serviceOwnerName) {
            this.serviceOwnerName = serviceOwnerName;
        }

        public String getServiceOwnerPhone() {
            return serviceOwnerPhone;
        }

        public void setServiceOwnerPhone(String serviceOwnerPhone) {
            this.serviceOwnerPhone = serviceOwnerPhone;
        }

        public String getServiceOwnerRemark() {
            return serviceOwnerRemark;
        }

        public void setServiceOwnerRemark(String serviceOwnerRemark) {
            this.serviceOwnerRemark = serviceOwnerRemark;
        }

        public String getServiceOrderTime() {
            return serviceOrderTime;
        }

        public void setServiceOrderTime(String serviceOrderTime) {
            this.serviceOrderTime = serviceOrderTime;
        }

        public String getServiceProviderName() {
            return serviceProviderName;
        }

        public void setServiceProviderName(String serviceProviderName) {
            this.serviceProviderName = serviceProviderName;
        }

        public String getServiceProviderPhone() {
            return serviceProviderPhone;
        }

        public void setServiceProviderPhone(String serviceProviderPhone) {
            this.serviceProviderPhone = serviceProviderPhone;
        }

        public String getServiceMajorRemark() {
            return serviceMajorRemark;
        }

        public void setServiceMajorRemark(String serviceMajorRemark) {
            this.serviceMajorRemark = serviceMajorRemark;
        }

        public String getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(String orderAmount) {
            this.orderAmount = orderAmount;
        }

        public String getPayDetail() {
            return payDetail;
        }

        public void setPayDetail(String payDetail) {
            this.payDetail = payDetail;
        }

        public String getServiceComboOrderNo() {
            return serviceComboOrderNo;
        }

        public void setServiceComboOrderNo(String serviceComboOrderNo) {
            this.serviceComboOrderNo = serviceComboOrderNo;
        }

        public String getCommitTime() {
            return commitTime;
        }

        public void setCommitTime(String commitTime) {
            this.commitTime = commitTime;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public String getCompleteTime() {
            return completeTime;
        }

        public void setCompleteTime(String completeTime) {
            this.completeTime = completeTime;
        }

        public String getCloseTime() {
            return closeTime;
        }

        public void setCloseTime(String closeTime) {
            this.closeTime = closeTime;
        }
    }
}
