/* A bean of the equipment-operations (zwmf) service or its offline store; fields are the JSON names its callers read. */
package com.bradedex.housekeeper.zwmf.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TaskDetailBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private int taskId;
        private int status;
        private String userId;
        private int operationType;
        private String total;
        private String planName;
        private String taskCode;
        private String dateTime;
        private String planCode;
        private String operationName;
        private List<ListBean> taskEquipmentListVos;
        private int planId;
        private String userName;
        private String projectName;
        private String percent;
        private List<ListBean> list;

        public int getTaskId() {
            return taskId;
        }

        public void setTaskId(int taskId) {
            this.taskId = taskId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public int getOperationType() {
            return operationType;
        }

        public void setOperationType(int operationType) {
            this.operationType = operationType;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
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

        public String getDateTime() {
            return dateTime;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        public String getPlanCode() {
            return planCode;
        }

        public void setPlanCode(String planCode) {
            this.planCode = planCode;
        }

        public String getOperationName() {
            return operationName;
        }

        public void setOperationName(String operationName) {
            this.operationName = operationName;
        }

        public List<ListBean> getTaskEquipmentListVos() {
            return taskEquipmentListVos;
        }

        public void setTaskEquipmentListVos(List<ListBean> taskEquipmentListVos) {
            this.taskEquipmentListVos = taskEquipmentListVos;
        }

        public int getPlanId() {
            return planId;
        }

        public void setPlanId(int planId) {
            this.planId = planId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getPercent() {
            return percent;
        }

        public void setPercent(String percent) {
            this.percent = percent;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements Serializable {
            private String assistantName;
            private String assistantPhone;
            private String assistant;
            private String configName;
            private int equipmentId;
            private boolean select;
            private Boolean canSelect;
            private int id;
            private int isGroup;
            private Integer groupType;
            private int status;
            private String qrCode;
            private String name;
            private String code;
            private String latitude;
            private String longitude;
            private String groupCount;
            private String checkSize;
            private String useAddress;
            private String useAddressId;
            private String matterCode;

            public String getAssistantName() {
                return assistantName;
            }

            public void setAssistantName(String assistantName) {
                this.assistantName = assistantName;
            }

            public String getAssistantPhone() {
                return assistantPhone;
            }

            public void setAssistantPhone(String assistantPhone) {
                this.assistantPhone = assistantPhone;
            }

            public String getAssistant() {
                return assistant;
            }

            public void setAssistant(String assistant) {
                this.assistant = assistant;
            }

            public String getConfigName() {
                return configName;
            }

            public void setConfigName(String configName) {
                this.configName = configName;
            }

            public int getEquipmentId() {
                return equipmentId;
            }

            public void setEquipmentId(int equipmentId) {
                this.equipmentId = equipmentId;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public Boolean getCanSelect() {
                return canSelect;
            }

            public void setCanSelect(Boolean canSelect) {
                this.canSelect = canSelect;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getIsGroup() {
                return isGroup;
            }

            public void setIsGroup(int isGroup) {
                this.isGroup = isGroup;
            }

            public Integer getGroupType() {
                return groupType;
            }

            public void setGroupType(Integer groupType) {
                this.groupType = groupType;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getQrCode() {
                return qrCode;
            }

            public void setQrCode(String qrCode) {
                this.qrCode = qrCode;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public String getGroupCount() {
                return groupCount;
            }

            public void setGroupCount(String groupCount) {
                this.groupCount = groupCount;
            }

            public String getCheckSize() {
                return checkSize;
            }

            public void setCheckSize(String checkSize) {
                this.checkSize = checkSize;
            }

            public String getUseAddress() {
                return useAddress;
            }

            public void setUseAddress(String useAddress) {
                this.useAddress = useAddress;
            }

            public String getUseAddressId() {
                return useAddressId;
            }

            public void setUseAddressId(String useAddressId) {
                this.useAddressId = useAddressId;
            }

            public String getMatterCode() {
                return matterCode;
            }

            public void setMatterCode(String matterCode) {
                this.matterCode = matterCode;
            }
        }
    }
}
