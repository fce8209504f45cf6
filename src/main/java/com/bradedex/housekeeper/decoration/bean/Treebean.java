/*
 * Serializable wrapper around one list of MPositionBean entries, which stays null until setTree is
 * called.
 */
package com.bradedex.housekeeper.decoration.bean;

import java.io.Serializable;
import java.util.List;

public class Treebean implements Serializable{
    /**
     * 装修配置总数据
     */

    private List<MPositionBean> tree;

    public void setTree(List<MPositionBean> tree) {
        this.tree = tree;
    }

    public List<MPositionBean> getTree() {
        return tree;
    }
}
