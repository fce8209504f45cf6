/*
 * The template another screen hands to the report form (extra "reportSetupBean"): the channel's
 * serial number for the default class, preset duty unit and device (name and id), the channel id,
 * pictures already taken (url, id, file name) and the most pictures the form takes.
 */
package com.bradedex.housekeeper.report.model;

import java.io.Serializable;
import java.util.List;

public class ReportSetupBean implements Serializable {
    private String serialNumber;
    private String duty;
    private String dutyId;
    private String device;
    private String deviceId;
    private String channelId;
    private Integer imgMaxNum;
    private List<ImgBean> imgList;

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getDuty() {
        return duty;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }

    public String getDutyId() {
        return dutyId;
    }

    public void setDutyId(String dutyId) {
        this.dutyId = dutyId;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public Integer getImgMaxNum() {
        return imgMaxNum;
    }

    public void setImgMaxNum(Integer imgMaxNum) {
        this.imgMaxNum = imgMaxNum;
    }

    public List<ImgBean> getImgList() {
        return imgList;
    }

    public void setImgList(List<ImgBean> imgList) {
        this.imgList = imgList;
    }

    public static class ImgBean implements Serializable {
        private String imgUrl;
        private String imgId;
        private String imgFileName;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getImgId() {
            return imgId;
        }

        public void setImgId(String imgId) {
            this.imgId = imgId;
        }

        public String getImgFileName() {
            return imgFileName;
        }

        public void setImgFileName(String imgFileName) {
            this.imgFileName = imgFileName;
        }
    }
}
