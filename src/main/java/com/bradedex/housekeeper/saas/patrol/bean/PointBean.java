/*
 * A page of the patrol points of a project.
 */
package com.bradedex.housekeeper.saas.patrol.bean;

import java.util.List;

public class PointBean {
    private int total;
    private List<PointListBean> listData;

    public int getTotal() {
        return total;
    }

    public List<PointListBean> getListData() {
        return listData;
    }

}
