/*
 * The detail of one report with its handling (the work order opened from a list).
 */
package com.bradedex.housekeeper.saas.report.bean;

import java.io.Serializable;

public class ProcessDetailBean implements Serializable {
    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean implements Serializable {
        private String id;
        private String areaName;
        private String roomNum;
        private String sceneName;
        private String reportTypeId;
        private String superviseDescribe;
        private String audioAdd;
        private String audioAddLen;
        private String handUserName;

        public String getId() {
            return id;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getRoomNum() {
            return roomNum;
        }

        public String getSceneName() {
            return sceneName;
        }

        public String getReportTypeId() {
            return reportTypeId;
        }

        public String getSuperviseDescribe() {
            return superviseDescribe;
        }

        public String getAudioAdd() {
            return audioAdd;
        }

        public String getAudioAddLen() {
            return audioAddLen;
        }

        public String getHandUserName() {
            return handUserName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public void setRoomNum(String roomNum) {
            this.roomNum = roomNum;
        }

        public void setSceneName(String sceneName) {
            this.sceneName = sceneName;
        }

        public void setReportTypeId(String reportTypeId) {
            this.reportTypeId = reportTypeId;
        }

        public void setSuperviseDescribe(String superviseDescribe) {
            this.superviseDescribe = superviseDescribe;
        }

        public void setAudioAdd(String audioAdd) {
            this.audioAdd = audioAdd;
        }

        public void setAudioAddLen(String audioAddLen) {
            this.audioAddLen = audioAddLen;
        }

        public void setHandUserName(String handUserName) {
            this.handUserName = handUserName;
        }
    }

}
