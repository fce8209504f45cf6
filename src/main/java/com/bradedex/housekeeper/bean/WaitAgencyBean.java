/*
 * Holds a list of pending plan records, each an itemData with private string fields behind getters
 * and setters; the outer object and its items are both Serializable.
 */
package com.bradedex.housekeeper.bean;

import java.io.Serializable;
import java.util.List;

public class WaitAgencyBean implements Serializable {

    /**
     * listData is null until setListData is called, and getListData returns that same list, so
     * callers share it rather than getting a copy.
     */
    private List<itemData> listData;

    public List<itemData> getListData() {
        return listData;
    }

    public void setListData(List<itemData> listData) {
        this.listData = listData;
    }

    /**
     * itemData is a non-static inner class, so each instance keeps a hidden reference to its
     * enclosing WaitAgencyBean; serializing an item also writes that outer object, which is why
     * the outer class must stay Serializable.
     */
    public class itemData implements Serializable{
        /**
         * auditRemark : 退回原因
         * time : 申请时间
         * planName : 方案名称
         * id : 唯一ID
         * planStatus : 0 已结束 1未开始 2进行中
         * projectName : 项目名称
         * planNames : 方案名称1
         * cityName : 城市名称
         * timeOut : 申请到期时间
         * planCreateName : 创建人
         */

        private String auditRemark;
        private String time;
        private String planName;
        private String id;
        /**
         * planStatus is a string, so the status codes listed above must be compared as text such
         * as "2", not as ints.
         */
        private String planStatus;
        private String projectName;
        private String planNames;
        private String cityName;
        /**
         * time and timeOut are plain strings; nothing here parses or compares them as dates, so
         * any ordering or expiry check is left to callers.
         */
        private String timeOut;
        private String planCreateName;

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getPlanStatus() {
            return planStatus;
        }

        public void setPlanStatus(String planStatus) {
            this.planStatus = planStatus;
        }

        public String getPlanNames() {
            return planNames;
        }

        public void setPlanNames(String planNames) {
            this.planNames = planNames;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getTimeOut() {
            return timeOut;
        }

        public void setTimeOut(String timeOut) {
            this.timeOut = timeOut;
        }

        public String getPlanCreateName() {
            return planCreateName;
        }

        public void setPlanCreateName(String planCreateName) {
            this.planCreateName = planCreateName;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getPlanName() {
            return planName;
        }

        public void setPlanName(String planName) {
            this.planName = planName;
        }

        public String getAuditRemark() {
            return auditRemark;
        }

        public void setAuditRemark(String auditRemark) {
            this.auditRemark = auditRemark;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
