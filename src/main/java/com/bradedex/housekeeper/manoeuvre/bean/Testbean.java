/*
 * Wraps a list of RecordBean under beanList. The list is stored and returned by reference and is
 * null until set.
 */
package com.bradedex.housekeeper.manoeuvre.bean;

import java.util.List;

public class Testbean {

    private List<RecordBean> beanList;

    public List<RecordBean> getBeanList() {
        return beanList;
    }

    public void setBeanList(List<RecordBean> beanList) {
        this.beanList = beanList;
    }

}
