/*
 * The report module's page of orders waiting for rectification (and the colleagues' followed
 * orders): each order's report, recording, state and time, as the lists read them.
 */
package com.bradedex.housekeeper.saas.report.bean;

import java.io.Serializable;
import java.util.List;

public class WaitRectifiedBean implements Serializable {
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
        private String areaName;
        private String sceneName;
        private String describe;
        private String img_address;
        private String audioaddress;
        private String audiolen;
        private String isState;
        private String isTimeout;
        private String styleStatus;
        private String superviseTime;

        public String getId() {
            return id;
        }

        public String getTaskId() {
            return taskId;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getSceneName() {
            return sceneName;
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

        public String getIsState() {
            return isState;
        }

        public String getIsTimeout() {
            return isTimeout;
        }

        public String getStyleStatus() {
            return styleStatus;
        }

        public String getSuperviseTime() {
            return superviseTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsState(String isState) {
            this.isState = isState;
        }
    }
}
