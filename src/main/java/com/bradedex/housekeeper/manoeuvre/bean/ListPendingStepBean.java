/*
 * Wraps a DataBean that names a pending step by its plan id, department id and step id, plus the
 * step leader's id.
 */
package com.bradedex.housekeeper.manoeuvre.bean;

public class ListPendingStepBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int planId;//计划Id
        /**
         * The department id is an int here, while FireProcessTypeBean keeps it as a String, so
         * matching the two needs a conversion.
         */
        private int functionalDepartmentId;//部门id
        private int stepId;//节点id
        /**
         * Unlike the int ids above, this field stays null when absent instead of 0.
         */
        private String stepLeaderId;

        public int getPlanId() {
            return planId;
        }

        public void setPlanId(int planId) {
            this.planId = planId;
        }

        public String getStepLeaderId() {
            return stepLeaderId;
        }

        public void setStepLeaderId(String stepLeaderId) {
            this.stepLeaderId = stepLeaderId;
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
    }
}
