/* SmsModel: a bean of the house-manager part, written from its users (getters/setters they call; JSON names = field names). */
package com.bradedex.housekeeper.housemanger.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SmsModel implements Serializable {
    private ListDataBean listData;

    public ListDataBean getListData() {
        return listData;
    }

    public void setListData(ListDataBean listData) {
        this.listData = listData;
    }

    public static class ListDataBean implements Serializable {
        private String auditRemark;
        private List<BuildDataBean> buildData;
        private String content;
        private String createName;
        private String dueData;
        private String isDue;
        private String smsTypeClass;
        private String status;
        private String statusName;
        private String time;
        private String timing;
        private String total;

        public String getAuditRemark() {
            return auditRemark;
        }

        public void setAuditRemark(String auditRemark) {
            this.auditRemark = auditRemark;
        }

        public List<BuildDataBean> getBuildData() {
            return buildData;
        }

        public void setBuildData(List<BuildDataBean> buildData) {
            this.buildData = buildData;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateName() {
            return createName;
        }

        public void setCreateName(String createName) {
            this.createName = createName;
        }

        public String getDueData() {
            return dueData;
        }

        public void setDueData(String dueData) {
            this.dueData = dueData;
        }

        public String getIsDue() {
            return isDue;
        }

        public void setIsDue(String isDue) {
            this.isDue = isDue;
        }

        public String getSmsTypeClass() {
            return smsTypeClass;
        }

        public void setSmsTypeClass(String smsTypeClass) {
            this.smsTypeClass = smsTypeClass;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getTiming() {
            return timing;
        }

        public void setTiming(String timing) {
            this.timing = timing;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public static class BuildDataBean implements Serializable {
            private String buildId;
            private String buildName;
            private String houseCount;
            private List<SmsModel.ListDataBean.BuildDataBean.HouseDataBean> houseData;

            public String getBuildId() {
                return buildId;
            }

            public void setBuildId(String buildId) {
                this.buildId = buildId;
            }

            public String getBuildName() {
                return buildName;
            }

            public void setBuildName(String buildName) {
                this.buildName = buildName;
            }

            public String getHouseCount() {
                return houseCount;
            }

            public void setHouseCount(String houseCount) {
                this.houseCount = houseCount;
            }

            public List<SmsModel.ListDataBean.BuildDataBean.HouseDataBean> getHouseData() {
                return houseData;
            }

            public void setHouseData(List<SmsModel.ListDataBean.BuildDataBean.HouseDataBean> houseData) {
                this.houseData = houseData;
            }

            public static class HouseDataBean implements Serializable {
                private String houseId;
                private String houseName;

                public String getHouseId() {
                    return houseId;
                }

                public void setHouseId(String houseId) {
                    this.houseId = houseId;
                }

                public String getHouseName() {
                    return houseName;
                }

                public void setHouseName(String houseName) {
                    this.houseName = houseName;
                }
            }
        }
    }
}
