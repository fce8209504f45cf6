/*
 * Describes one plan step by planId and stepId and lists the leaders assigned to it as nested
 * DataBean entries. Each entry repeats the plan and step ids next to one leader's id and name, so
 * a single entry still identifies its step without its parent.
 */
package com.bradedex.housekeeper.manoeuvre.bean;

import java.util.List;

public class PlanStepBean {

    private int planId;
    private int stepId;
    private List<DataBean> stepLeaderList;

    public int getPlanId() {
        return planId;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public int getStepId() {
        return stepId;
    }

    public void setStepId(int stepId) {
        this.stepId = stepId;
    }

    public List<DataBean> getStepLeaderList() {
        return stepLeaderList;
    }

    public void setStepLeaderList(List<DataBean> stepLeaderList) {
        this.stepLeaderList = stepLeaderList;
    }

    /**
     * The step id accessors here are spelled getstepId and setstepId, with a lowercase s, unlike
     * getStepId on the parent, and callers must use that exact spelling.
     */
    public static class DataBean {

        private int planId;
        private int stepId;
        private String stepLeaderId;
        private String stepLeaderName;

        public int getPlanId() {
            return planId;
        }

        public void setPlanId(int planId) {
            this.planId = planId;
        }

        public int getstepId() {
            return stepId;
        }

        public void setstepId(int stepId) {
            this.stepId = stepId;
        }

        public String getStepLeaderId() {
            return stepLeaderId;
        }

        public void setStepLeaderId(String stepLeaderId) {
            this.stepLeaderId = stepLeaderId;
        }

        public String getStepLeaderName() {
            return stepLeaderName;
        }

        public void setStepLeaderName(String stepLeaderName) {
            this.stepLeaderName = stepLeaderName;
        }

    }
}
