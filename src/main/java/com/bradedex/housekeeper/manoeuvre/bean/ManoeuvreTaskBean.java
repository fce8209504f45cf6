/*
 * One drill task of the event list (event/list): its title, start time, status (0 pending,
 * 1 done), event type (1 drill execution, 4 a step to execute, 6 ...) and the event info naming
 * the plan, step, step leader and functional department.
 */
package com.bradedex.housekeeper.manoeuvre.bean;

import java.io.Serializable;

public class ManoeuvreTaskBean implements Serializable {

    private String title;
    private String startTime;
    private String status;
    private int eventType;
    private EventInfoBean eventInfo;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public EventInfoBean getEventInfo() {
        return eventInfo;
    }

    public void setEventInfo(EventInfoBean eventInfo) {
        this.eventInfo = eventInfo;
    }

    public static class EventInfoBean implements Serializable {
        private int planId;//计划id
        private int planType;//计划类型
        private String planTypeName;
        private int stepId;//节点id
        private String stepLeaderId;
        private int functionalDepartmentId;//部门id
        private String functionalDepartmentName;

        public int getPlanId() {
            return planId;
        }

        public void setPlanId(int planId) {
            this.planId = planId;
        }

        public int getPlanType() {
            return planType;
        }

        public void setPlanType(int planType) {
            this.planType = planType;
        }

        public String getPlanTypeName() {
            return planTypeName;
        }

        public void setPlanTypeName(String planTypeName) {
            this.planTypeName = planTypeName;
        }

        public int getStepId() {
            return stepId;
        }

        public void setStepId(int stepId) {
            this.stepId = stepId;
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

        public String getFunctionalDepartmentName() {
            return functionalDepartmentName;
        }

        public void setFunctionalDepartmentName(String functionalDepartmentName) {
            this.functionalDepartmentName = functionalDepartmentName;
        }
    }
}
