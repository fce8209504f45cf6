/*
 * Carries a proprietor's id and code together with a list of LableBean entries, and its accessors
 * only store and return these values.
 */
package com.bradedex.housekeeper.manager.bean.httpRequestBean;

import com.bradedex.housekeeper.manager.bean.LableBean;

import java.util.List;

/**
 * 理由：编辑业主标签实体类
 *
 */

public class HttpEditLableBean {
    private String proprietorId;
    /**
     * Held by reference, so changes made to the passed list after setLabelList show up here.
     * Nothing here rejects a null or empty list.
     */
    private List<LableBean> labelList;
    /**
     * The id and code are kept separately, with no check that they name the same proprietor.
     */
    private String proprietorCode;

    public String getProprietorId() {
        return proprietorId;
    }

    public void setProprietorId(String proprietorId) {
        this.proprietorId = proprietorId;
    }

    public List<LableBean> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<LableBean> labelList) {
        this.labelList = labelList;
    }

    public String getProprietorCode() {
        return proprietorCode;
    }

    public void setProprietorCode(String proprietorCode) {
        this.proprietorCode = proprietorCode;
    }
}
