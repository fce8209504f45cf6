/*
 * A page of the reports awaiting audit, with pageInfo the page JSON as text whose total the to-do badge reads.
 */
package com.bradedex.housekeeper.saas.report.bean;

import java.util.List;

public class ToDoListBean2 {
    private String pageInfo;
    private List<ToDoListBean.ListDataBean> data;

    public String getPageInfo() {
        return pageInfo;
    }

    public List<ToDoListBean.ListDataBean> getData() {
        return data;
    }

}
