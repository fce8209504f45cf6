/*
 * The other process nodes of a report (returns, delays, transfers).
 */
package com.bradedex.housekeeper.saas.report.bean;

import java.util.List;

public class NodeElseBean {
    private List<NodeDetailBean.ObjBean> obj;

    public List<NodeDetailBean.ObjBean> getObj() {
        return obj;
    }

}
