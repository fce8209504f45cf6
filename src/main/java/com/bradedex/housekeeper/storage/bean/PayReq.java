/*
 * Groups the values for a payment request: an int payType plus string identifiers for the order,
 * combo and unit count. Nothing is checked or defaulted beyond Java's own 0 and null.
 */
package com.bradedex.housekeeper.storage.bean;

public class PayReq {
    /**
     * payType : 0
     * serviceComboType : 1
     * serviceOrderId : 0
     * serviceUnitPriceNum : 0
     */

    private int payType;
    private String serviceComboType;
    /**
     * SetMealBean holds the order id as an int, so 10215 must become "10215" before it is stored
     * here.
     */
    private String serviceOrderId;  //服务订单ID
    private String serviceUnitPriceNum;
    /**
     * Absent from the sample above, so it stays null unless set; a combo id from SetMealBean is
     * already a String and can be copied over as is.
     */
    private String serviceComboId;

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getServiceComboType() {
        return serviceComboType;
    }

    public void setServiceComboType(String serviceComboType) {
        this.serviceComboType = serviceComboType;
    }

    public String getServiceOrderId() {
        return serviceOrderId;
    }

    public void setServiceOrderId(String serviceOrderId) {
        this.serviceOrderId = serviceOrderId;
    }

    public String getServiceUnitPriceNum() {
        return serviceUnitPriceNum;
    }

    public void setServiceUnitPriceNum(String serviceUnitPriceNum) {
        this.serviceUnitPriceNum = serviceUnitPriceNum;
    }

    public String getServiceComboId() {
        return serviceComboId;
    }

    public void setServiceComboId(String serviceComboId) {
        this.serviceComboId = serviceComboId;
    }
}
