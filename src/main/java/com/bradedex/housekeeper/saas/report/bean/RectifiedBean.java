/*
 * A page of reports to rectify (today, yesterday, all or filtered).
 */
package com.bradedex.housekeeper.saas.report.bean;

import java.io.Serializable;
import java.util.List;

public class RectifiedBean implements Serializable {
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
        private String areaName;
        private String roomNum;
        private String sceneName;
        private String reportTypeId;
        private String describe;
        private String imgaddress;
        private String audioaddress;
        private String audiolen;
        private String isState;
        private String isTimeout;
        private String styleStatus;
        private String superviseName;
        private String superviseTime;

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

        public String getDescribe() {
            return describe;
        }

        public String getImgaddress() {
            return imgaddress;
        }

        public String getAudioaddress() {
            return audioaddress;
        }

        public String getAudiolen() {
            return audiolen;
        }

        public String getIsState() {
            return isState;
        }

        public String getIsTimeout() {
            return isTimeout;
        }

        public String getStyleStatus() {
            return styleStatus;
        }

        public String getSuperviseName() {
            return superviseName;
        }

        public String getSuperviseTime() {
            return superviseTime;
        }

    }

}
