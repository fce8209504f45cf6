/*
 * Data holder for an income summary: total income, balance, two share-fee figures and a list of
 * per-period breakdowns. It has no logic, only getters and setters. Unset doubles read 0.0 and the
 * list reads null. HttpMethods.incomeQuery delivers it wrapped in HttpResult, and
 * ManagerFeeView.getIncomeQuerySuccess receives it unwrapped.
 */
package com.bradedex.housekeeper.fee.entity;

import java.util.List;

public class FreeHomeEntity {


    private double sumIncome;
    private double balance;
    private double onShareFee;
    private double thisShareFee;
    /**
     * Null until set; nothing here creates an empty list, so callers that iterate it must check
     * first.
     */
    private List<DuraIncomeDtoListBean> duraIncomeDtoList;

    public double getSumIncome() {
        return sumIncome;
    }

    public void setSumIncome(double sumIncome) {
        this.sumIncome = sumIncome;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getOnShareFee() {
        return onShareFee;
    }

    public void setOnShareFee(double onShareFee) {
        this.onShareFee = onShareFee;
    }

    public double getThisShareFee() {
        return thisShareFee;
    }

    public void setThisShareFee(double thisShareFee) {
        this.thisShareFee = thisShareFee;
    }

    public List<DuraIncomeDtoListBean> getDuraIncomeDtoList() {
        return duraIncomeDtoList;
    }

    public void setDuraIncomeDtoList(List<DuraIncomeDtoListBean> duraIncomeDtoList) {
        this.duraIncomeDtoList = duraIncomeDtoList;
    }

    /**
     * One entry per period, named by the free-text duration. All three amounts are doubles,
     * paymentNum included, so even a count arrives as a floating value.
     */
    public static class DuraIncomeDtoListBean {

        private String duration;
        private double pubSharePreFee;
        private double pubShareFee;
        private double paymentNum;

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public double getPubSharePreFee() {
            return pubSharePreFee;
        }

        public void setPubSharePreFee(double pubSharePreFee) {
            this.pubSharePreFee = pubSharePreFee;
        }

        public double getPubShareFee() {
            return pubShareFee;
        }

        public void setPubShareFee(double pubShareFee) {
            this.pubShareFee = pubShareFee;
        }

        public double getPaymentNum() {
            return paymentNum;
        }

        public void setPaymentNum(double paymentNum) {
            this.paymentNum = paymentNum;
        }
    }
}
