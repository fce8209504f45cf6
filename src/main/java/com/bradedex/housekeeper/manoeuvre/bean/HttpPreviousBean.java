/*
 * Request body of planStep/previousStep: plan, department, step and step type whose previous step's resources are asked for.
 */
package com.bradedex.housekeeper.manoeuvre.bean;

public class HttpPreviousBean {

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
        private int stepId;
        private int stepType;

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

        public int getStepId() {
            return stepId;
        }

        public void setStepId(int stepId) {
            this.stepId = stepId;
        }

        public int getStepType() {
            return stepType;
        }

        public void setStepType(int stepType) {
            this.stepType = stepType;
        }
    }
}
