/* MyIncomeNoticeBean: a bean of the house-manager part, written from its users (getters/setters they call; JSON names = field names). */
package com.bradedex.housekeeper.housemanger.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyIncomeNoticeBean implements Serializable {
    private String five;
    private String four;
    private List<ListDataBean> listData;
    private String three;

    public String getFive() {
        return five;
    }

    public void setFive(String five) {
        this.five = five;
    }

    public String getFour() {
        return four;
    }

    public void setFour(String four) {
        this.four = four;
    }

    public List<ListDataBean> getListData() {
        return listData;
    }

    public void setListData(List<ListDataBean> listData) {
        this.listData = listData;
    }

    public String getThree() {
        return three;
    }

    public void setThree(String three) {
        this.three = three;
    }

    public static class ListDataBean implements Serializable {
        private String commissionRule;

        public String getCommissionRule() {
            return commissionRule;
        }

        public void setCommissionRule(String commissionRule) {
            this.commissionRule = commissionRule;
        }
    }
}
