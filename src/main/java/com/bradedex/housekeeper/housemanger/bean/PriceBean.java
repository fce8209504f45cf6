/*
 * Wraps one monthFee string, which is null until it is set.
 */
package com.bradedex.housekeeper.housemanger.bean;

public class PriceBean {
    private String monthFee;

    public String getMonthFee() {
        return monthFee;
    }

    public void setMonthFee(String monthFee) {
        this.monthFee = monthFee;
    }
}
