/*
 * A check item's recorded answer in the history.
 */
package com.bradedex.housekeeper.sbxj.bean;


public class HistoryDeviceItemBean {
    private String itemName;
    private String itemType;
    private String result;
    private String files;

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
