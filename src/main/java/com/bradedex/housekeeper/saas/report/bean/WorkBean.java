/*
 * A work order of the work-order pool with its report.
 */
package com.bradedex.housekeeper.saas.report.bean;

public class WorkBean {
    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {
        private String id;
        private String areaName;
        private String roomNum;
        private String sceneName;
        private String reportTypeId;
        private String superviseDescribe;
        private String superviseName;
        private String superviseTime;
        private String styleStatus;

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

        public String getSuperviseName() {
            return superviseName;
        }

        public String getSuperviseTime() {
            return superviseTime;
        }

        public String getStyleStatus() {
            return styleStatus;
        }

    }

}
