/*
 * Holds a SingleChoiceBean list kept in sysMaintainerUserManagers and reached through getData and
 * setData. The list is null until setData is called.
 */
package com.bradedex.housekeeper.zwmf.bean;

import java.util.List;

public class SysMaintainerManagerUserBean {

    private List<SingleChoiceBean> sysMaintainerUserManagers;

    public List<SingleChoiceBean> getData() {
        return sysMaintainerUserManagers;
    }

    public void setData(List<SingleChoiceBean> sysMaintainerUserManagers) {
        this.sysMaintainerUserManagers = sysMaintainerUserManagers;
    }
}
