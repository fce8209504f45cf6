/*
 * Wraps a list of NameBean under listObj. The list is stored and returned as given and is null
 * until set.
 */
package com.bradedex.housekeeper.manoeuvre.bean;

import java.util.List;

public class HttpNameBean {
    private List<NameBean> listObj;

    public List<NameBean> getListObj() {
        return listObj;
    }

    public void setListObj(List<NameBean> listObj) {
        this.listObj = listObj;
    }
}
