/*
 * Request body of planStep/findFunctionalDepartmentByPlanId: data is the plan id.
 */
package com.bradedex.housekeeper.manoeuvre.bean;

public class HttpAllocationTotal {

    private int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
