/* A bean of the equipment-operations (zwmf) service or its offline store; fields are the JSON names its callers read. */
package com.bradedex.housekeeper.zwmf.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CompleteStasticsBean implements Serializable {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO implements Serializable {
        private List<ListDTO> list;

        public List<ListDTO> getList() {
            return list;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        public static class ListDTO implements Serializable {
            private String userName;
            private String userPhone;
            private String taskCount;
            private String completedCount;
            private String overTimeCount;
            private String completedPer;
            private String avgUsedTime;

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getUserPhone() {
                return userPhone;
            }

            public void setUserPhone(String userPhone) {
                this.userPhone = userPhone;
            }

            public String getTaskCount() {
                return taskCount;
            }

            public void setTaskCount(String taskCount) {
                this.taskCount = taskCount;
            }

            public String getCompletedCount() {
                return completedCount;
            }

            public void setCompletedCount(String completedCount) {
                this.completedCount = completedCount;
            }

            public String getOverTimeCount() {
                return overTimeCount;
            }

            public void setOverTimeCount(String overTimeCount) {
                this.overTimeCount = overTimeCount;
            }

            public String getCompletedPer() {
                return completedPer;
            }

            public void setCompletedPer(String completedPer) {
                this.completedPer = completedPer;
            }

            public String getAvgUsedTime() {
                return avgUsedTime;
            }

            public void setAvgUsedTime(String avgUsedTime) {
                this.avgUsedTime = avgUsedTime;
            }
        }
    }
}
