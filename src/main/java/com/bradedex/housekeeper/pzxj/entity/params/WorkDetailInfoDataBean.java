package com.bradedex.housekeeper.pzxj.entity.params;

/**
 * The body of the task-detail query: the task and the page of its check items.
 */
public class WorkDetailInfoDataBean {
    private int workProjectTaskId;
    private ParamsBean params;

    public int getWorkProjectTaskId() {
        return workProjectTaskId;
    }

    public void setWorkProjectTaskId(int workProjectTaskId) {
        this.workProjectTaskId = workProjectTaskId;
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
        return "WorkDetailInfoDataBean{" + "workProjectTaskId=" + workProjectTaskId + ", " + "params=" + params + "}";
    }
}
