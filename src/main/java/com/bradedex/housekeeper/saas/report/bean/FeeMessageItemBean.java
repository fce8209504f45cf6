/*
 * Holds a fee report as strings: three overall amounts and a list of per-project rows with rates,
 * rank, region and period fields. Setters store values as given and getters return them unchanged,
 * so parsing, formatting and null handling fall to whoever reads the bean.
 */
package com.bradedex.housekeeper.saas.report.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable so an instance can go through Java serialization; a filled list serializes only
 * because ListDataBean is Serializable too and only if the list implementation is, otherwise
 * writing throws NotSerializableException.
 */
public class FeeMessageItemBean implements Serializable {

    /**
     * Amounts are kept as strings, so no numeric range or rounding is enforced here, and an absent
     * value stays null.
     */
    private String hstYearAllAmount;
    private String allAmount;
    private String curYearAllAmount;
    private List<ListDataBean> listData;

    public String getCurYearAllAmount() {
        return curYearAllAmount;
    }

    public void setCurYearAllAmount(String curYearAllAmount) {
        this.curYearAllAmount = curYearAllAmount;
    }

    public String getAllAmount() {
        return allAmount;
    }

    public void setAllAmount(String allAmount) {
        this.allAmount = allAmount;
    }

    public String getHstYearAllAmount() {
        return hstYearAllAmount;
    }

    public void setHstYearAllAmount(String hstYearAllAmount) {
        this.hstYearAllAmount = hstYearAllAmount;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through it alter this
     * bean; it is null until setListData is called.
     */
    public List<ListDataBean> getListData() {
        return listData;
    }

    public void setListData(List<ListDataBean> listData) {
        this.listData = listData;
    }

    /**
     * One row of listData per project, identified by projectId and projectName; rank is a string,
     * so ordering rows by rank as text would place "10" before "9".
     */
    public static class ListDataBean implements Serializable {

        private String curMonthRate;
        private String curYearRate;
        private String incomingHstRate;
        private String regionName;
        private String projectId;
        private String rank;
        private String projectName;
        private String curYear;
        private String curMonth;

        private String incomingHst;

        public String getIncomingHst() {
            return incomingHst;
        }

        public void setIncomingHst(String incomingHst) {
            this.incomingHst = incomingHst;
        }

        public String getCurYearRate() {
            return curYearRate;
        }

        public void setCurYearRate(String curYearRate) {
            this.curYearRate = curYearRate;
        }

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public String getCurYear() {
            return curYear;
        }

        public void setCurYear(String curYear) {
            this.curYear = curYear;
        }

        public String getProjectId() {
            return projectId;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public String getCurMonth() {
            return curMonth;
        }

        public void setCurMonth(String curMonth) {
            this.curMonth = curMonth;
        }

        public String getCurMonthRate() {
            return curMonthRate;
        }

        public void setCurMonthRate(String curMonthRate) {
            this.curMonthRate = curMonthRate;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getIncomingHstRate() {
            return incomingHstRate;
        }

        public void setIncomingHstRate(String incomingHstRate) {
            this.incomingHstRate = incomingHstRate;
        }

        public String getRegionName() {
            return regionName;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
        }
    }
}
