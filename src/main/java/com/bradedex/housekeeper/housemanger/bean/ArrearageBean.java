/*
 * Serializable holder for two amounts kept as Strings, so values pass through exactly as set with
 * no parsing, rounding or validation.
 */
package com.bradedex.housekeeper.housemanger.bean;

import java.io.Serializable;

/**
 * @Desc 交费欠款bean
 */

public class ArrearageBean implements Serializable {

    /**
     * 欠款金额
     */
    private String oweAmount;
    /**
     * 优惠金额
     */
    private String oweSendAmount;

    /**
     * Returns null until setOweAmount runs.
     */
    public String getOweAmount() {
        return oweAmount;
    }

    public void setOweAmount(String oweAmount) {
        this.oweAmount = oweAmount;
    }

    public String getOweSendAmount() {
        return oweSendAmount;
    }

    public void setOweSendAmount(String oweSendAmount) {
        this.oweSendAmount = oweSendAmount;
    }
}
