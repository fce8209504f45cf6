/* ArrearsDetailsBean: a bean of the house-manager part, written from its users (getters/setters they call; JSON names = field names). */
package com.bradedex.housekeeper.housemanger.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArrearsDetailsBean implements Serializable {
    private DataBean data;
    private int errcode;
    private int errmsg;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public int getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(int errmsg) {
        this.errmsg = errmsg;
    }

    public static class DataBean implements Serializable {
        private List<DetailBean> detail;
        private String payTime;
        private String payType;
        private String prepayTime;
        private String tradeNo;

        public List<DetailBean> getDetail() {
            return detail;
        }

        public void setDetail(List<DetailBean> detail) {
            this.detail = detail;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getPrepayTime() {
            return prepayTime;
        }

        public void setPrepayTime(String prepayTime) {
            this.prepayTime = prepayTime;
        }

        public String getTradeNo() {
            return tradeNo;
        }

        public void setTradeNo(String tradeNo) {
            this.tradeNo = tradeNo;
        }

        public static class Collection implements Serializable {
        }

        public static class DetailBean implements Serializable {
            private String money;
            private String name;

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
