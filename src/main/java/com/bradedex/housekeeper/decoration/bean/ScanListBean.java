/*
 * Holds an int type together with an InspectionBean and a ViolationsRecordBean. Nothing in the
 * class links the type value to which of the two objects is filled, so code that builds these and
 * code that reads them must agree on that mapping.
 */
package com.bradedex.housekeeper.decoration.bean;

public class ScanListBean {
    /**
     * 智能巡检列表
     */

    private int type;
    private InspectionBean inspectionBean;
    private ViolationsRecordBean violationsRecordBean;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public InspectionBean getInspectionBean() {
        return inspectionBean;
    }

    public void setInspectionBean(InspectionBean inspectionBean) {
        this.inspectionBean = inspectionBean;
    }

    public ViolationsRecordBean getViolationsRecordBean() {
        return violationsRecordBean;
    }

    public void setViolationsRecordBean(ViolationsRecordBean violationsRecordBean) {
        this.violationsRecordBean = violationsRecordBean;
    }

}
