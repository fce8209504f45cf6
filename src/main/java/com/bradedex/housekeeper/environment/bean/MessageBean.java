/*
 * A bean of the environment server's answers, with the fields its users read.
 */
package com.bradedex.housekeeper.environment.bean;

import java.io.Serializable;
import java.util.List;

public class MessageBean implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<MessagesBean> messages;

        public List<MessagesBean> getMessages() {
            return messages;
        }

        public static class MessagesBean implements Serializable {
            private String stockCatalog;
            private String messageType;
            private String messageStatus;
            private String verifyTime;
            private String verifyCreateByName;
            private String supplierName;
            private String stockName;
            private String stockSerialNumber;
            private String stockPrice;
            private String stockNumber;
            private String unit;
            private String totalPrice;
            private String organName;
            private String projectName;
            private String stockCreateByName;
            private String outPost;
            private String verifyNote;
            private String createTime;
            private String id;
            private String revert;
            private String operatorType;
            private String stockSpec;
            private String stockBrand;
            private String stockPurpose;
            private String fromType;
            private String rentStartTime;
            private String rentEndTime;
            private List<CoresBean> cores;
            private String pledgePost;
            private String postNumber;
            private String postStartTime;
            private String postEndTime;

            public String getStockCatalog() {
                return stockCatalog;
            }

            public String getMessageType() {
                return messageType;
            }

            public String getMessageStatus() {
                return messageStatus;
            }

            public String getVerifyTime() {
                return verifyTime;
            }

            public String getVerifyCreateByName() {
                return verifyCreateByName;
            }

            public String getSupplierName() {
                return supplierName;
            }

            public String getStockName() {
                return stockName;
            }

            public String getStockSerialNumber() {
                return stockSerialNumber;
            }

            public String getStockPrice() {
                return stockPrice;
            }

            public String getStockNumber() {
                return stockNumber;
            }

            public String getUnit() {
                return unit;
            }

            public String getTotalPrice() {
                return totalPrice;
            }

            public String getOrganName() {
                return organName;
            }

            public String getProjectName() {
                return projectName;
            }

            public String getStockCreateByName() {
                return stockCreateByName;
            }

            public String getOutPost() {
                return outPost;
            }

            public String getVerifyNote() {
                return verifyNote;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getId() {
                return id;
            }

            public String getRevert() {
                return revert;
            }

            public String getOperatorType() {
                return operatorType;
            }

            public String getStockSpec() {
                return stockSpec;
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

            public String getPledgePost() {
                return pledgePost;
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
        }
    }
}
