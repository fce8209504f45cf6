/*
 * One page of the grab-order hall.
 */
package com.bradedex.housekeeper.sbxj.bean;

import java.util.List;

public class GrabOrderResultBean {
    private List<GrabOrderItemBean> list;
    private int total;

    public List<GrabOrderItemBean> getList() {
        return list;
    }

    public void setList(List<GrabOrderItemBean> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
