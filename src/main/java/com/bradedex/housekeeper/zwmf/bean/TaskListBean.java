/* A bean of the equipment-operations (zwmf) service or its offline store; fields are the JSON names its callers read. */
package com.bradedex.housekeeper.zwmf.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TaskListBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private OmTaskTotalDtoBean omTaskTotalDto;
        private ListBeanX list;
        private List<DownListBean> downList;
        private List<TaskDetailBean.DataBean.ListBean> taskEquipmentListVos;
        private int operationType;

        public OmTaskTotalDtoBean getOmTaskTotalDto() {
            return omTaskTotalDto;
        }

        public void setOmTaskTotalDto(OmTaskTotalDtoBean omTaskTotalDto) {
            this.omTaskTotalDto = omTaskTotalDto;
        }

        public ListBeanX getList() {
            return list;
        }

        public void setList(ListBeanX list) {
            this.list = list;
        }

        public List<DownListBean> getDownList() {
            return downList;
        }

        public void setDownList(List<DownListBean> downList) {
            this.downList = downList;
        }

        public List<TaskDetailBean.DataBean.ListBean> getTaskEquipmentListVos() {
            return taskEquipmentListVos;
        }

        public void setTaskEquipmentListVos(List<TaskDetailBean.DataBean.ListBean> taskEquipmentListVos) {
            this.taskEquipmentListVos = taskEquipmentListVos;
        }

        public int getOperationType() {
            return operationType;
        }

        public void setOperationType(int operationType) {
            this.operationType = operationType;
        }

        public static class ListBeanX implements Serializable {
            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public static class ListBean implements Serializable {
                private int status;
                private int taskId;
                private String planName;
                private String taskCode;
                private int equipmentCount;
                private String dateTime;
                private String compleTime;
                private String projectName;
                private String taskType;
                private int planType;
                private long lastMins;
                private int planId;

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public int getTaskId() {
                    return taskId;
                }

                public void setTaskId(int taskId) {
                    this.taskId = taskId;
                }

                public String getPlanName() {
                    return planName;
                }

                public void setPlanName(String planName) {
                    this.planName = planName;
                }

                public String getTaskCode() {
                    return taskCode;
                }

                public void setTaskCode(String taskCode) {
                    this.taskCode = taskCode;
                }

                public int getEquipmentCount() {
                    return equipmentCount;
                }

                public void setEquipmentCount(int equipmentCount) {
                    this.equipmentCount = equipmentCount;
                }

                public String getDateTime() {
                    return dateTime;
                }

                public void setDateTime(String dateTime) {
                    this.dateTime = dateTime;
                }

                public String getCompleTime() {
                    return compleTime;
                }

                public void setCompleTime(String compleTime) {
                    this.compleTime = compleTime;
                }

                public String getProjectName() {
                    return projectName;
                }

                public void setProjectName(String projectName) {
                    this.projectName = projectName;
                }

                public String getTaskType() {
                    return taskType;
                }

                public void setTaskType(String taskType) {
                    this.taskType = taskType;
                }

                public int getPlanType() {
                    return planType;
                }

                public void setPlanType(int planType) {
                    this.planType = planType;
                }

                public long getLastMins() {
                    return lastMins;
                }

                public void setLastMins(long lastMins) {
                    this.lastMins = lastMins;
                }

                public int getPlanId() {
                    return planId;
                }

                public void setPlanId(int planId) {
                    this.planId = planId;
                }
            }
        }

        public static class DownListBean implements Serializable {
            private String name;
            private int id;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }

        public static class OmTaskTotalDtoBean implements Serializable {
            private String proceedTotal;
            private String notStartTotal;
            private String overTimeTotal;
            private String compleTotal;
            private String unfinishedTotal;

            public String getProceedTotal() {
                return proceedTotal;
            }

            public void setProceedTotal(String proceedTotal) {
                this.proceedTotal = proceedTotal;
            }

            public String getNotStartTotal() {
                return notStartTotal;
            }

            public void setNotStartTotal(String notStartTotal) {
                this.notStartTotal = notStartTotal;
            }

            public String getOverTimeTotal() {
                return overTimeTotal;
            }

            public void setOverTimeTotal(String overTimeTotal) {
                this.overTimeTotal = overTimeTotal;
            }

            public String getCompleTotal() {
                return compleTotal;
            }

            public void setCompleTotal(String compleTotal) {
                this.compleTotal = compleTotal;
            }

            public String getUnfinishedTotal() {
                return unfinishedTotal;
            }

            public void setUnfinishedTotal(String unfinishedTotal) {
                this.unfinishedTotal = unfinishedTotal;
            }
        }
    }
}
