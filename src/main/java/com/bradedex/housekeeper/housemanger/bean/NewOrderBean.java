/*
 * Holds the identifiers for one order (businessOrderNo, paymentOrderNo, outTradeNo, chargeId,
 * miniCode) plus res, all as Strings with plain getters and setters. The class implements
 * Serializable, and no field is validated or derived from another.
 */
package com.bradedex.housekeeper.housemanger.bean;

import java.io.Serializable;

public class NewOrderBean implements Serializable {

    private String businessOrderNo;
    private String chargeId;
    private String miniCode;
    private String outTradeNo;// 商户订单号
    private String paymentOrderNo;
    private String res; //签名等信息

    public String getMiniCode() {
        return miniCode;
    }

    public void setMiniCode(String miniCode) {
        this.miniCode = miniCode;
    }

    public String getChargeId() {
        return chargeId;
    }

    public void setChargeId(String chargeId) {
        this.chargeId = chargeId;
    }

    public String getBusinessOrderNo() {
        return businessOrderNo;
    }

    public void setBusinessOrderNo(String businessOrderNo) {
        this.businessOrderNo = businessOrderNo;
    }

    public String getPaymentOrderNo() {
        return paymentOrderNo;
    }

    public void setPaymentOrderNo(String paymentOrderNo) {
        this.paymentOrderNo = paymentOrderNo;
    }

    public String getRes() {
        return res;
    }

    public void setRes(String res) {
        this.res = res;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }


    /**
     * Concatenates every field, res included, so printing the object shows its full contents; a
     * null field appears as the text null.
     */
    @Override
    public String toString() {
        return "NewOrderBean{" +
                "businessOrderNo='" + businessOrderNo + '\'' +
                ", paymentOrderNo='" + paymentOrderNo + '\'' +
                ", res='" + res + '\'' +
                ", outTradeNo='" + outTradeNo + '\'' +
                ", chargeId='" + chargeId + '\'' +
                ", miniCode='" + miniCode + '\'' +
                '}';
    }
}
