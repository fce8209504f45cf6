/*
 * Pairs a title string with a list of LoginInfo.AppListBean.ChildListBeanX.ChildListBean entries.
 */
package com.bradedex.housekeeper.manager.bean;

import java.util.List;

import www.jinke.com.library.db.LoginInfo;

public class ManagerFunctionNewBean {
    private String title;
    private List<LoginInfo.AppListBean.ChildListBeanX.ChildListBean> beanList;

    /**
     * Declaring this constructor removes the implicit no-argument one; the list reference is
     * stored with no copy or null check, so later changes to the caller's list show through
     * getBeanList.
     */
    public ManagerFunctionNewBean(String title, List<LoginInfo.AppListBean.ChildListBeanX.ChildListBean> beanList) {
        this.title = title;
        this.beanList = beanList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<LoginInfo.AppListBean.ChildListBeanX.ChildListBean> getBeanList() {
        return beanList;
    }

    public void setBeanList(List<LoginInfo.AppListBean.ChildListBeanX.ChildListBean> beanList) {
        this.beanList = beanList;
    }
}
