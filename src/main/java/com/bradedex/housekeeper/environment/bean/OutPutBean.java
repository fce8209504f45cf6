/*
 * A bean of the environment server's answers, with the fields its users read.
 */
package com.bradedex.housekeeper.environment.bean;

import java.io.Serializable;
import java.util.List;

public class OutPutBean implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<InoutBean> inout;

        public List<InoutBean> getInout() {
            return inout;
        }

        public static class InoutBean implements Serializable {
            private Inventorybean.DataBean.StocksBean stock;
            private Inventorybean.DataBean.StocksBean.ResourceBean resource;
            private int beforeNumber;
            private int afterNumber;
            private String revert;
            private String operatorType;
            private String appNumber;
            private String createTime;
            private String status;
            private String createByName;
            private String outPost;
            private String updateByName;
            private String updateTime;
            private String note;
            private String appTotalPrice;
            private String id;

            public Inventorybean.DataBean.StocksBean getStock() {
                return stock;
            }

            public Inventorybean.DataBean.StocksBean.ResourceBean getResource() {
                return resource;
            }

            public int getBeforeNumber() {
                return beforeNumber;
            }

            public int getAfterNumber() {
                return afterNumber;
            }

            public String getRevert() {
                return revert;
            }

            public String getOperatorType() {
                return operatorType;
            }

            public String getAppNumber() {
                return appNumber;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getStatus() {
                return status;
            }

            public String getCreateByName() {
                return createByName;
            }

            public String getOutPost() {
                return outPost;
            }

            public String getUpdateByName() {
                return updateByName;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public String getNote() {
                return note;
            }

            public String getAppTotalPrice() {
                return appTotalPrice;
            }

            public String getId() {
                return id;
            }
        }
    }
}
