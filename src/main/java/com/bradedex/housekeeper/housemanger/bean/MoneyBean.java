/*
 * Holds one public remainingCommission string, matching the field in CommissionDetailBean.
 */
package com.bradedex.housekeeper.housemanger.bean;

public class MoneyBean {

    public String remainingCommission;
}
