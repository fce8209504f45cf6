/*
 * The process nodes a report has passed, oldest first.
 */
package com.bradedex.housekeeper.saas.report.bean;

import java.util.List;

public class ProcessNodeBean {
    private List<NodeDetailBean.ObjBean> listObj;

    public List<NodeDetailBean.ObjBean> getListObj() {
        return listObj;
    }

}
