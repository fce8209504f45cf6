/*
 * Request body whose data is a single string, the plan id of the plan/getByPlanId, planStep/listByPlanId and listFunctionalDepartmentByPlanId calls.
 */
package com.bradedex.housekeeper.manoeuvre.bean;

public class MRequestBean {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
