/*
 * One page of a task's modules.
 */
package com.bradedex.housekeeper.jzxj.req;

public class ModuleReq {
    private int pageNumber;
    private int pageSize;
    private String taskId;

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
