/*
 * Holds three int counts, a total plus inspected and uninspected numbers, each 0 until set;
 * nothing here checks that the two parts add up to the total.
 */
package com.bradedex.housekeeper.sbxj.bean;

public class TaskNumberBean {

    private int inspectionNum;
    private int total;
    private int unInspectionNum;

    public int getInspectionNum() {
        return inspectionNum;
    }

    public void setInspectionNum(int inspectionNum) {
        this.inspectionNum = inspectionNum;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getUnInspectionNum() {
        return unInspectionNum;
    }

    public void setUnInspectionNum(int unInspectionNum) {
        this.unInspectionNum = unInspectionNum;
    }
}
