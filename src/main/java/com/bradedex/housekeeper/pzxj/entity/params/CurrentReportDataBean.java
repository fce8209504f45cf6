package com.bradedex.housekeeper.pzxj.entity.params;

/**
 * The body of the report-list query: by task (reportType 0) or by check user and check item, and the page.
 */
public class CurrentReportDataBean {
    private int workProjectTaskId;
    private String checkUserId;
    private String checkItemId;
    private int reportType;
    private ParamsBean params;

    public int getWorkProjectTaskId() {
        return workProjectTaskId;
    }

    public void setWorkProjectTaskId(int workProjectTaskId) {
        this.workProjectTaskId = workProjectTaskId;
    }

    public String getCheckUserId() {
        return checkUserId;
    }

    public void setCheckUserId(String checkUserId) {
        this.checkUserId = checkUserId;
    }

    public String getCheckItemId() {
        return checkItemId;
    }

    public void setCheckItemId(String checkItemId) {
        this.checkItemId = checkItemId;
    }

    public int getReportType() {
        return reportType;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public ParamsBean getParams() {
        return params;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    public static class ParamsBean {
        private int pageNum;
        private int pageSize;

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    @Override
    public String toString() {
        return "CurrentReportDataBean{" + "workProjectTaskId=" + workProjectTaskId + ", " + "checkUserId=" + checkUserId + ", " + "checkItemId=" + checkItemId + ", " + "reportType=" + reportType + ", " + "params=" + params + "}";
    }
}
