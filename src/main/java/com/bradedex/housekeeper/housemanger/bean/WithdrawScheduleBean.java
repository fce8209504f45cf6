/*
 * Holds a withdrawal order's amounts, fees, status and period as public Strings, plus a boolean
 * isShow and a list of review steps.
 */
package com.bradedex.housekeeper.housemanger.bean;

import java.util.List;

public class WithdrawScheduleBean {

    /**
     * isShow is the only non-String scalar; it starts false on every new instance.
     */
    public boolean isShow;
    public String alipayAccount;
    public String serviceCharge;
    /**
     * Money values are strings, so they must be parsed before any sum or comparison.
     */
    public String money;
    public String taxation;
    public String applyAmount;
    public String createTime;
    public String orderName;
    public String year;
    public String splitFee;
    public String status;//0=审核中;-1=直接失败;1=成功
    public String orderId;
    public String month;
    public List<ListDataBean> listData;

    public static class ListDataBean {
        public String examineReason;
        public String examineStatus;//审核状态,0=待审核;1=通过;-1=打回
        public String examineTime;
        public String examineAmount;
        public String examineName;
        public String examinePhone;
        public String wokflowId;

    }
}
