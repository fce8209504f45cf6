/*
 * A page of the paid return visits of a project: the report, its room, the owner to call, the recording and its state.
 */
package com.bradedex.housekeeper.saas.report.bean;

import java.io.Serializable;
import java.util.List;

public class PayReturnBean implements Serializable {
    private int total;
    private List<ListObjBean> listObj;

    public int getTotal() {
        return total;
    }

    public List<ListObjBean> getListObj() {
        return listObj;
    }

    public static class ListObjBean implements Serializable {
        private String id;
        private String taskId;
        private String orgId;
        private String orgname;
        private String areaName;
        private String roomId;
        private String roomNum;
        private String sceneName;
        private String reportType;
        private String describe;
        private String img_address;
        private String audioaddress;
        private String audiolen;
        private String name;
        private String userName;
        private String phone;
        private String superviseTime;
        private String isState;

        public String getId() {
            return id;
        }

        public String getTaskId() {
            return taskId;
        }

        public String getOrgId() {
            return orgId;
        }

        public String getOrgname() {
            return orgname;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getRoomId() {
            return roomId;
        }

        public String getRoomNum() {
            return roomNum;
        }

        public String getSceneName() {
            return sceneName;
        }

        public String getReportType() {
            return reportType;
        }

        public String getDescribe() {
            return describe;
        }

        public String getImg_address() {
            return img_address;
        }

        public String getAudioaddress() {
            return audioaddress;
        }

        public String getAudiolen() {
            return audiolen;
        }

        public String getName() {
            return name;
        }

        public String getUserName() {
            return userName;
        }

        public String getPhone() {
            return phone;
        }

        public String getSuperviseTime() {
            return superviseTime;
        }

        public String getIsState() {
            return isState;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public void setOrgname(String orgname) {
            this.orgname = orgname;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public void setRoomNum(String roomNum) {
            this.roomNum = roomNum;
        }

        public void setSceneName(String sceneName) {
            this.sceneName = sceneName;
        }

        public void setReportType(String reportType) {
            this.reportType = reportType;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public void setImg_address(String img_address) {
            this.img_address = img_address;
        }

        public void setAudioaddress(String audioaddress) {
            this.audioaddress = audioaddress;
        }

        public void setAudiolen(String audiolen) {
            this.audiolen = audiolen;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setSuperviseTime(String superviseTime) {
            this.superviseTime = superviseTime;
        }

        public void setIsState(String isState) {
            this.isState = isState;
        }
    }
}
