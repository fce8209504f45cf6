/*
 * Wraps a NameBean list that is given once, at construction. There is no setter, and the getter
 * returns the very list reference passed in.
 */
package com.bradedex.housekeeper.manoeuvre.bean;

import java.util.List;

public class NamesBean {

    private List<NameBean> nameBeanList;

    public NamesBean(List<NameBean> nameBeanList) {
        this.nameBeanList = nameBeanList;
    }

    public List<NameBean> getNameBeanList() {
        return nameBeanList;
    }
}
