/* A bean of the equipment-operations (zwmf) service or its offline store; fields are the JSON names its callers read. */
package com.bradedex.housekeeper.zwmf.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FollowListBean implements Serializable {
    private PageInfoDTO pageInfo;

    public PageInfoDTO getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfoDTO pageInfo) {
        this.pageInfo = pageInfo;
    }

    public static class PageInfoDTO implements Serializable {
        private String total;
        private List<ListDTO> list;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public List<ListDTO> getList() {
            return list;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        public static class ListDTO implements Serializable {
            private String equipmentName;
            private String code;
            private String equipmentAddress;
            private String matterStatus;
            private String superviseName;
            private String contactPhone;
            private String createTime;
            private String reportNum;
            private String superviseDescribe;
            private String supervisePotoadd;
            private String planName;
            private String planCode;
            private String dateTime;
            private String projectName;
            private String planType;
            private String taskType;

            public String getEquipmentName() {
                return equipmentName;
            }

            public void setEquipmentName(String equipmentName) {
                this.equipmentName = equipmentName;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getEquipmentAddress() {
                return equipmentAddress;
            }

            public void setEquipmentAddress(String equipmentAddress) {
                this.equipmentAddress = equipmentAddress;
            }

            public String getMatterStatus() {
                return matterStatus;
            }

            public void setMatterStatus(String matterStatus) {
                this.matterStatus = matterStatus;
            }

            public String getSuperviseName() {
                return superviseName;
            }

            public void setSuperviseName(String superviseName) {
                this.superviseName = superviseName;
            }

            public String getContactPhone() {
                return contactPhone;
            }

            public void setContactPhone(String contactPhone) {
                this.contactPhone = contactPhone;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getReportNum() {
                return reportNum;
            }

            public void setReportNum(String reportNum) {
                this.reportNum = reportNum;
            }

            public String getSuperviseDescribe() {
                return superviseDescribe;
            }

            public void setSuperviseDescribe(String superviseDescribe) {
                this.superviseDescribe = superviseDescribe;
            }

            public String getSupervisePotoadd() {
                return supervisePotoadd;
            }

            public void setSupervisePotoadd(String supervisePotoadd) {
                this.supervisePotoadd = supervisePotoadd;
            }

            public String getPlanName() {
                return planName;
            }

            public void setPlanName(String planName) {
                this.planName = planName;
            }

            public String getPlanCode() {
                return planCode;
            }

            public void setPlanCode(String planCode) {
                this.planCode = planCode;
            }

            public String getDateTime() {
                return dateTime;
            }

            public void setDateTime(String dateTime) {
                this.dateTime = dateTime;
            }

            public String getProjectName() {
                return projectName;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }

            public String getPlanType() {
                return planType;
            }

            public void setPlanType(String planType) {
                this.planType = planType;
            }

            public String getTaskType() {
                return taskType;
            }

            public void setTaskType(String taskType) {
                this.taskType = taskType;
            }
        }
    }
}
