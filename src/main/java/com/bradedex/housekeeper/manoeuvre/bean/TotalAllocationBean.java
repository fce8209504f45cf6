/*
 * Wraps a DataBean describing how one plan step is allocated across functional departments: the
 * plan id, the step id, and one FunctionalDepartmentListBean per department carrying that
 * department's leader id and name. Every member is a plain get/set pair, so the list stays null
 * and the int ids stay 0 until filled in.
 */
package com.bradedex.housekeeper.manoeuvre.bean;

import java.util.List;

public class TotalAllocationBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int planId;
        private int stepId;
        private List<FunctionalDepartmentListBean> functionalDepartmentList;

        public int getPlanId() {
            return planId;
        }

        public void setPlanId(int planId) {
            this.planId = planId;
        }


        public List<FunctionalDepartmentListBean> getFunctionalDepartmentList() {
            return functionalDepartmentList;
        }

        public void setFunctionalDepartmentList(List<FunctionalDepartmentListBean> functionalDepartmentList) {
            this.functionalDepartmentList = functionalDepartmentList;
        }

        public int getStepId() {
            return stepId;
        }

        public void setStepId(int stepId) {
            this.stepId = stepId;
        }

        /**
         * Holds one department's allocation for the step, and repeats the step id in each entry.
         */
        public static class FunctionalDepartmentListBean {

            private int functionalDepartmentId;//部门ID
            private String functionalDepartmentLeaderId;//部门负责人Id
            private String functionalDepartmentLeaderName;//部门负责人名称
            /**
             * This stepId is a String, while the enclosing DataBean keeps stepId as an int, so
             * comparing an entry with its parent needs a conversion. For example,
             * Integer.parseInt("12") gives 12 to match the parent, and it throws if the String is
             * null or not numeric.
             */
            private String stepId;

            public int getFunctionalDepartmentId() {
                return functionalDepartmentId;
            }

            public void setFunctionalDepartmentId(int functionalDepartmentId) {
                this.functionalDepartmentId = functionalDepartmentId;
            }

            public String getFunctionalDepartmentLeaderId() {
                return functionalDepartmentLeaderId;
            }

            public void setFunctionalDepartmentLeaderId(String functionalDepartmentLeaderId) {
                this.functionalDepartmentLeaderId = functionalDepartmentLeaderId;
            }

            public String getFunctionalDepartmentLeaderName() {
                return functionalDepartmentLeaderName;
            }

            public void setFunctionalDepartmentLeaderName(String functionalDepartmentLeaderName) {
                this.functionalDepartmentLeaderName = functionalDepartmentLeaderName;
            }

            public String getStepId() {
                return stepId;
            }

            public void setStepId(String stepId) {
                this.stepId = stepId;
            }
        }
    }
}
