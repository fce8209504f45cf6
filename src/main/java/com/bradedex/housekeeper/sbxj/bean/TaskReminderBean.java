/*
 * Task counts of the task centre's reminder: tasks to do (total) and started (execingNum).
 */
package com.bradedex.housekeeper.sbxj.bean;


public class TaskReminderBean {
    private int total;
    private int execingNum;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getExecingNum() {
        return execingNum;
    }

    public void setExecingNum(int execingNum) {
        this.execingNum = execingNum;
    }
}
