/*
 * One page of tasks to assign.
 */
package com.bradedex.housekeeper.sbxj.bean;

import java.util.List;

public class AssignTaskPackageBean {
    private List<AssignTaskBean> list;
    private int total;

    public List<AssignTaskBean> getList() {
        return list;
    }

    public void setList(List<AssignTaskBean> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
