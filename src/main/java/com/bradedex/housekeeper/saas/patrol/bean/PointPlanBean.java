/*
 * The patrol tasks of the user's project for today ("getTaskInfo", also the reminders): each with
 * its task id, name, plan and the time window it is to be patrolled in.
 */
package com.bradedex.housekeeper.saas.patrol.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PointPlanBean implements Serializable {
    private List<ListDataBean> listData = new ArrayList<>();

    public List<ListDataBean> getListData() {
        return listData;
    }

    public static class ListDataBean implements Serializable {
        private int taskId;
        private String taskName;
        private String planName;
        private String startTime;
        private String endTime;

        public int getTaskId() {
            return taskId;
        }

        public String getTaskName() {
            return taskName;
        }

        public String getPlanName() {
            return planName;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }
    }
}
