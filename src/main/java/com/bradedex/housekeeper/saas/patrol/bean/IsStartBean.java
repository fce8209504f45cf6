/*
 * The points of a patrol task as the patrol server answers "isStart": each point with the time it
 * was patrolled (empty while not yet), its state (Y patrolled) and whether the visit was by NFC.
 * The sign-in screen stamps the beans as visits come in and caches them as JSON.
 */
package com.bradedex.housekeeper.saas.patrol.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class IsStartBean implements Serializable {
    private List<ListDataBean> listData = new ArrayList<>();

    public List<ListDataBean> getListData() {
        return listData;
    }

    public static class ListDataBean implements Serializable {
        private String pointId = "";
        private String pointName = "";
        private String completeTime = "";
        private String pointState = "";
        private String isNFC = "";

        public String getPointId() {
            return pointId;
        }

        public String getPointName() {
            return pointName;
        }

        public String getCompleteTime() {
            return completeTime;
        }

        public void setCompleteTime(String completeTime) {
            this.completeTime = completeTime;
        }

        public String getPointState() {
            return pointState;
        }

        public void setPointState(String pointState) {
            this.pointState = pointState;
        }

        public String getIsNFC() {
            return isNFC;
        }

        public void setIsNFC(String isNFC) {
            this.isNFC = isNFC;
        }
    }
}
