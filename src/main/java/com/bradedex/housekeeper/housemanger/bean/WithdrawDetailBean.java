/*
 * Carries a withdrawal's status, amounts and account as public String fields, plus a list of
 * review steps; there are no accessors.
 */
package com.bradedex.housekeeper.housemanger.bean;

import java.util.List;

public class WithdrawDetailBean {

    public String status;//0=审核中;-1=直接失败;1=成功
    public String orderId;
    public String createTime;
    public String applyAmount;
    public String alipayAccount;
    public List<ListDataBean> listData;

    /**
     * Static nested, so a ListDataBean can be created without an outer instance; compare its
     * String status with equals, not ==.
     */
    public static class ListDataBean {
        public String examineStatus;//审核状态,0=待审核;1=通过;-1=打回
        public String createTime;
        public String examineAmount;
        public String examineName;
        public String examinePhone;
        public String wokflowId;
    }
}
