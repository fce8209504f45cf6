/*
 * The number of notices the user has not read (data.total).
 */
package com.bradedex.housekeeper.saas.report.bean;

public class NoticeReadBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String total;

        public String getTotal() {
            return total;
        }

    }

}
