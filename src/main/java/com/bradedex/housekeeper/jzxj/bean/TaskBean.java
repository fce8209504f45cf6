/*
 * One page of inspection tasks (api/app/task/list): each with its status (0 to do), name,
 * project, zone, score and time span.
 */
package com.bradedex.housekeeper.jzxj.bean;

import java.util.List;

public class TaskBean {
    private PageBeanBean pageBean;

    public PageBeanBean getPageBean() {
        return pageBean;
    }

    public static class PageBeanBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String taskId;
            private int taskStatus;
            private String taskName;
            private String projectName;
            private String zoneName;
            private String taskScore;
            private String taskStartTime;
            private String taskEndTime;

            public String getTaskId() {
                return taskId;
            }

            public int getTaskStatus() {
                return taskStatus;
            }

            public String getTaskName() {
                return taskName;
            }

            public String getProjectName() {
                return projectName;
            }

            public String getZoneName() {
                return zoneName;
            }

            public String getTaskScore() {
                return taskScore;
            }

            public String getTaskStartTime() {
                return taskStartTime;
            }

            public String getTaskEndTime() {
                return taskEndTime;
            }
        }
    }
}
