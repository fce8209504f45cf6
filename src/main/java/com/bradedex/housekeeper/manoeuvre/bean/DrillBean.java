/*
 * Pairs one plan header with its list of step beans and adds a flag for whether all steps are
 * finished plus a finish time.
 */
package com.bradedex.housekeeper.manoeuvre.bean;

import java.util.List;

public class DrillBean {
    public DrillBean() {

    }

    /**
     * 预警工单状态模板
     */
    private DrillGeneralBean drillGeneralBean;

    /**
     * 步骤
     */
    private List<FireProcessTypeBean> fireProcessTypeBeans;

    public List<FireProcessTypeBean> getFireProcessTypeBeans() {
        return fireProcessTypeBeans;
    }

    public void setFireProcessTypeBeans(List<FireProcessTypeBean> fireProcessTypeBeans) {
        this.fireProcessTypeBeans = fireProcessTypeBeans;
    }

    public DrillGeneralBean getDrillGeneralBean() {
        return drillGeneralBean;
    }

    public void setDrillGeneralBean(DrillGeneralBean drillGeneralBean) {
        this.drillGeneralBean = drillGeneralBean;
    }

    /**
     * allFinish is declared after this setter and is false until set.
     */
    public void setAllFinish(boolean allFinish) {
        this.allFinish = allFinish;
    }

    /**
     * 是否所有步骤结束
     */
    private boolean allFinish;


    /**
     * 完成时间
     */
    private long finishTime;

    /**
     * 是否所有步骤结束
     */
    public boolean isAllFinish() {
        return allFinish;
    }

    /**
     * finishTime is a long that stays 0 until set; this class does not fix its unit.
     */
    public long getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }
}
