/*
 * Data holder for the income detail response: a list of months, each with a label and the
 * transactions in it. IncomeDetailSectionAdapter reads each MonthDetailListBean through
 * IncomeSection, using dealDate, dealSum and settlementBalance.
 */
package com.bradedex.housekeeper.fee.entity;

import java.util.List;

public class IncomeDetailEntity {


    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String month;
        private List<MonthDetailListBean> monthDetailList;

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public List<MonthDetailListBean> getMonthDetailList() {
            return monthDetailList;
        }

        public void setMonthDetailList(List<MonthDetailListBean> monthDetailList) {
            this.monthDetailList = monthDetailList;
        }

        public static class MonthDetailListBean {

            private double settlementBalance;
            /**
             * IncomeDetailSectionAdapter reads this as a date and a time separated by one space,
             * with a hyphenated date; any other shape shows no day.
             */
            private String dealDate;
            /**
             * The sign decides the display: above zero is shown as income, zero or below as a
             * withdrawal.
             */
            private double dealSum;

            public double getSettlementBalance() {
                return settlementBalance;
            }

            public void setSettlementBalance(double settlementBalance) {
                this.settlementBalance = settlementBalance;
            }

            public String getDealDate() {
                return dealDate;
            }

            public void setDealDate(String dealDate) {
                this.dealDate = dealDate;
            }

            public double getDealSum() {
                return dealSum;
            }

            public void setDealSum(double dealSum) {
                this.dealSum = dealSum;
            }
        }
    }
}
