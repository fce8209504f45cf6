package com.bradedex.housekeeper.pzxj.entity.params;

/**
 * The body of the task-list query: the user, the user's projects, the task status (1 not completed, 0 completed) and the page.
 */
public class WorkInfoDataBean {
    private String userId;
    private String projectId;
    private int workProjectStatus;
    private ParamsBean params;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public int getWorkProjectStatus() {
        return workProjectStatus;
    }

    public void setWorkProjectStatus(int workProjectStatus) {
        this.workProjectStatus = workProjectStatus;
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
        return "WorkInfoDataBean{" + "userId=" + userId + ", " + "projectId=" + projectId + ", " + "workProjectStatus=" + workProjectStatus + ", " + "params=" + params + "}";
    }
}
