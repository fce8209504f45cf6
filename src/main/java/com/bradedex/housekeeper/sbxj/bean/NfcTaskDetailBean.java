/*
 * The point being inspected: task and point names, the person in charge and the place;
 * built from the stored point when offline.
 */
package com.bradedex.housekeeper.sbxj.bean;

import com.bradedex.housekeeper.sbxj.bean.database.DBPointBean;

public class NfcTaskDetailBean {
    private String taskName;
    private String pointName;
    private String managerName;
    private String position;

    public NfcTaskDetailBean() {
    }

    public NfcTaskDetailBean(DBPointBean pointBean) {
        this.taskName = pointBean.getTaskName();
        this.pointName = pointBean.getPointName();
        this.managerName = pointBean.getManagerName();
        this.position = pointBean.getPosition();
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getPointName() {
        return pointName;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

    public String getManagerName() {
        return managerName;
    }

    public void setManagerName(String managerName) {
        this.managerName = managerName;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
