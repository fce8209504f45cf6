/*
 * A page of the reports found by the report search.
 */
package com.bradedex.housekeeper.saas.report.bean;

import java.util.List;

public class AllReportBean {
    private int total;
    private List<RectifiedBean.ListObjBean> listObj;

    public int getTotal() {
        return total;
    }

    public List<RectifiedBean.ListObjBean> getListObj() {
        return listObj;
    }

}
