/*
 * The handover room's configuration choices: the user's projects, and the duty-room devices of the
 * project asked for.
 */
package com.bradedex.housekeeper.saas.handoverroom.bean;

import java.util.List;

public class FindListDataBean {
    private List<ProjectListDataBean> projectListData;
    private List<DeviceListDataBean> deviceListData;

    public List<ProjectListDataBean> getProjectListData() {
        return projectListData;
    }

    public List<DeviceListDataBean> getDeviceListData() {
        return deviceListData;
    }

    public static class ProjectListDataBean {
        private String projectId;
        private String projectName;

        public String getProjectId() {
            return projectId;
        }

        public String getProjectName() {
            return projectName;
        }
    }

    public static class DeviceListDataBean {
        private String deviceSerial;
        private String deviceName;

        public String getDeviceSerial() {
            return deviceSerial;
        }

        public String getDeviceName() {
            return deviceName;
        }
    }
}
