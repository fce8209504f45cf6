/*
 * Holds a SingleChoiceBean list kept in sysMaintainerManagers and reached through getData and
 * setData. The list is null until setData is called.
 */
package com.bradedex.housekeeper.zwmf.bean;

import java.util.List;

public class SysMaintainerManagerBean {

    private List<SingleChoiceBean> sysMaintainerManagers;

    public List<SingleChoiceBean> getData() {
        return sysMaintainerManagers;
    }

    public void setData(List<SingleChoiceBean> sysMaintainerManagers) {
        this.sysMaintainerManagers = sysMaintainerManagers;
    }
}
