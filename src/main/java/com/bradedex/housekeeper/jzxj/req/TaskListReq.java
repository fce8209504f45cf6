/*
 * One page of the user's inspection tasks of a project; taskType "0" to do, "1" done.
 */
package com.bradedex.housekeeper.jzxj.req;

public class TaskListReq {
    private int pageNumber;
    private int pageSize;
    private String taskType;
    private String userId;
    private String projectId;

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }
}
