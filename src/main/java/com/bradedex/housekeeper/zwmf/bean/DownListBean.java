/*
 * Wraps a list of SingleChoiceBean entries. getList returns null until setList is called, so
 * callers check it before iterating.
 */
package com.bradedex.housekeeper.zwmf.bean;

import java.util.List;

public class DownListBean {

    private List<SingleChoiceBean> list;

    public List<SingleChoiceBean> getList() {
        return list;
    }

    public void setList(List<SingleChoiceBean> list) {
        this.list = list;
    }
}
