/*
 * Holds one table of statistics as delivered to StatisticsConstract's getDataResultNext: a total,
 * a list of rows and a footer. Each row is one line of counts and rates tied to a city, project,
 * branch, group and house. Every figure is kept as a String, so sorting or summing needs parsing
 * first and must cope with null or non-numeric text. The bean only stores values; it derives
 * nothing from them.
 */
package com.bradedex.housekeeper.fitment.bean;

import java.util.List;

public class StatisticsBean {

    /**
     * Typed as Object, so whatever the deserializer builds for it is kept untyped, and readers
     * must check its runtime type before casting.
     */
    private Object footer;
    /**
     * Stored on its own and never compared with rows.size(), so it can differ from the number of
     * rows held, for example when only one page of rows is loaded.
     */
    private int total;
    /**
     * Null until set. The getter returns this same list, so changes made through it show up in the
     * bean.
     */
    private List<RowsBean> rows;

    public Object getFooter() {
        return footer;
    }

    public void setFooter(Object footer) {
        this.footer = footer;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One table line. Its figures come in groups, each with a YingNum, a ShiNum and a Rate for
     * engineering, service and order.
     */
    public static class RowsBean {
        /**
         * Declared apart from the other fields but handled the same way: a String with a plain
         * getter and setter.
         */
        private String yxNum;

        public String getYxNum() {
            return yxNum;
        }

        public void setYxNum(String yxNum) {
            this.yxNum = yxNum;
        }

        private String houseNo;
        private String cityName;
        private String projectName;
        private String branchName;
        private String groupName;
        private String engineeringYingNum;
        private String serviceYingNum;
        private String orderYingNum;
        private String engineeringShiNum;
        /**
         * Stored exactly as received. Nothing here recomputes it from engineeringYingNum and
         * engineeringShiNum, so changing a count through a setter leaves this rate as it was.
         */
        private String engineeringRate;
        private String serviceShiNum;
        /**
         * Like the other rates, it is not tied to its counts, so serviceShiNum and serviceRate can
         * disagree.
         */
        private String serviceRate;
        private String orderShiNum;
        /**
         * Like the other rates, it is not tied to its counts, so orderShiNum and orderRate can
         * disagree.
         */
        private String orderRate;
        /**
         * These last four values follow the same rule as the rest: Strings, null until set, with
         * no link between them kept by the bean.
         */
        private String weiHouseNum;
        private String zhengNum;
        private String wanRate;
        private String weiZhangRate;

        public String getHouseNo() {
            return houseNo;
        }

        public void setHouseNo(String houseNo) {
            this.houseNo = houseNo;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getBranchName() {
            return branchName;
        }

        public void setBranchName(String branchName) {
            this.branchName = branchName;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getEngineeringYingNum() {
            return engineeringYingNum;
        }

        public void setEngineeringYingNum(String engineeringYingNum) {
            this.engineeringYingNum = engineeringYingNum;
        }

        public String getServiceYingNum() {
            return serviceYingNum;
        }

        public void setServiceYingNum(String serviceYingNum) {
            this.serviceYingNum = serviceYingNum;
        }

        public String getOrderYingNum() {
            return orderYingNum;
        }

        public void setOrderYingNum(String orderYingNum) {
            this.orderYingNum = orderYingNum;
        }

        public String getEngineeringShiNum() {
            return engineeringShiNum;
        }

        public void setEngineeringShiNum(String engineeringShiNum) {
            this.engineeringShiNum = engineeringShiNum;
        }

        public String getEngineeringRate() {
            return engineeringRate;
        }

        public void setEngineeringRate(String engineeringRate) {
            this.engineeringRate = engineeringRate;
        }

        public String getServiceShiNum() {
            return serviceShiNum;
        }

        public void setServiceShiNum(String serviceShiNum) {
            this.serviceShiNum = serviceShiNum;
        }

        public String getServiceRate() {
            return serviceRate;
        }

        public void setServiceRate(String serviceRate) {
            this.serviceRate = serviceRate;
        }

        public String getOrderShiNum() {
            return orderShiNum;
        }

        public void setOrderShiNum(String orderShiNum) {
            this.orderShiNum = orderShiNum;
        }

        public String getOrderRate() {
            return orderRate;
        }

        public void setOrderRate(String orderRate) {
            this.orderRate = orderRate;
        }

        public String getWeiHouseNum() {
            return weiHouseNum;
        }

        public void setWeiHouseNum(String weiHouseNum) {
            this.weiHouseNum = weiHouseNum;
        }

        public String getZhengNum() {
            return zhengNum;
        }

        public void setZhengNum(String zhengNum) {
            this.zhengNum = zhengNum;
        }

        public String getWanRate() {
            return wanRate;
        }

        public void setWanRate(String wanRate) {
            this.wanRate = wanRate;
        }

        public String getWeiZhangRate() {
            return weiZhangRate;
        }

        public void setWeiZhangRate(String weiZhangRate) {
            this.weiZhangRate = weiZhangRate;
        }
    }
}
