/* A bean of the equipment-operations (zwmf) service or its offline store; fields are the JSON names its callers read. */
package com.bradedex.housekeeper.zwmf.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderListBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private ListBeanX list;
        private OmTaskTotalDtoBean omTaskTotalDto;
        private boolean choose;

        public ListBeanX getList() {
            return list;
        }

        public void setList(ListBeanX list) {
            this.list = list;
        }

        public OmTaskTotalDtoBean getOmTaskTotalDto() {
            return omTaskTotalDto;
        }

        public void setOmTaskTotalDto(OmTaskTotalDtoBean omTaskTotalDto) {
            this.omTaskTotalDto = omTaskTotalDto;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }

        public static class ListBeanX implements Serializable {
            private int total;
            private List<ListBean> list;

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public static class ListBean implements Serializable {
                private int taskId;
                private int planType;
                private String planName;
                private String taskCode;
                private String equipmentCount;
                private String dateTime;
                private String taskType;
                private String projectName;
                private int status;

                public int getTaskId() {
                    return taskId;
                }

                public void setTaskId(int taskId) {
                    this.taskId = taskId;
                }

                public int getPlanType() {
                    return planType;
                }

                public void setPlanType(int planType) {
                    this.planType = planType;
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

                public String getEquipmentCount() {
                    return equipmentCount;
                }

                public void setEquipmentCount(String equipmentCount) {
                    this.equipmentCount = equipmentCount;
                }

                public String getDateTime() {
                    return dateTime;
                }

                public void setDateTime(String dateTime) {
                    this.dateTime = dateTime;
                }

                public String getTaskType() {
                    return taskType;
                }

                public void setTaskType(String taskType) {
                    this.taskType = taskType;
                }

                public String getProjectName() {
                    return projectName;
                }

                public void setProjectName(String projectName) {
                    this.projectName = projectName;
                }

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }
            }
        }

        public static class OmTaskTotalDtoBean implements Serializable {
        }
    }
}
