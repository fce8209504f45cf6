/*
 * A check item of a device in the point's device list; built from the stored item when offline.
 */
package com.bradedex.housekeeper.sbxj.bean;

import com.bradedex.housekeeper.sbxj.bean.database.DBCheckItemBean;

public class DeviceItemBean {
    private String itemId;
    private String itemName;
    private String itemType;
    private String result;
    private String files;

    public DeviceItemBean() {
    }

    public DeviceItemBean(DBCheckItemBean itemBean) {
        this.itemId = String.valueOf(itemBean.getItemId());
        this.itemName = itemBean.getItemName();
        this.itemType = itemBean.getItemType();
        this.result = itemBean.getResult();
        this.files = itemBean.getFiles();
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getFiles() {
        return files;
    }

    public void setFiles(String files) {
        this.files = files;
    }
}
