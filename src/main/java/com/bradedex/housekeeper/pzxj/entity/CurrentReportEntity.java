/*
 * Carries a list of report rows together with a total count and a status code. Each RowsBean row
 * holds identifiers, the checking user, the report type, the item name, progress text and creation
 * time. All are plain values with no conversion or checks.
 */
package com.bradedex.housekeeper.pzxj.entity;

import java.util.List;

public class CurrentReportEntity {

    /**
     * Stored apart from rows, and nothing here keeps it equal to rows.size().
     */
    private int total;
    private int code;
    /**
     * Null until set, so callers that iterate it need a null check first.
     */
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {

        private String checkUserId;
        private String thirdReportId;
        private String thirdReportNo;
        private String checkUserName;
        /**
         * A primitive int, so an absent value reads as 0. This differs from the Integer reportType
         * in ReportProgressDetailEntity, which can be null.
         */
        private int reportType;
        private String checkItemName;
        private String processingProgress;
        /**
         * Kept as raw text, with no date parsing or format check here.
         */
        private String createTime;

        public String getCheckUserId() {
            return checkUserId;
        }

        public void setCheckUserId(String checkUserId) {
            this.checkUserId = checkUserId;
        }

        public String getThirdReportId() {
            return thirdReportId;
        }

        public void setThirdReportId(String thirdReportId) {
            this.thirdReportId = thirdReportId;
        }

        public String getThirdReportNo() {
            return thirdReportNo;
        }

        public void setThirdReportNo(String thirdReportNo) {
            this.thirdReportNo = thirdReportNo;
        }

        public String getCheckUserName() {
            return checkUserName;
        }

        public void setCheckUserName(String checkUserName) {
            this.checkUserName = checkUserName;
        }

        public int getReportType() {
            return reportType;
        }

        public void setReportType(int reportType) {
            this.reportType = reportType;
        }

        public String getCheckItemName() {
            return checkItemName;
        }

        public void setCheckItemName(String checkItemName) {
            this.checkItemName = checkItemName;
        }

        public String getProcessingProgress() {
            return processingProgress;
        }

        public void setProcessingProgress(String processingProgress) {
            this.processingProgress = processingProgress;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
