/* A bean of the equipment-operations (zwmf) service or its offline store; fields are the JSON names its callers read. */
package com.bradedex.housekeeper.zwmf.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ScheStasticsBean implements Serializable {
    private CountBean count;
    private List<ListDTO> list;

    public CountBean getCount() {
        return count;
    }

    public void setCount(CountBean count) {
        this.count = count;
    }

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    public static class ListDTO implements Serializable {
        private String time;
        private Integer completed;
        private Integer notStarted;
        private Integer proceed;
        private Integer overTimed;
        private List<CompletedTasksDTO> completedTasks;
        private List<CompletedTasksDTO> notStartedTasks;
        private List<CompletedTasksDTO> proceedTasks;
        private List<CompletedTasksDTO> overTimedTasks;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public Integer getCompleted() {
            return completed;
        }

        public void setCompleted(Integer completed) {
            this.completed = completed;
        }

        public Integer getNotStarted() {
            return notStarted;
        }

        public void setNotStarted(Integer notStarted) {
            this.notStarted = notStarted;
        }

        public Integer getProceed() {
            return proceed;
        }

        public void setProceed(Integer proceed) {
            this.proceed = proceed;
        }

        public Integer getOverTimed() {
            return overTimed;
        }

        public void setOverTimed(Integer overTimed) {
            this.overTimed = overTimed;
        }

        public List<CompletedTasksDTO> getCompletedTasks() {
            return completedTasks;
        }

        public void setCompletedTasks(List<CompletedTasksDTO> completedTasks) {
            this.completedTasks = completedTasks;
        }

        public List<CompletedTasksDTO> getNotStartedTasks() {
            return notStartedTasks;
        }

        public void setNotStartedTasks(List<CompletedTasksDTO> notStartedTasks) {
            this.notStartedTasks = notStartedTasks;
        }

        public List<CompletedTasksDTO> getProceedTasks() {
            return proceedTasks;
        }

        public void setProceedTasks(List<CompletedTasksDTO> proceedTasks) {
            this.proceedTasks = proceedTasks;
        }

        public List<CompletedTasksDTO> getOverTimedTasks() {
            return overTimedTasks;
        }

        public void setOverTimedTasks(List<CompletedTasksDTO> overTimedTasks) {
            this.overTimedTasks = overTimedTasks;
        }

        public static class CompletedTasksDTO implements Serializable {
            private String name;
            private int status;
            private String dateTime;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getDateTime() {
                return dateTime;
            }

            public void setDateTime(String dateTime) {
                this.dateTime = dateTime;
            }
        }
    }

    public static class CountBean implements Serializable {
        private String taskCount;
        private Integer proceed;
        private Integer notStarted;
        private Integer completed;
        private Integer overTimed;

        public String getTaskCount() {
            return taskCount;
        }

        public void setTaskCount(String taskCount) {
            this.taskCount = taskCount;
        }

        public Integer getProceed() {
            return proceed;
        }

        public void setProceed(Integer proceed) {
            this.proceed = proceed;
        }

        public Integer getNotStarted() {
            return notStarted;
        }

        public void setNotStarted(Integer notStarted) {
            this.notStarted = notStarted;
        }

        public Integer getCompleted() {
            return completed;
        }

        public void setCompleted(Integer completed) {
            this.completed = completed;
        }

        public Integer getOverTimed() {
            return overTimed;
        }

        public void setOverTimed(Integer overTimed) {
            this.overTimed = overTimed;
        }
    }
}
