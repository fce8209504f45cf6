/*
 * Wraps a single DataBean under a data field, so it matches an object whose payload sits in a data
 * member. getData returns null if nothing was set. DataBean ties one location to a plan, a plan
 * type and a step, and to the user who reported it, along with that user's name and department.
 * The plan, plan type and step ids are ints, while the user id is a String.
 */
package com.bradedex.housekeeper.manoeuvre.bean;

public class GpsBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * These ids are primitive ints, so a missing planId, planTypeId or stepId reads as 0, not
         * null.
         */
        private int planId;
        private int planTypeId;
        private int stepId;
        private String funUserId;
        private String funUserName;
        /**
         * Latitude and longitude travel together in one String. The bean never parses or checks
         * its format, so splitting it into two numbers is up to the code that reads it.
         */
        private String latitudeAndLongitude;
        private String planTypeName;
        private String stepName;
        private String funUserDepartment;

        public int getPlanId() {
            return planId;
        }

        public void setPlanId(int planId) {
            this.planId = planId;
        }

        public int getPlanTypeId() {
            return planTypeId;
        }

        public void setPlanTypeId(int planTypeId) {
            this.planTypeId = planTypeId;
        }

        public int getStepId() {
            return stepId;
        }

        public void setStepId(int stepId) {
            this.stepId = stepId;
        }

        public String getFunUserId() {
            return funUserId;
        }

        public void setFunUserId(String funUserId) {
            this.funUserId = funUserId;
        }

        public String getFunUserName() {
            return funUserName;
        }

        public void setFunUserName(String funUserName) {
            this.funUserName = funUserName;
        }

        public String getLatitudeAndLongitude() {
            return latitudeAndLongitude;
        }

        public void setLatitudeAndLongitude(String latitudeAndLongitude) {
            this.latitudeAndLongitude = latitudeAndLongitude;
        }

        public String getPlanTypeName() {
            return planTypeName;
        }

        public void setPlanTypeName(String planTypeName) {
            this.planTypeName = planTypeName;
        }

        public String getStepName() {
            return stepName;
        }

        public void setStepName(String stepName) {
            this.stepName = stepName;
        }

        public String getFunUserDepartment() {
            return funUserDepartment;
        }

        public void setFunUserDepartment(String funUserDepartment) {
            this.funUserDepartment = funUserDepartment;
        }
    }
}
