package com.bradedex.housekeeper.pzxj.entity.params;

/**
 * The body of the history-inspector query: the check item and the page.
 */
public class ReportHistoryCheckUserDataBean {
    private int checkItemId;
    private ParamsBean params;

    public int getCheckItemId() {
        return checkItemId;
    }

    public void setCheckItemId(int checkItemId) {
        this.checkItemId = checkItemId;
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
        return "ReportHistoryCheckUserDataBean{" + "checkItemId=" + checkItemId + ", " + "params=" + params + "}";
    }
}
