/*
 * The patrol plans waiting to be filled in by the user (to-do list of the patrol backlog).
 */
package com.bradedex.housekeeper.bean;

import java.io.Serializable;
import java.util.List;

public class FillInBean implements Serializable {
    private List<itemData> listData;
    private int totalItems;

    public List<itemData> getListData() {
        return listData;
    }

    public void setListData(List<itemData> listData) {
        this.listData = listData;
    }

    public int getTotalItems() {
        return totalItems;
    }

    public void setTotalItems(int totalItems) {
        this.totalItems = totalItems;
    }

    public static class itemData implements Serializable {
        private String id;
        private String projectId;
        private String projectName;
        private String cityName;
        private String planName;
        private String planNames;
        private String name;
        private String time;
        private String taskEndTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getProjectId() {
            return projectId;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getPlanName() {
            return planName;
        }

        public void setPlanName(String planName) {
            this.planName = planName;
        }

        public String getPlanNames() {
            return planNames;
        }

        public void setPlanNames(String planNames) {
            this.planNames = planNames;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getTaskEndTime() {
            return taskEndTime;
        }

        public void setTaskEndTime(String taskEndTime) {
            this.taskEndTime = taskEndTime;
        }

    }
}
