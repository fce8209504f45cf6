/*
 * A check item of a device's recorded check, with its rules (required, photo needed,
 * reference value and range, options).
 */
package com.bradedex.housekeeper.sbxj.bean;


public class HistoryCheckItemCheckBean {
    private String itemId;
    private String itemName;
    private String itemType;
    private String result;
    private String files;
    private int required;
    private int needShoot;
    private String referenceVal;
    private String referenceRange;
    private String options;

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

    public int getRequired() {
        return required;
    }

    public void setRequired(int required) {
        this.required = required;
    }

    public int getNeedShoot() {
        return needShoot;
    }

    public void setNeedShoot(int needShoot) {
        this.needShoot = needShoot;
    }

    public String getReferenceVal() {
        return referenceVal;
    }

    public void setReferenceVal(String referenceVal) {
        this.referenceVal = referenceVal;
    }

    public String getReferenceRange() {
        return referenceRange;
    }

    public void setReferenceRange(String referenceRange) {
        this.referenceRange = referenceRange;
    }

    public String getOptions() {
        return options;
    }

    public void setOptions(String options) {
        this.options = options;
    }
}
