/*
 * A page of the patrol plans the user has already approved (已办审核).
 */
package com.bradedex.housekeeper.saas.patrol.bean;

import java.io.Serializable;
import java.util.List;

public class AlreadyDoneBean implements Serializable {
    private int totalItems;
    private List<ItemData> listData;

    public int getTotalItems() {
        return totalItems;
    }

    public List<ItemData> getListData() {
        return listData;
    }

    public static class ItemData implements Serializable {
        private String id;
        private String projectId;
        private String projectName;
        private String cityName;
        private String planName;
        private String planNames;
        private String planCreateName;
        private String time;

        public String getId() {
            return id;
        }

        public String getProjectId() {
            return projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getCityName() {
            return cityName;
        }

        public String getPlanName() {
            return planName;
        }

        public String getPlanNames() {
            return planNames;
        }

        public String getPlanCreateName() {
            return planCreateName;
        }

        public String getTime() {
            return time;
        }

    }

}
