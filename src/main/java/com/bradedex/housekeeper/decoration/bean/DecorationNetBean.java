/*
 * Gathers several pieces of decoration-guidance data into one plain holder: an inspection summary,
 * a list of regulation types, a Treebean configuration tree and a second PartoIndexBean. Unlike
 * most of the beans it holds, it does not implement Serializable itself, and every field starts as
 * null until its setter is called.
 */
package com.bradedex.housekeeper.decoration.bean;

import java.util.List;

public class DecorationNetBean {
    /**
     * 装修指引
     */
    private PartoIndexBean partoIndexBean;
    private List<RegulationsTypeBean> regulationsTypeBeans;
    private Treebean treebean;
    /**
     * Same type as partoIndexBean, kept in its own field so that both summaries can be held at
     * once.
     */
    private PartoIndexBean outPartoIndexBean;

    public PartoIndexBean getPartoIndexBean() {
        return partoIndexBean;
    }

    public void setPartoIndexBean(PartoIndexBean partoIndexBean) {
        this.partoIndexBean = partoIndexBean;
    }

    public void setRegulationsTypeBeans(List<RegulationsTypeBean> regulationsTypeBeans) {
        this.regulationsTypeBeans = regulationsTypeBeans;
    }

    public List<RegulationsTypeBean> getRegulationsTypeBeans() {
        return regulationsTypeBeans;
    }

    public void setTreebean(Treebean treebean) {
        this.treebean = treebean;
    }

    public Treebean getTreebean() {
        return treebean;
    }

    public void setOutPartoIndexBean(PartoIndexBean outPartoIndexBean) {
        this.outPartoIndexBean = outPartoIndexBean;
    }

    public PartoIndexBean getOutPartoIndexBean() {
        return outPartoIndexBean;
    }
}
