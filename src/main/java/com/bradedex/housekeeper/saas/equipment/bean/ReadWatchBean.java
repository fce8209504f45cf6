/*
 * A device's daily patrol today: how far its tasks are done ("3/5"), the share done on time, the
 * tasks overdue and those still to do, and the tasks themselves (a meter reading, type "meter",
 * or a patrol), each with its planned time and state ("1" done).
 */
package com.bradedex.housekeeper.saas.equipment.bean;

import java.util.List;

public class ReadWatchBean {
    private String progress;
    private String completeTimeRate;
    private int timeoutTask;
    private int actionRequired;
    private List<TaskBean> records;

    public String getProgress() {
        return progress;
    }

    public String getCompleteTimeRate() {
        return completeTimeRate;
    }

    public int getTimeoutTask() {
        return timeoutTask;
    }

    public int getActionRequired() {
        return actionRequired;
    }

    public List<TaskBean> getRecords() {
        return records;
    }

    public static class TaskBean {
        private String taskId;
        private String taskName;
        private String taskType;
        private String planTime;
        private String state;

        public String getTaskId() {
            return taskId;
        }

        public String getTaskName() {
            return taskName;
        }

        public String getTaskType() {
            return taskType;
        }

        public String getPlanTime() {
            return planTime;
        }

        public String getState() {
            return state;
        }
    }
}
