/*
 * A page of the work-order pool that can be grabbed.
 */
package com.bradedex.housekeeper.saas.report.bean;

import java.util.List;

public class WorkOrderBean {
    private int total;
    private List<RectifiedBean.ListObjBean> listObj;

    public int getTotal() {
        return total;
    }

    public List<RectifiedBean.ListObjBean> getListObj() {
        return listObj;
    }

}
