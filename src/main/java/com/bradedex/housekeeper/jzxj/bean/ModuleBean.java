/*
 * The task with its modules (api/app/task/module/list): the task's score, supplier, time
 * span, completion time and feedback flag, and each module with its score and completion time.
 */
package com.bradedex.housekeeper.jzxj.bean;

import java.io.Serializable;
import java.util.List;

public class ModuleBean {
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
            private String taskScore;
            private String supplierName;
            private String taskStartTime;
            private String taskEndTime;
            private String taskCompleteTime;
            private boolean haveFeedBack;
            private List<SlagTaskModuleInfoVOListBean> slagTaskModuleInfoVOList;

            public String getTaskId() {
                return taskId;
            }

            public String getTaskScore() {
                return taskScore;
            }

            public String getSupplierName() {
                return supplierName;
            }

            public String getTaskStartTime() {
                return taskStartTime;
            }

            public String getTaskEndTime() {
                return taskEndTime;
            }

            public String getTaskCompleteTime() {
                return taskCompleteTime;
            }

            public boolean isHaveFeedBack() {
                return haveFeedBack;
            }

            public List<SlagTaskModuleInfoVOListBean> getSlagTaskModuleInfoVOList() {
                return slagTaskModuleInfoVOList;
            }

            public static class SlagTaskModuleInfoVOListBean implements Serializable {
                private String taskId;
                private String moduleName;
                private String completeTime;
                private String taskModuleScore;

                public String getTaskId() {
                    return taskId;
                }

                public String getModuleName() {
                    return moduleName;
                }

                public String getCompleteTime() {
                    return completeTime;
                }

                public String getTaskModuleScore() {
                    return taskModuleScore;
                }
            }
        }
    }
}
