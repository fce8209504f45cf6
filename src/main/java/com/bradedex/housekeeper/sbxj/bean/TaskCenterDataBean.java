/*
 * One page of the task centre: the tasks and the number of all tasks.
 */
package com.bradedex.housekeeper.sbxj.bean;

import java.util.List;

public class TaskCenterDataBean {
    private List<TaskCenterBean> list;
    private int total;

    public List<TaskCenterBean> getList() {
        return list;
    }

    public void setList(List<TaskCenterBean> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
