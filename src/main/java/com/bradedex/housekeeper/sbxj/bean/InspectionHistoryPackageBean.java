/*
 * One page of the inspection history.
 */
package com.bradedex.housekeeper.sbxj.bean;

import java.util.List;

public class InspectionHistoryPackageBean {
    private List<InspectionHistoryBean> list;
    private int total;

    public List<InspectionHistoryBean> getList() {
        return list;
    }

    public void setList(List<InspectionHistoryBean> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
