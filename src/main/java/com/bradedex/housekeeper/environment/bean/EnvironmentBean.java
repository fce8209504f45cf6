/*
 * A bean of the environment server's answers, with the fields its users read.
 */
package com.bradedex.housekeeper.environment.bean;

import java.io.Serializable;
import java.util.List;

public class EnvironmentBean implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String pledgePost;
        private String operatorType;
        private String stockName;
        private String stockSerialNumber;
        private String stockSpec;
        private String stockPrice;
        private String stockBrand;
        private String stockPurpose;
        private String fromType;
        private String rentStartTime;
        private String rentEndTime;
        private List<CoresBean> cores;
        private String messageType;
        private String stockCreateByName;
        private String outPost;
        private String organName;
        private String projectName;
        private String supplierName;
        private String id;
        private String verifyTime;
        private String postNumber;
        private String postStartTime;
        private String postEndTime;
        private String messageStatus;
        private String verifyCreateByName;
        private String verifyNote;
        private String stockCatalog;
        private String stockNumber;
        private String createTime;
        private String status;
        private String unit;
        private String totalPrice;

        public String getPledgePost() {
            return pledgePost;
        }

        public String getOperatorType() {
            return operatorType;
        }

        public String getStockName() {
            return stockName;
        }

        public String getStockSerialNumber() {
            return stockSerialNumber;
        }

        public String getStockSpec() {
            return stockSpec;
        }

        public String getStockPrice() {
            return stockPrice;
        }

        public String getStockBrand() {
            return stockBrand;
        }

        public String getStockPurpose() {
            return stockPurpose;
        }

        public String getFromType() {
            return fromType;
        }

        public String getRentStartTime() {
            return rentStartTime;
        }

        public String getRentEndTime() {
            return rentEndTime;
        }

        public List<CoresBean> getCores() {
            return cores;
        }

        public String getMessageType() {
            return messageType;
        }

        public String getStockCreateByName() {
            return stockCreateByName;
        }

        public String getOutPost() {
            return outPost;
        }

        public String getOrganName() {
            return organName;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public String getId() {
            return id;
        }

        public String getVerifyTime() {
            return verifyTime;
        }

        public String getPostNumber() {
            return postNumber;
        }

        public String getPostStartTime() {
            return postStartTime;
        }

        public String getPostEndTime() {
            return postEndTime;
        }

        public String getMessageStatus() {
            return messageStatus;
        }

        public String getVerifyCreateByName() {
            return verifyCreateByName;
        }

        public String getVerifyNote() {
            return verifyNote;
        }

        public String getStockCatalog() {
            return stockCatalog;
        }

        public String getStockNumber() {
            return stockNumber;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getStatus() {
            return status;
        }

        public String getUnit() {
            return unit;
        }

        public String getTotalPrice() {
            return totalPrice;
        }
    }
}
