/*
 * Nests income data three levels deep: top-level canMoney and totalMoney, then a list of years,
 * then per-year lists of entries. Entry money is a double while the totals are Strings, so
 * comparing them needs parsing.
 */
package com.bradedex.housekeeper.housemanger.bean;

import java.io.Serializable;
import java.util.List;

public class MyTotalIncomeBean implements Serializable {

    public String canMoney;
    public String totalMoney;
    public List<ListDataBean> listData;

    public static class ListDataBean implements Serializable{

        public String year;
        public List<ListBean> list;

        public static class ListBean implements Serializable{

            public int count;
            public String month;
            public double money;
            public String orderId;
            public String status;
            public String year;
            public String year_month_day;
        }
    }
}
