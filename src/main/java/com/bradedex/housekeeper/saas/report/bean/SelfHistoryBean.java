/*
 * A page of the reports the user registered.
 */
package com.bradedex.housekeeper.saas.report.bean;

import java.util.List;

public class SelfHistoryBean {
    private int total;
    private List<RectifiedBean.ListObjBean> listObj;

    public int getTotal() {
        return total;
    }

    public List<RectifiedBean.ListObjBean> getListObj() {
        return listObj;
    }

}
