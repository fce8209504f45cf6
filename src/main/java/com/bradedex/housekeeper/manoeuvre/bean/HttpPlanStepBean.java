/*
 * Wraps one PlanStepBean under data, and getData returns null until setData is called.
 */
package com.bradedex.housekeeper.manoeuvre.bean;

public class HttpPlanStepBean {

    PlanStepBean data;

    public PlanStepBean getData() {
        return data;
    }

    public void setData(PlanStepBean data) {
        this.data = data;
    }
}
