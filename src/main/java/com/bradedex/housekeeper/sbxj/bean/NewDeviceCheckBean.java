/*
 * Carries one device's check submission: point, device-module, module and device ids, an image, a
 * remark and a generic list of items. The ids are stored as longs but read and written as Strings.
 * An instance is either built from a DBDeviceBean or built empty and filled through setters. Each
 * id setter parses its text and, on bad input, prints the stack trace and keeps the previous
 * value.
 */
package com.bradedex.housekeeper.sbxj.bean;

import com.bradedex.housekeeper.sbxj.bean.database.DBDeviceBean;

import java.util.List;

public class NewDeviceCheckBean<T> {
    private long pointId;

    private String deviceImage;
    private long devicemoduleId;
    private long moduleId;
    private long deviceId;
    private String remark;
    private List<T> items;

    /**
     * A null argument returns early, leaving the ids at 0 and the Strings null. items is never set
     * by this constructor; fill it through setItems.
     */
    public NewDeviceCheckBean(DBDeviceBean dbDeviceBean){
        if(dbDeviceBean==null){
            return;
        }
        this.pointId=dbDeviceBean.getPointId();
        this.devicemoduleId=dbDeviceBean.getDevicemoduleId();
        this.moduleId=dbDeviceBean.getModuleId();
        this.deviceId=dbDeviceBean.getDeviceId();
        this.deviceImage=dbDeviceBean.getDeviceImage();
        this.remark=dbDeviceBean.getRemark();

    }

    public NewDeviceCheckBean(){

    }

    public String getPointId() {
        // An id that was never set reads as "0", never as null or an empty string.
        return String.valueOf(pointId);
    }

    public void setPointId(String pointId) {
        try {
            // Worked example: "1024" stores 1024. "12a" or null throws NumberFormatException,
            // which is caught, so the earlier value stays. The same rule holds for the other id
            // setters.
            this.pointId = Long.parseLong(pointId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    public String getDeviceImage() {
        return deviceImage;
    }

    public void setDeviceImage(String deviceImage) {
        this.deviceImage = deviceImage;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDevicemoduleId() {
        return String.valueOf(devicemoduleId);
    }

    public void setDevicemoduleId(String devicemoduleId) {
        try {
            this.devicemoduleId = Long.parseLong(devicemoduleId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    public String getModuleId() {
        return String.valueOf(moduleId);
    }

    public void setModuleId(String moduleId) {
        try {
            this.moduleId = Long.parseLong(moduleId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    public String getDeviceId() {
        return String.valueOf(deviceId);
    }

    public void setDeviceId(String deviceId) {
        try {
            this.deviceId = Long.parseLong(deviceId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the stored list itself, so changes made through it affect this bean. It is null
     * until setItems is called.
     */
    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }
}
