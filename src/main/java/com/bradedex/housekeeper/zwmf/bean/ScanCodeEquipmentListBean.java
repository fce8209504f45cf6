/* A bean of the equipment-operations (zwmf) service or its offline store; fields are the JSON names its callers read. */
package com.bradedex.housekeeper.zwmf.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ScanCodeEquipmentListBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private TaskBean task;
        private GroupBean group;
        private int showScan;
        private int showMatter;
        private int showButton;
        private List<EquipmentListBean> equipmentList;
        private List<CheckListBean> checkList;
        private int pollingNum;
        private int matterNum;

        public TaskBean getTask() {
            return task;
        }

        public void setTask(TaskBean task) {
            this.task = task;
        }

        public GroupBean getGroup() {
            return group;
        }

        public void setGroup(GroupBean group) {
            this.group = group;
        }

        public int getShowScan() {
            return showScan;
        }

        public void setShowScan(int showScan) {
            this.showScan = showScan;
        }

        public int getShowMatter() {
            return showMatter;
        }

        public void setShowMatter(int showMatter) {
            this.showMatter = showMatter;
        }

        public int getShowButton() {
            return showButton;
        }

        public void setShowButton(int showButton) {
            this.showButton = showButton;
        }

        public List<EquipmentListBean> getEquipmentList() {
            return equipmentList;
        }

        public void setEquipmentList(List<EquipmentListBean> equipmentList) {
            this.equipmentList = equipmentList;
        }

        public List<CheckListBean> getCheckList() {
            return checkList;
        }

        public void setCheckList(List<CheckListBean> checkList) {
            this.checkList = checkList;
        }

        public int getPollingNum() {
            return pollingNum;
        }

        public void setPollingNum(int pollingNum) {
            this.pollingNum = pollingNum;
        }

        public int getMatterNum() {
            return matterNum;
        }

        public void setMatterNum(int matterNum) {
            this.matterNum = matterNum;
        }

        public static class TaskBean implements Serializable {
            private String codeX;
            private int id;
            private String planName;
            private String startTime;
            private String endTime;
            private String planCode;
            private String instructorName;
            private int status;
            private String userName;
            private String note;
            private int planType;

            public String getCodeX() {
                return codeX;
            }

            public void setCodeX(String codeX) {
                this.codeX = codeX;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getPlanName() {
                return planName;
            }

            public void setPlanName(String planName) {
                this.planName = planName;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getPlanCode() {
                return planCode;
            }

            public void setPlanCode(String planCode) {
                this.planCode = planCode;
            }

            public String getInstructorName() {
                return instructorName;
            }

            public void setInstructorName(String instructorName) {
                this.instructorName = instructorName;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getNote() {
                return note;
            }

            public void setNote(String note) {
                this.note = note;
            }

            public int getPlanType() {
                return planType;
            }

            public void setPlanType(int planType) {
                this.planType = planType;
            }
        }

        public static class GroupBean implements Serializable {
            private String id;
            private Integer type;
            private String qrCode;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public Integer getType() {
                return type;
            }

            public void setType(Integer type) {
                this.type = type;
            }

            public String getQrCode() {
                return qrCode;
            }

            public void setQrCode(String qrCode) {
                this.qrCode = qrCode;
            }
        }

        public static class EquipmentListBean implements Serializable {
            private String id;
            private List<PoilDetailBean.DataBean.ListBean> checkList;
            private String checkSize;
            private String taskId;
            private boolean expand;
            private String nameX;
            private String matterCode;
            private String codeX;
            private String useAddressX;
            private String useAddressIdX;
            private int status;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public List<PoilDetailBean.DataBean.ListBean> getCheckList() {
                return checkList;
            }

            public void setCheckList(List<PoilDetailBean.DataBean.ListBean> checkList) {
                this.checkList = checkList;
            }

            public String getCheckSize() {
                return checkSize;
            }

            public void setCheckSize(String checkSize) {
                this.checkSize = checkSize;
            }

            public String getTaskId() {
                return taskId;
            }

            public void setTaskId(String taskId) {
                this.taskId = taskId;
            }

            public boolean isExpand() {
                return expand;
            }

            public void setExpand(boolean expand) {
                this.expand = expand;
            }

            public String getNameX() {
                return nameX;
            }

            public void setNameX(String nameX) {
                this.nameX = nameX;
            }

            public String getMatterCode() {
                return matterCode;
            }

            public void setMatterCode(String matterCode) {
                this.matterCode = matterCode;
            }

            public String getCodeX() {
                return codeX;
            }

            public void setCodeX(String codeX) {
                this.codeX = codeX;
            }

            public String getUseAddressX() {
                return useAddressX;
            }

            public void setUseAddressX(String useAddressX) {
                this.useAddressX = useAddressX;
            }

            public String getUseAddressIdX() {
                return useAddressIdX;
            }

            public void setUseAddressIdX(String useAddressIdX) {
                this.useAddressIdX = useAddressIdX;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public static class ListBean implements Serializable {
            }
        }

        public static class CheckListBean implements Serializable {
            private String checkName;
            private String checkRequire;
            private String result;
            private String imgUrl;
            private String checkScope;
            private String checkType;
            private Integer imgMust;
            private String followUpType;
            private boolean noShow;
            private String imgUrlX;

            public String getCheckName() {
                return checkName;
            }

            public void setCheckName(String checkName) {
                this.checkName = checkName;
            }

            public String getCheckRequire() {
                return checkRequire;
            }

            public void setCheckRequire(String checkRequire) {
                this.checkRequire = checkRequire;
            }

            public String getResult() {
                return result;
            }

            public void setResult(String result) {
                this.result = result;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getCheckScope() {
                return checkScope;
            }

            public void setCheckScope(String checkScope) {
                this.checkScope = checkScope;
            }

            public String getCheckType() {
                return checkType;
            }

            public void setCheckType(String checkType) {
                this.checkType = checkType;
            }

            public Integer getImgMust() {
                return imgMust;
            }

            public void setImgMust(Integer imgMust) {
                this.imgMust = imgMust;
            }

            public String getFollowUpType() {
                return followUpType;
            }

            public void setFollowUpType(String followUpType) {
                this.followUpType = followUpType;
            }

            public boolean isNoShow() {
                return noShow;
            }

            public void setNoShow(boolean noShow) {
                this.noShow = noShow;
            }

            public String getImgUrlX() {
                return imgUrlX;
            }

            public void setImgUrlX(String imgUrlX) {
                this.imgUrlX = imgUrlX;
            }
        }

        public static class ListBean implements Serializable {
        }
    }
}
