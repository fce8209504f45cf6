/*
 * A device's recorded check: its photo, remark and items.
 */
package com.bradedex.housekeeper.sbxj.bean;

import java.util.List;

public class HistoryDeviceCheckBean {
    private String deviceImage;
    private String remark;
    private List<HistoryCheckItemCheckBean> items;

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

    public List<HistoryCheckItemCheckBean> getItems() {
        return items;
    }

    public void setItems(List<HistoryCheckItemCheckBean> items) {
        this.items = items;
    }
}
