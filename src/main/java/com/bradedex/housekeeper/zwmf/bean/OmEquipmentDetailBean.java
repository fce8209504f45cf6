/*
 * Holds the detail of one piece of equipment for a task: identity and address text, counts,
 * display flags, plan and task ids, coordinates and a list of ListBean records. Everything sits in
 * a nested DataBean reached through getData, which is null until set. The class only stores and
 * prints values; no method checks a field or links one field to another. Whoever fills it must
 * keep ids such as polTaskId, polPlanId, mtcPlanId and mtcTaskId consistent.
 */
package com.bradedex.housekeeper.zwmf.bean;

import java.util.List;

public class OmEquipmentDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * id, polTaskId and the plan and task ids below are ints that read 0 when unset, while
         * taskId is a String, so the same kind of id comes in two types here.
         */
        private int id;
        private String taskId;
        private int polTaskId;
        private String name;
        private String systemName;
        private String categoryName;
        private String code;
        private String useAddress;
        private String useAddressId;
        /**
         * imgUrl and idList are typed Object, so callers must check the runtime type before
         * casting; toString prints them through their own toString.
         */
        private Object imgUrl;
        private int checkSize;
        private Object idList;
        /**
         * Null until set, so callers iterate it only after a null check.
         */
        private List<ListBean> list;
        private int planType; //巡检为0，维保为1
        private int showButton; //关联联合设备时，是否显示开始按钮 0 不显示，1 显示
        private int accessType; //接入类型
        private int showScan; //是否显示扫码点击
        private String qrCode;
        private int polStatus; //巡检状态
        private int polPlanId; //联合设备巡检计划id
        private int mtcPlanId; //联合设备维保计划
        private int mtcTaskId; //联合设备维保中任务
        private int pollingNum; //联合设备巡检任务数量
        private int matterNum; //知识点上报数量
        private String latitude; //纬度
        private String longitude; //经度
        private int showMatter; //是否展示知识点上报、查看

        /**
         * The coordinates are kept as text, so a caller that needs numbers must parse them and
         * handle null or empty strings.
         */
        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        /**
         * showMatter, showButton and showScan are plain ints, so a flag that was never set reads
         * 0, the same as an explicit 0.
         */
        public int getShowMatter() {
            return showMatter;
        }

        public void setShowMatter(int showMatter) {
            this.showMatter = showMatter;
        }

        public int getPolTaskId() {
            return polTaskId;
        }

        public void setPolTaskId(int polTaskId) {
            this.polTaskId = polTaskId;
        }

        public int getPolPlanId() {
            return polPlanId;
        }

        public void setPolPlanId(int polPlanId) {
            this.polPlanId = polPlanId;
        }

        public int getMtcTaskId() {
            return mtcTaskId;
        }

        public void setMtcTaskId(int mtcTaskId) {
            this.mtcTaskId = mtcTaskId;
        }

        public int getMtcPlanId() {
            return mtcPlanId;
        }

        public void setMtcPlanId(int mtcPlanId) {
            this.mtcPlanId = mtcPlanId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSystemName() {
            return systemName;
        }

        public void setSystemName(String systemName) {
            this.systemName = systemName;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getUseAddress() {
            return useAddress;
        }

        public void setUseAddress(String useAddress) {
            this.useAddress = useAddress;
        }

        public Object getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(Object imgUrl) {
            this.imgUrl = imgUrl;
        }

        public int getCheckSize() {
            return checkSize;
        }

        public void setCheckSize(int checkSize) {
            this.checkSize = checkSize;
        }

        public int getPlanType() {
            return planType;
        }

        /**
         * planType is an int, and its field comment names 0 and 1; nothing here rejects other
         * values.
         */
        public void setPlanType(int planType) {
            this.planType = planType;
        }

        public int getShowButton() {
            return showButton;
        }

        public void setShowButton(int showButton) {
            this.showButton = showButton;
        }

        /**
         * accessType is stored as given, with no range check.
         */
        public int getAccessType() {
            return accessType;
        }

        public void setAccessType(int accessType) {
            this.accessType = accessType;
        }

        /**
         * Returns whatever object was stored, with no copy or conversion.
         */
        public Object getIdList() {
            return idList;
        }

        public void setIdList(Object idList) {
            this.idList = idList;
        }

        /**
         * Returns the stored list itself, so changes a caller makes to it are seen by this bean.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public String getUseAddressId() {
            return useAddressId;
        }

        public void setUseAddressId(String useAddressId) {
            this.useAddressId = useAddressId;
        }

        /**
         * qrCode is separate from code; each has its own accessors and neither is derived from the
         * other.
         */
        public String getQrCode() {
            return qrCode;
        }

        public void setQrCode(String qrCode) {
            this.qrCode = qrCode;
        }

        public int getPolStatus() {
            return polStatus;
        }

        public void setPolStatus(int polStatus) {
            this.polStatus = polStatus;
        }

        public int getShowScan() {
            return showScan;
        }

        public void setShowScan(int showScan) {
            this.showScan = showScan;
        }

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        /**
         * pollingNum and matterNum are int counts that read 0 when unset.
         */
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

        /**
         * Lists every field in a fixed order that differs from declaration order, with string
         * fields in quotes. For example, id 5 and taskId "T1" print as "DataBean{id=5,
         * taskId='T1', polTaskId=0, ...". list is printed with List.toString; because ListBean has
         * no toString, each record shows only its class name and hash, and a null list prints as
         * "list=null".
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "id=" + id +
                    ", taskId='" + taskId + '\'' +
                    ", polTaskId=" + polTaskId +
                    ", polPlanId=" + polPlanId +
                    ", mtcTaskId=" + mtcTaskId +
                    ", mtcPlanId=" + mtcPlanId +
                    ", name='" + name + '\'' +
                    ", systemName='" + systemName + '\'' +
                    ", categoryName='" + categoryName + '\'' +
                    ", code='" + code + '\'' +
                    ", qrCode='" + qrCode + '\'' +
                    ", latitude='" + latitude + '\'' +
                    ", longitude='" + longitude + '\'' +
                    ", useAddress='" + useAddress + '\'' +
                    ", useAddressId='" + useAddressId + '\'' +
                    ", imgUrl=" + imgUrl +
                    ", checkSize=" + checkSize +
                    ", polStatus=" + polStatus +
                    ", planType=" + planType +
                    ", showButton=" + showButton +
                    ", showMatter=" + showMatter +
                    ", accessType=" + accessType +
                    ", showScan=" + showScan +
                    ", pollingNum=" + pollingNum +
                    ", matterNum=" + matterNum +
                    ", idList=" + idList +
                    ", list=" + list +
                    '}';
        }

        /**
         * One record under the equipment detail. It holds int equipment, task and plan ids, a task
         * code and plan name, and a matter code and status. It also has two separate
         * name-and-phone pairs (userName/userPhone and user/phone) and a completion time, all
         * stored independently.
         */
        public static class ListBean {
            /**
             * These ids are ints, unlike the outer taskId String, so they read 0 when unset.
             */
            private int equipmentId;
            private int taskId;
            private int planId;
            private String taskCode;
            private String planName;
            private String remark;
            private String matterCode;
            private String matterStatus;
            private String userName;
            private String userPhone;
            /**
             * compleTime is stored as plain text, with no parsing or format check here.
             */
            private String compleTime;
            private String user;
            private String phone;

            /**
             * userName and user are separate fields, so setting one leaves the other unchanged.
             */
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

            public String getCompleTime() {
                return compleTime;
            }

            public void setCompleTime(String compleTime) {
                this.compleTime = compleTime;
            }

            public int getEquipmentId() {
                return equipmentId;
            }

            public void setEquipmentId(int equipmentId) {
                this.equipmentId = equipmentId;
            }

            public int getTaskId() {
                return taskId;
            }

            public void setTaskId(int taskId) {
                this.taskId = taskId;
            }

            public int getPlanId() {
                return planId;
            }

            public void setPlanId(int planId) {
                this.planId = planId;
            }

            public String getTaskCode() {
                return taskCode;
            }

            public void setTaskCode(String taskCode) {
                this.taskCode = taskCode;
            }

            public String getPlanName() {
                return planName;
            }

            public void setPlanName(String planName) {
                this.planName = planName;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getMatterCode() {
                return matterCode;
            }

            public void setMatterCode(String matterCode) {
                this.matterCode = matterCode;
            }

            public String getMatterStatus() {
                return matterStatus;
            }

            public void setMatterStatus(String matterStatus) {
                this.matterStatus = matterStatus;
            }

            public String getUser() {
                return user;
            }

            public void setUser(String user) {
                this.user = user;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }
        }
    }
}
