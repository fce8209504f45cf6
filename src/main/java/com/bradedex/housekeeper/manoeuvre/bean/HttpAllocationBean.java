/*
 * Request body of planStep/list and findStepLeaderByPlanId: the plan and its functional department.
 */
package com.bradedex.housekeeper.manoeuvre.bean;

public class HttpAllocationBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int planId;
        private int functionalDepartmentId;

        public int getPlanId() {
            return planId;
        }

        public void setPlanId(int planId) {
            this.planId = planId;
        }

        public int getFunctionalDepartmentId() {
            return functionalDepartmentId;
        }

        public void setFunctionalDepartmentId(int functionalDepartmentId) {
            this.functionalDepartmentId = functionalDepartmentId;
        }
    }
}
