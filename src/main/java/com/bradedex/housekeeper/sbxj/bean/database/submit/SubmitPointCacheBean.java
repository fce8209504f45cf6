/*
 * A point with the device checks kept on the phone for it (the offline list's rows); each
 * DeviceBean wraps one stored check record.
 */
package com.bradedex.housekeeper.sbxj.bean.database.submit;

import com.bradedex.housekeeper.sbxj.bean.database.DBPointBean;

import java.util.ArrayList;
import java.util.List;

public class SubmitPointCacheBean {
    private String taskId;
    private String pointId;
    private String pointName;
    private final List<DeviceBean> deviceBeanList = new ArrayList<>();

    public SubmitPointCacheBean(DBPointBean pointBean) {
        this.taskId = pointBean.getTaskId();
        this.pointId = pointBean.getPointId();
        this.pointName = pointBean.getPointName();
    }

    public void addDeviceBean(DBCheckSubmitBean bean) {
        deviceBeanList.add(new DeviceBean(bean));
    }

    public List<DeviceBean> getDeviceBeanList() {
        return deviceBeanList;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getPointId() {
        return pointId;
    }

    public String getPointName() {
        return pointName;
    }

    public static class DeviceBean {
        private final DBCheckSubmitBean bean;

        public DeviceBean(DBCheckSubmitBean bean) {
            this.bean = bean;
        }

        public DBCheckSubmitBean toDBCheckSubmitBean() {
            return bean;
        }

        public String getProjectId() {
            return bean.getProjectId();
        }

        public String getTaskId() {
            return bean.getTaskId();
        }

        public String getPointId() {
            return bean.getPointId();
        }

        public String getDeviceId() {
            return bean.getDeviceId();
        }

        public String getLongitude() {
            return bean.getLongitude();
        }

        public String getLatitude() {
            return bean.getLatitude();
        }

        public String getLocation() {
            return bean.getLocation();
        }
    }
}
